// Stands in for the camera SDK's export task base: reports on the broadcasts that ExportManager hears.
package com.melsatra.insta360.export.services;

import android.content.Context;
import android.content.Intent;

public abstract class Task implements ITask {
    private static final String ACTION = "com.melsatra.insta360.export.";
    protected Context mContext;
    private boolean mRunning;

    public void run() {
        mRunning = true;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    protected void sendProgress(String id, float progress) {
        send(new Intent(ACTION + "PROGRESS").putExtra("id", id).putExtra("progress", progress));
    }

    protected void sendFinish(String id) {
        send(new Intent(ACTION + "FINISH").putExtra("id", id));
    }

    protected void sendCancel(String id) {
        send(new Intent(ACTION + "CANCEL").putExtra("id", id));
    }

    protected void sendError(String id, int error) {
        send(new Intent(ACTION + "ERROR").putExtra("id", id).putExtra("error", error));
    }

    private void send(Intent intent) {
        mRunning = false;
        mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
    }
}
