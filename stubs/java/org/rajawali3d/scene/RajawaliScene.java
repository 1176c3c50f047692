// Stands in for the Rajawali fork's scene (absent from served Rajawali; a renderer stand-in that draws nothing).
package org.rajawali3d.scene;

import org.rajawali3d.materials.Material;
import org.rajawali3d.renderer.RenderTarget;

public class RajawaliScene {
    private int mBackgroundColor;

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void render(long ellapsedTime, double deltaTime, RenderTarget renderTarget, Material sceneMaterial) {
    }
}
