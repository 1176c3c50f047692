// Stands in for the Rajawali fork's scene (absent from served Rajawali; a renderer stand-in).
package org.rajawali3d.scene;

public class RajawaliScene {
    private int mBackgroundColor;

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }
}
