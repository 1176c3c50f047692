// Stands in for the compose layer's per-frame batch data.
package com.melsatra.arcompose;

public class BatchData {
    public BatchTask task;
    public long framePtsUs;
    public int textureId;
}
