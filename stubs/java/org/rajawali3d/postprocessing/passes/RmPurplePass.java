// Stands in for the Rajawali fork's purple-fringe pass (absent from served Rajawali; a renderer stand-in that draws nothing).
package org.rajawali3d.postprocessing.passes;

import org.rajawali3d.postprocessing.APass;
import org.rajawali3d.primitives.ScreenQuad;
import org.rajawali3d.renderer.RenderTarget;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.scene.Scene;

public class RmPurplePass extends APass {
    public RmPurplePass(String rendererId) {
    }

    @Override
    public void render(Scene scene, Renderer renderer, ScreenQuad screenQuad, RenderTarget writeTarget,
                       RenderTarget readTarget, long ellapsedTime, double deltaTime) {
    }
}
