// Stands in for the camera SDK's export request.
package com.melsatra.insta360.export.services;

public class Request extends BaseRequest {
    private boolean mBatchProcesses;

    public Request(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public boolean getBatchProcesses() {
        return mBatchProcesses;
    }

    public void setBatchProcesses(boolean batchProcesses) {
        mBatchProcesses = batchProcesses;
    }
}
