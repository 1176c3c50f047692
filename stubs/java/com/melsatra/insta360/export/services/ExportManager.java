// Stands in for the camera SDK's export service (a renderer stand-in: the image passes through unstitched,
// then the task reports on the broadcasts the SDK's tasks send).
package com.melsatra.insta360.export.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ExportManager {
    private static final String ACTION = "com.melsatra.insta360.export.";
    private final Context mContext;
    private OnExportListener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mListener == null) return;
            String id = intent.getStringExtra("id");
            if ((ACTION + "FINISH").equals(intent.getAction())) mListener.onComplete(id);
            else if ((ACTION + "CANCEL").equals(intent.getAction())) mListener.onCancel(id);
            else mListener.onError(id, intent.getIntExtra("error", -1));
        }
    };

    public ExportManager(Context context) {
        mContext = context;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION + "FINISH");
        filter.addAction(ACTION + "CANCEL");
        filter.addAction(ACTION + "ERROR");
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unregister() {
        mContext.unregisterReceiver(mReceiver);
    }

    public void setOnExportListener(OnExportListener listener) {
        mListener = listener;
    }

    public void enqueue(Request request) {
        request.updateMetadata(ARMetadataRetriever.getInstance().getARMetadata(request.getInput(), SOURCE_TYPE.IMAGE));
        request.calculateWidthAndHeight();
        request.generateId();
        Intent intent = new Intent(ACTION + "FINISH");
        try {
            Files.copy(new File(request.getInput()).toPath(), new File(request.getOutput()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            ExtraDataOperator.copyExtraDataFromOtherFile(request.getInput(), request.getOutput());
        } catch (Exception e) {
            intent = new Intent(ACTION + "ERROR").putExtra("error", -1);
        }
        mContext.sendBroadcast(intent.putExtra("id", request.getId()).setPackage(mContext.getPackageName()));
    }
}
