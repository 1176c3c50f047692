// Stands in for the camera SDK's export service: it runs each request as the SDK's BatchTaskImp, whose result
// comes back on the broadcasts it sends.
package com.melsatra.insta360.export.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;

import java.util.HashMap;
import java.util.Map;

public class ExportManager {
    private static final String ACTION = "com.melsatra.insta360.export.";
    private final Context mContext;
    private OnExportListener mListener;
    private final Map<String, ITask> mTasks = new HashMap<>();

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
        request.updateExtraData(ExtraDataOperator.getInstace().getData(request.getInput()));
        request.calculateWidthAndHeight();
        request.generateId();
        BatchTaskImp task = new BatchTaskImp(mContext, mTasks, request);
        mTasks.put(request.getId(), task);
        task.run();
    }
}
