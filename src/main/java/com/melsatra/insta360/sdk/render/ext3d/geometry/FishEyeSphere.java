/*
 * Builds a sphere mesh and maps each vertex into two fisheye images, giving the sphere two texture
 * coordinate sets, one per lens. buildGeometry lays out a (stacks+1) by (slices+1) vertex grid
 * with outward unit normals and triangle indices, then calls computeUVs when hasSecondUV is set.
 * computeUVs runs computeLensUVs once per lens: each grid direction is rotated through preMatrix,
 * postMatrix, a per-lens matrix and the lens orientation, and its angle from the lens axis becomes
 * an image position through the lens's mapping function. updateLens swaps the lens set and marks
 * the UVs dirty; updateUVs recomputes both sets and uploads them into the existing buffers,
 * leaving the vertex grid unchanged.
 */
package com.melsatra.insta360.sdk.render.ext3d.geometry;

import android.opengl.GLES20;

import com.melsatra.insta360.arutils.vo.FishEyeMode;
import com.melsatra.insta360.arutils.vo.IFishEyeLens;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

/**
 * FishEyeSphere is a {@code Geometry} that displays a full spherical image.
 *
 * A slice is the spherical version of cylinder segments.
 *
 * A stack is the spherical version of rings around a cylinder.
 */
public class FishEyeSphere extends Object3D {
    public static float maxU = Float.MIN_VALUE;
    public static float minU = Float.MAX_VALUE;
    private final float pi = (float) Math.PI;
    private float radius;
    private int slices;
    private int stacks;
    private boolean hasSecondUV;
    private boolean hasColors;
    /**
     * Rotations applied to each direction before the lens matrices in computeLensUVs; the setters
     * do not mark UVs dirty, so a change shows only in UVs computed afterwards.
     */
    private Matrix4 preMatrix, postMatrix;
    /**
     * Supplies lens 0 and lens 1; their values are read each time UVs are computed.
     */
    private FishEyeMode lens;

    public void setPreMatrix(Matrix4 preMatrix) {
        this.preMatrix = preMatrix;
    }

    public void setPostMatrix(Matrix4 postMatrix) {
        this.postMatrix = postMatrix;
    }

    public FishEyeSphere(float radius, int slices, int stacks, FishEyeMode lens, Matrix4 preMatrix, Matrix4 postMatrix) {
        // Defaults: second UV set on, vertex colors off.
        this(radius, slices, stacks, true, false, lens, preMatrix, postMatrix);
    }

    /**
     * Creates a Sphere with the supplied radius as well as the number of
     * vertical slices and horizontal stacks to roughly model it.
     *
     * UV texture coordinates can be included into the spherical object if
     * the need arises (normally for skybox textures)
     *
     * @param radius
     *            float: The radius of the sphere.
     * @param slices
     *            int: How many slices to use.
     * @param stacks
     *            int: How many stacks to use.
     * @param hasSecondUV
     *            boolean: Whether to use UV textures or not.
     * @param hasColors
     *            boolean: Whether to use color or not.
     */
    public FishEyeSphere(float radius, int slices, int stacks, boolean hasSecondUV, boolean hasColors, FishEyeMode lens, Matrix4 preMatrix, Matrix4 postMatrix) {
        super();
        this.lens = lens;
        this.preMatrix = preMatrix;
        this.postMatrix = postMatrix;
        this.radius = radius;
        this.slices = slices;
        this.stacks = stacks;
        this.hasSecondUV = hasSecondUV;
        this.hasColors = hasColors;
        // When DEBUG is set, the mesh is drawn as white line strips with vertex colors and no
        // fisheye UVs.
        if(DEBUG){
            mDrawingMode = GLES20.GL_LINE_STRIP;
            this.hasSecondUV = false;
            this.hasColors = true;
            setTransparent(false);
            setColor(0xffffff);
        }
        buildGeometry();
    }

    public void updateLens(FishEyeMode lens) {
        // A null lens keeps the current one; the new mapping is only computed later, in updateUVs.
        if(lens != null) {
            this.lens = lens;
            setUVsDirty(true);
        }
    }

