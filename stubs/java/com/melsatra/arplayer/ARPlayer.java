// Stands in for the camera SDK's player (native layer stand-in: loads no library).
package com.melsatra.arplayer;

public class ARPlayer {
    public static class NativeLibsLoader {
        public static void load() {
        }
    }
}
