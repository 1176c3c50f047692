// Stands in for the camera SDK's export strategy (what the editor would export, and how).
package com.melsatra.arveditor.strategy;

import com.melsatra.arveditor.filter.TextureFilter;

public class StrategyExport extends Strategy {
    public static class MediaItem {
        public enum Align { Video }

        public long startTime;
        public long endTime;
        public double playbackSpeed;
        public Align align;
        public boolean enableOST;
    }

    public static class BGM {
        public String fileUrl;
        public long offset;
        public float weight;
    }

    public StrategyExport(String input, String output, int width, int height, MediaItem[] items, BGM bgm, TextureFilter filter) {
    }
}