    private void buildGeometry() {
        // One extra column and row close the seam: the j = slices column repeats the positions of
        // j = 0 so each can carry its own UV.
        int vtcCount = (slices + 1)* (stacks + 1);
        // Top and bottom rows give one triangle per slice and the rest two: slices 4 and stacks 3
        // give 4 + 8 + 4 = 16 triangles, 48 indices = 4*2*2*3.
        int idxCount = slices * 2 * (stacks - 1) * 3;
        float vertices[] = new float[vtcCount * 3];
        float normals[] = new float[vtcCount * 3];
        int counter = 0;
        int index = 0;
        float tmpY, tmpX, tmpZ, sliceR;
        int indices[] = new int[idxCount];
        float[] textureCoordsTex0 = null;
        float[] textureCoordsTex1 = null;

        float invRadius = 1.f / radius;
        for (int i = 0; i <= stacks; i++) {
            float alpha = i * (float) Math.PI / stacks;
            // After the sign flip below, row 0 sits at y = +radius, so rows run from top to
            // bottom.
            tmpY = -radius * (float) Math.cos(alpha);
            sliceR = radius * (float) Math.sin(alpha);
            for (int j = 0; j <= slices; j++) {
                double beta = j * (2f * (float) Math.PI) / slices;
                tmpX = sliceR * (float) Math.cos(beta);
                tmpZ = sliceR * (float) Math.sin(beta);
                // Normals are positions divided by radius, so they have unit length and point
                // outward.
                normals[counter] = tmpX * invRadius;
                vertices[counter++] = tmpX;
                normals[counter] = -tmpY * invRadius;
                vertices[counter++] = -tmpY;
                normals[counter] = tmpZ * invRadius;
                vertices[counter++] = tmpZ;
                if (i > 0 && j > 0) {
                    int a = (slices + 1) * i + j;
                    int b = (slices + 1) * i + j - 1;
                    int c = (slices + 1) * (i - 1) + j - 1;
                    int d = (slices + 1) * (i - 1) + j;
                    // On the bottom row a and b both sit on the pole, so a,b,c would have no area;
                    // only a,c,d is kept.
                    if (i == stacks) {
                        indices[index++] = a;
                        indices[index++] = c;
                        indices[index++] = d;
                    } else if (i == 1) {
                        indices[index++] = a;
                        indices[index++] = b;
                        indices[index++] = c;
                    } else {
                        indices[index++] = a;
                        indices[index++] = b;
                        indices[index++] = c;
                        indices[index++] = a;
                        indices[index++] = c;
                        indices[index++] = d;
                    }
                }
            }
        }

        if (hasSecondUV) {
            int uvs = (stacks + 1) * (slices + 1);
            textureCoordsTex0 = new float[uvs * 2];
            textureCoordsTex1 = new float[uvs * 2];
            computeUVs(textureCoordsTex0, textureCoordsTex1);
        }

        float[] colors = null;
        if (hasColors) {
            // Each vertex is white and opaque.
            colors = new float[vtcCount * 4];
            for (int i = 0; i < colors.length; i += 4) {
                colors[i] = 1.0f;
                colors[i + 1] = 1.0f;
                colors[i + 2] = 1.0f;
                colors[i + 3] = 1.0f;
            }
        }
        setData(vertices, normals, textureCoordsTex0, textureCoordsTex1, colors, indices, true);
    }

    @Override
    protected void updateUVs() {
        int uvs = (stacks + 1) * (slices + 1);
        float[] tex0 = new float[uvs * 2];
        float[] tex1 = new float[uvs * 2];
        computeUVs(tex0, tex1);
        uploadUVs(tex0, tex1);
    }

    private void computeUVs(float[] tex0, float[] tex1) {
        // Lens 1 fills the first UV set with an identity per-lens matrix; that same matrix is then
        // turned 180 degrees about Z for lens 0, so lens 1 must be computed first.
        IFishEyeLens backLens = lens.getLens(1);
        Matrix4 backLensMatrix = new Matrix4();
        computeLensUVs(backLensMatrix, backLens, tex0);
        IFishEyeLens frontLens = lens.getLens(0);
        backLensMatrix.rotate(Vector3.Axis.Z, 180);
        computeLensUVs(backLensMatrix, frontLens, tex1);
    }

    protected void uploadUVs(float[] coords1, float[] coords2) {
        // Direct buffers in native byte order, 4 bytes per float, replace the contents of the
        // existing texture coordinate buffers from offset 0, so the arrays must match the vertex
        // count of the built grid.
        FloatBuffer texCoordBuffer0 = ByteBuffer.allocateDirect(coords1.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        texCoordBuffer0.put(coords1);
        mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), texCoordBuffer0, 0);

        FloatBuffer texCoordBuffer1 = ByteBuffer.allocateDirect(coords2.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        texCoordBuffer1.put(coords2);
        mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo2(), texCoordBuffer1, 0);
    }

    private void computeLensUVs(Matrix4 matrix, IFishEyeLens lens, float[] tex) {
        Matrix4 lensMatrix = new Matrix4();
        // Lens orientation: a fixed -90 degree turn about Y plus the negated pitch, yaw and roll
        // of the lens.
        lensMatrix.rotate(Vector3.Y, -90.f);
        lensMatrix.rotate(Vector3.Y, -lens.getPitchAngle());
        lensMatrix.rotate(Vector3.Z, -lens.getYawAngle());
        lensMatrix.rotate(Vector3.X, -lens.getRollAngle());
        for (int idx = 0, i = 0; i <= stacks; i++) {
            int h = i;
            double theta = h / (double) stacks * pi;
            double sinTheta = Math.sin(theta);
            double cosTheta = Math.cos(theta);
            for (int j = 0; j <= slices; j++) {
                double phi = j / (double) slices * pi * 2;
                double cosPhi = Math.cos(phi);
                double sinPhi = Math.sin(phi);
                // Unit direction of the grid point, with theta measured from +Z and phi around it;
                // the loop order matches buildGeometry's vertex order.
                Vector3 v = new Vector3(sinTheta * cosPhi,  sinTheta * sinPhi, cosTheta);
                preMatrix.rotateVector(v);
                postMatrix.rotateVector(v);
                matrix.rotateVector(v);
                lensMatrix.rotateVector(v);
                // Angle from the lens axis (+Z) and the azimuth around it.
                double polarAngle = Math.atan2(Math.sqrt(v.x * v.x + v.y * v.y), v.z);
                double horionAngle = Math.atan2(v.y, v.x);
                double fishAngle = polarAngle / Math.PI * 180;
                // Image radius scaled so that half the field of view lands on centerR: with a 200
                // degree field of view, a point 100 degrees off axis gets r = centerR.
                double r = lens.map(fishAngle) / lens.map(lens.getFieldOfView() / 2) * lens.getCenterR();
                double x = r * Math.cos(horionAngle);
                double y = r * Math.sin(horionAngle);
                // Offsets by the image circle center and divides by the source size: x = 0 with
                // centerX 960 in a 1920 wide image gives u = 0.5.
                tex[idx++] = (float) (x + lens.getCenterX()) / lens.getOriginWidth();
                tex[idx++] = (float) (y + lens.getCenterY()) / lens.getOriginHeight();
            }
        }
    }
}
