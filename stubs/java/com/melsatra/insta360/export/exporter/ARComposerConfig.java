// Stands in for the camera SDK's export type table and compose options (planar: the camera export; video: none here).
package com.melsatra.insta360.export.exporter;

import com.melsatra.arcompose.ARCompose;

public class ARComposerConfig {
    public static boolean isPlanarType(int type) {
        return type == 100;
    }

    public static boolean isVideoType(int type) {
        return false;
    }

    public static void setupGenerateCommonThumbnailOptions(ARCompose compose, int height) {
        compose.setOption("ARCompose:GenerateThumbnail=1");
        compose.setOption("FFMuxer:OutputFormat=image2");
        compose.setOption("ARCompose:TargetHeight=" + height);
    }

    public static void setupProcessCommonVideoOptions(ARCompose compose, int height, int bitrate, boolean a, boolean b, boolean c) {
        compose.setOption("ARCompose:TargetHeight=" + height);
        compose.setOption("FFEncoder:VideoBitrate=" + bitrate);
    }
}
