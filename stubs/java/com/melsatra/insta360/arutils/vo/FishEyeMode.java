// Stands in for the camera SDK's fisheye mode (the lenses of an offset).
package com.melsatra.insta360.arutils.vo;

import java.util.List;

public class FishEyeMode {
    private final List<IFishEyeLens> mLenses;

    public FishEyeMode(List<IFishEyeLens> lenses) {
        mLenses = lenses;
    }

    public IFishEyeLens getLens(int index) {
        return mLenses.get(index);
    }

    public int getLensCount() {
        return mLenses.size();
    }
}
