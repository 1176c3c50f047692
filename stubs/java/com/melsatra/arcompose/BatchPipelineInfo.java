// Stands in for the compose layer's batch pipeline description.
package com.melsatra.arcompose;

public class BatchPipelineInfo {
    public int filterRenderFBO;
    public boolean isOesTexture;
    public boolean renderResultNeedReverse;
}
