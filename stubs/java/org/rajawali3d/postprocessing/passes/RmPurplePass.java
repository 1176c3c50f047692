// Stands in for the Rajawali fork's purple-fringe pass (absent from served Rajawali; a renderer stand-in).
package org.rajawali3d.postprocessing.passes;

public class RmPurplePass {
    public RmPurplePass(String rendererId) {
    }
}
