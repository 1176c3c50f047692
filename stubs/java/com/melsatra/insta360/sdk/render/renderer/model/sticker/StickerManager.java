// Stands in for the camera SDK's sticker list of a render model.
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import java.util.HashMap;
import java.util.Map;

public class StickerManager {
    private final Map<String, ISticker> mStickers = new HashMap<>();

    public void addSticker(String name, ISticker sticker) {
        mStickers.put(name, sticker);
    }

    public void removeSticker(String name) {
        mStickers.remove(name);
    }

    public void removeAllStickers() {
        mStickers.clear();
    }
}
