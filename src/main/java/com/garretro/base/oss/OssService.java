package com.garretro.base.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.json.JSONObject;

import java.util.List;

/**
 * Uploads local files to the object store with the temporary credentials of get_token.js.html
 * (AccessKeyId, AccessKeySecret, SecurityToken, endpoint, bucket). Files go up one after another on
 * a background thread; the listener hears about them on the main thread.
 */
public class OssService {

    public interface UploadListener {
        /** index counts from 1 for the file being sent; progress is its percentage. */
        void onLoad(int index, int progress);

        void onFail();

        void onSuccess();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OSS oss;
    private String bucket;
    private UploadListener uploadListener;

    public OssService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /** token: the raw body of get_token.js.html. A body that can't be read leaves the service unset. */
    public void initOss(String token) {
        try {
            JSONObject json = new JSONObject(token);
            String endpoint = json.getString("endpoint");
            ClientConfiguration conf = new ClientConfiguration();
            String authority = Uri.parse(endpoint).getAuthority();
            // The SDK sends no Host header when the endpoint host is an IP address unless one is given.
            if (authority != null && authority.matches("[0-9.]+(:\\d+)?")) {
                conf.setIpWithHeader(authority);
            }
            bucket = json.getString("bucket");
            oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(
                    json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken")), conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Puts localPaths[i] under objectKeys[i]; onSuccess once all are up, onFail at the first failure. */
    public void upLoadFile(final List<String> localPaths, final List<String> objectKeys) {
        final OSS client = oss;
        final String bucketName = bucket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client == null || localPaths.size() != objectKeys.size()) {
                        throw new IllegalStateException("oss not ready");
                    }
                    for (int i = 0; i < localPaths.size(); i++) {
                        final int index = i + 1;
                        PutObjectRequest put = new PutObjectRequest(bucketName, objectKeys.get(i), localPaths.get(i));
                        put.setProgressCallback((request, current, total) ->
                                post(() -> {
                                    if (uploadListener != null && total > 0) {
                                        uploadListener.onLoad(index, (int) (current * 100 / total));
                                    }
                                }));
                        client.putObject(put);
                    }
                    post(() -> {
                        if (uploadListener != null) uploadListener.onSuccess();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    post(() -> {
                        if (uploadListener != null) uploadListener.onFail();
                    });
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
