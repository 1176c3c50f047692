/*
 * Builds the open side of a cylinder around the Y axis, spanning sweep * 360 degrees in equal
 * segments. buildMesh walks the angle in steps and emits two triangles per step, each with its own
 * vertices, sequential indices and texture coordinates. Those coordinates run from 0 to 1 across
 * the sweep and from 1 at the bottom to 0 at the top. Horizontal normals and optional white colors
 * are then derived before everything is handed to setData.
 */
package com.melsatra.insta360.sdk.render.ext3d.geometry;

import android.opengl.GLES20;
import android.util.Log;

import org.rajawali3d.Object3D;

public class PartialCylinder extends Object3D {

    private float radius;
    private int segments;
    private float height;
    private float sweep;
    private boolean hasUV;
    private boolean hasColors;

    /**
     * A Cylinder without the bottom and top only the side.
     */
    public PartialCylinder(float radius, int segments, float height, float sweep) {
        // Defaults: texture coordinates on, vertex colors off, VBOs created.
        this(radius, segments, height, sweep, true, false, true);
    }

    public PartialCylinder(float radius, int segments, float height, float sweep, boolean hasUV, boolean hasColors, boolean createVBOs) {
        super();

        this.radius = radius;
        this.segments = segments;
        this.height = height;
        this.sweep = sweep;
        this.hasUV = hasUV;
        this.hasColors = hasColors;
        // When DEBUG is set, the mesh is drawn as white line strips with vertex colors and no
        // texture coordinates.
        if(DEBUG){
            mDrawingMode = GLES20.GL_LINE_STRIP;
            this.hasUV = false;
            this.hasColors = true;
            setTransparent(false);
            setColor(0xffffff);
        }
        buildMesh(createVBOs);
    }

    protected void buildMesh(boolean createVBOs) {
        int i = 0, j = 0;

        // Sweep is a fraction of a full turn: 0.5 gives 180 degrees, and piRadWidth is half the
        // swept angle in radians.
        float width = sweep * 360;
        double piRadWidth = sweep * Math.PI;
        // Degrees per segment: 180 degrees over 6 segments gives 30.
        float step = width / segments;
        int vertexcount = segments * 3 * 4;
        float[] vertices = new float[3 * vertexcount];
        float[] textureCoords = new float[2 * vertexcount];
        int[] indices = new int[vertexcount];
        Log .i("eeeeeee", "vCount:"+ vertexcount);
        float t;
        double degr;
        double degr2;
        double segment = width;

        float h = height / 2;
        int k = 0;
        int m = 0;
        // create the sides
        t = 0;
        // Half a step of slack stops a further pass when float accumulation leaves t just under the
        // end. Example: 179.99997 counts as 180.
        while (t < segment - step / 2) {
            // Each pass covers t to t + step: one triangle is bottom-start, top-end, top-start and
            // the other is bottom-start, bottom-end, top-end.
            degr = Math.toRadians(t);
            t += step;
            degr2 = Math.toRadians(t);
            // Points start on the -Z axis at t = 0 and move toward -X as t grows.
            vertices[k++] = (float) (-radius * Math.sin(degr));
            vertices[k++] = -h;
            vertices[k++] = (float) (-radius * Math.cos(degr));
            // u is the angle over the swept angle in radians: with sweep 0.5, t = 90 gives (pi/2)
            // / pi = 0.5, and the far edge gives 1.
            textureCoords[i++] = (float) (degr / (2f * piRadWidth));
            // The bottom edge (-h) samples v = 1 and the top edge v = 0.
            textureCoords[i++] = 1.0f;

            vertices[k++] = (float) (-radius * Math.sin(degr2));
            vertices[k++] = (h);
            vertices[k++] = (float) (-radius * Math.cos(degr2));
            textureCoords[i++] = (float) (degr2 / (2f * piRadWidth));
            textureCoords[i++] = 0.0f;

            vertices[k++] = (float) (-radius * Math.sin(degr));
            vertices[k++] = (h);
            vertices[k++] = (float) (-radius * Math.cos(degr));
            textureCoords[i++] = (float) (degr / (2f * piRadWidth));
            textureCoords[i++] = 0.0f;

            vertices[k++] = (float) (-radius * Math.sin(degr));
            vertices[k++] = (-h);
            vertices[k++] = (float) (-radius * Math.cos(degr));
            textureCoords[i++] = (float) (degr / (2f * piRadWidth));
            textureCoords[i++] = 1.0f;

            vertices[k++] = (float) (-radius * Math.sin(degr2));
            vertices[k++] = (-h);
            vertices[k++] = (float) (-radius *Math.cos(degr2));

            textureCoords[i++] = (float) (degr2 / (2f * piRadWidth));
            textureCoords[i++] = 1.0f;

            vertices[k++] = (float) (-radius * Math.sin(degr2));
            vertices[k++] = (h);
            vertices[k++] = (float) (-radius * Math.cos(degr2));
            textureCoords[i++] = (float) (degr2 / (2f * piRadWidth));
            textureCoords[i++] = 0.0f;

            // Vertices are not shared, so the indices simply count up, three per triangle.
            indices[j++] = m++;
            indices[j++] = m++;
            indices[j++] = m++;

            indices[j++] = m++;
            indices[j++] = m++;
            indices[j++] = m++;
        }

        Log .i("eeeeeee", "indCount:"+ j + " ,count"+ k);

        // normals point outward horizontally, so the y component is dropped
        float[] normalVec = vertices;
        float[] rNormalVec = new float[normalVec.length];
        for(int idx = 0; idx< normalVec.length; idx++ ){
            // Every third float (offsets 1, 4, 7, ...) is a y component.
            if(idx % 3 == 1 ) {
                rNormalVec[idx] = 0;
            } else {
                rNormalVec[idx] = normalVec[idx];
            }

        }

        float[] colors = null;
        if (hasColors) {
            colors = new float[vertexcount * 4];
            for (int idx = 0; idx < colors.length; idx += 4) {
                colors[idx] = 1f;
                colors[idx + 1] = 1f;
                colors[idx + 2] = 1f;
                colors[idx + 3] = 1f;
            }

        }

        setData(vertices, rNormalVec, !hasUV ? null : textureCoords, colors, indices, createVBOs);
    }
}
