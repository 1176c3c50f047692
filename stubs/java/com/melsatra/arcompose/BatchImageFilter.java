// Stands in for the compose layer's batch filter hook.
package com.melsatra.arcompose;

public interface BatchImageFilter {
    int init(BatchTask task, BatchPipelineInfo info);

    void deInit(BatchTask task, BatchPipelineInfo info);

    int filter(BatchTask task, BatchPipelineInfo info, BatchData data);
}
