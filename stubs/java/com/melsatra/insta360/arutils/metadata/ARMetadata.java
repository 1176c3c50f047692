// Stands in for the camera SDK's media metadata (data type).
package com.melsatra.insta360.arutils.metadata;

import java.io.Serializable;

public class ARMetadata implements Serializable {
    private final int width;
    private final int height;
    private final String comment;

    public ARMetadata(int width, int height, String comment) {
        this.width = width;
        this.height = height;
        this.comment = comment;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getComment() { return comment; }
}
