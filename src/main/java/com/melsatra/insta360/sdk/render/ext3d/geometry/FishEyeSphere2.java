/*
 * Builds a sphere mesh and works out, for each vertex, where it samples each of two fisheye lens
 * images and how the two samples are blended. The constructor fixes the vertex and index layout
 * once. createUVs runs during construction and again through updateUVs, and fills the left and
 * right texture coordinates and per-vertex blend weights. It does this either through
 * SeamlessWorker maps or by projecting each vertex direction through the lenses of the current
 * FishEyeMode, after the stored model and view rotations. uvToDirection runs that lens projection
 * backwards to turn an image point into a sphere direction, and unprojectPoints turns a screen
 * point into points on the sphere.
 */
package com.melsatra.insta360.sdk.render.ext3d.geometry;

import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.insta360.arutils.vo.FishEyeMode;
import com.melsatra.insta360.arutils.vo.IFishEyeLens;
import com.melsatra.insta360.sdk.render.util.BlendCurve;
import com.melsatra.insta360.sdk.render.util.SeamlessWorker;

import java.util.Stack;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public class FishEyeSphere2 extends MeshObject {
    /**
     * Float approximation of pi, shared by the geometry and UV loops so both step through the same
     * angles.
     */
    private final float PI = 3.1415927F;
    /**
     * Chooses, on each UV pass, between its own maps and the per-lens projection; it must be set
     * before UVs are generated.
     */
    private SeamlessWorker seamlessWorker;
    /**
     * Read only while computing UVs: both rotate every sample direction before it is projected
     * into a lens.
     */
    private Matrix4 modelMatrix, viewMatrix;
    private FishEyeMode fishEyeMode;
    /**
     * Sphere radius used for vertex positions, for the lookup in unprojectPoints and for the
     * length of the vector uvToDirection returns.
     */
    private float radius;
    private boolean generateUVs;
    private boolean hasColors;


    public FishEyeSphere2(float radius, int detail, int cachePath,
            boolean generateUVs, boolean hasColors, FishEyeMode fishEyeMode,
            Matrix4 modelMatrix, Matrix4 viewMatrix, SeamlessWorker seamlessWorker) {
        super(detail, cachePath);

        this.seamlessWorker = seamlessWorker;
        this.fishEyeMode = fishEyeMode;
        this.modelMatrix = modelMatrix;
        this.viewMatrix = viewMatrix;

        this.radius = radius;
        this.generateUVs = generateUVs;
        this.hasColors = hasColors;

        // In debug mode the mesh is drawn as a white line strip, and UV generation and vertex
        // colors are forced regardless of the arguments.
        if (DEBUG) {
            mDrawingMode = GLES20.GL_LINE_STRIP;
            this.generateUVs = false;
            this.hasColors = true;
            setTransparent(false);
            setColor(0xffffff);
        }
        // Geometry is built last because it reads radius, the flags, the lens mode, the worker and
        // the matrices assigned above.
        buildGeometry();
    }

    public void setModelMatrix (Matrix4 modelMatrix) {
        // The matrix object itself is kept, so the change shows at the next UV computation, for
        // example through updateUVs; vertex positions do not move.
        this.modelMatrix = modelMatrix;
    }

    public void setViewMatrix (Matrix4 viewMatrix) {
        this.viewMatrix = viewMatrix;
    }

    /**
     * Constructor for the sphere.
     *
     * @param radius float The radius of the sphere
     */
    public FishEyeSphere2(float radius, int detail, int cachePath, FishEyeMode fishEyeMode,
            Matrix4 modelMatrix, Matrix4 viewMatrix, SeamlessWorker seamlessWorker) {
        // Convenience form with UV generation on and vertex colors off.
        this(radius, detail, cachePath, true, false, fishEyeMode, modelMatrix, viewMatrix, seamlessWorker);
    }

    public void setFishEyeMode(FishEyeMode fishEyeMode) {
        // A null mode is ignored so the current lens set stays in place.
        if (fishEyeMode != null) {
            this.fishEyeMode = fishEyeMode;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    private void buildGeometry() {
        // There is one vertex per grid point, including a repeated seam column and both pole rows,
        // so segmentsW 4 and segmentsH 3 give 5 × 4 = 20 vertices.
        int numVertices = (segmentsW + 1) * (segmentsH + 1);
        // Rows touching a pole add one triangle per column and inner rows add two. For segmentsH
        // of at least 2 that is 2·segmentsW·(segmentsH−1) triangles, so 4 × 3 gives 16 triangles
        // and 48 indices.
        int numIndices = (segmentsW * 2 * (segmentsH - 1)) * 3;

        float[] vertices = new float[numVertices * 3];
        float[] normals = new float[numVertices * 3];
        int[] indices = new int[numIndices];

        float[] colors = null;
        if (hasColors) {
            // Four floats per vertex, opaque white RGBA.
            colors = new float[numVertices * 4];
            for (int i = 0; i < colors.length; i += 4) {
                colors[i] = 1;
                colors[i + 1] = 1;
                colors[i + 2] = 1;
                colors[i + 3] = 1;
            }
        }

        int vertexNum = 0;
        int indicesNum = 0;
        // Scales each position to a unit normal, since every vertex lies at distance radius from
        // the center.
        float dr = (1.0f / radius);
        for (int i = 0; i <= segmentsH; ++i) // 竖分割
        {
            float lat = i * PI / segmentsH;
            // y runs from −radius at row 0 to +radius at the last row and is stored negated below,
            // so row 0 sits at the top and the last row at the bottom.
            float y = -radius * (float) Math.cos(lat);
            float r2 = radius * (float) Math.sin(lat);

            for (int j = 0; j <= segmentsW; ++j) // 横分割
            {
                // j reaches segmentsW, so the last column repeats the first position at 2π and can
                // carry its own UVs at the seam.
                float lng = j * PI * 2 / segmentsW;
                float x = r2 * (float) Math.cos(lng);
                float z = r2 * (float) Math.sin(lng);
                normals[vertexNum] = x * dr;
                vertices[vertexNum++] = x;
                normals[vertexNum] = -y * dr;
                vertices[vertexNum++] = -y;
                normals[vertexNum] = z * dr;
                vertices[vertexNum++] = z;
                // Each vertex past the first row and column closes a quad with its left neighbour
                // b and the two vertices c and d in the row above.
                if (j > 0 && i > 0) {
                    int a = (segmentsW + 1) * i + j, b = (segmentsW + 1) * i + j - 1,
                            c = (segmentsW + 1) * (i - 1) + j - 1,
                            d = (segmentsW + 1) * (i - 1) + j;
                    // In the last row a and b both sit on the bottom pole, so only triangle a, c,
                    // d has area.
                    if (i == segmentsH) {
                        indices[indicesNum++] = a;
                        indices[indicesNum++] = c;
                        indices[indicesNum++] = d;
                    } else if (i == 1) {
                        // In the first row c and d both sit on the top pole, so only triangle a,
                        // b, c is kept.
                        indices[indicesNum++] = a;
                        indices[indicesNum++] = b;
                        indices[indicesNum++] = c;
                    } else {
                        indices[indicesNum++] = a;
                        indices[indicesNum++] = b;
                        indices[indicesNum++] = c;
                        indices[indicesNum++] = a;
                        indices[indicesNum++] = c;
                        indices[indicesNum++] = d;
                    }
                }
            }
        }

        // Texture coordinates must be filled before setData, which receives leftTexCoords
        // directly.
        if (generateUVs) {
            createUVs();
        }

        setData(vertices, normals, leftTexCoords, colors, indices, true);
        createExtraBuffers();
    }

    @Override
    protected void updateUVs() {
        // Recomputes all UVs and blend weights from the current matrices and lens mode, then
        // refreshes the extra buffers; positions and indices stay as built.
        createUVs();
        updateExtraBuffers();
    }

    private void createUVs() {
        Log.i("dev", "createUVs begin");
        if (!seamlessWorker.canUseSeamless()) {

            Log.i("dev", "use normal method createUVs");

            // Lens 1 fills the left coordinates with no extra rotation and alone sets the blend
            // weights. Lens 0 fills the right coordinates after a 180° turn about Z.
            IFishEyeLens leftLens = this.fishEyeMode.getLens(1);
            Matrix4 rotate = new Matrix4();
            fillUVs(rotate, leftLens, leftTexCoords, true);
            IFishEyeLens rightLens = this.fishEyeMode.getLens(0);
            rotate.rotate(Vector3.Axis.Z, 180);
            fillUVs(rotate, rightLens, rightTexCoords, false);
        } else {

            Log.i("dev", "use seamless method createUVs");

            long current = System.currentTimeMillis();
            createSeamlessUVs();
            Log.i("SeamlessWorker", " create uv:" + (System.currentTimeMillis() - current) + " MS");
        }
    }

    /**
     * Visits vertices in the same row-then-column order as buildGeometry, so the n-th UV pair and
     * alpha pair belong to the n-th vertex.
     */
    private void createSeamlessUVs() {

        int h_uvOff = 0;
        int i_uvOff = 0;
        int j_alphaOff = 0;
        for (int latNumber = 0; latNumber <= segmentsH; latNumber++) {
            double theta = (double) latNumber / segmentsH * PI;
            double sinTheta = Math.sin(theta);
            double cosTheta = Math.cos(theta);

            for (int longNumber = 0; longNumber <= segmentsW; longNumber++) {
                double phi = (double) longNumber / segmentsW * (PI * 2);
                double sinPhi = Math.sin(phi);
                double cosPhi = Math.cos(phi);

                // Unit direction with z as the polar axis, unlike the mesh's y axis; the model and
                // view rotations then orient it.
                double x = sinTheta * cosPhi;
                double y = sinTheta * sinPhi;
                double z = cosTheta;

                Vector3 position = new Vector3(x, y, z);
                modelMatrix.rotateVector(position);
                viewMatrix.rotateVector(position);

                // t is the polar angle from +z in [0, π] and p is the azimuth in (−π, π].
                double t = Math.atan2(Math.sqrt(position.x * position.x + position.y * position.y), position.z);
                double p = Math.atan2(position.y, position.x);

                // Azimuth is wrapped to [0, 1) and mirrored, so p = −π/2 gives 3π/2 ÷ 2π = 0.75
                // and then u = 0.25.
                float p_u = (float) ((p + PI * 2) % (PI * 2));
                p_u /= (PI * 2);
                p_u = 1 - p_u;
                // Polar angle becomes a 0–1 value, so t = π/2 gives 0.5.
                float p_v = (float) ((t + PI) % PI);
                p_v /= PI;

                float[] hh = seamlessWorker.leftMap(p_u, p_v);
                leftTexCoords[h_uvOff++] = hh[0];
                leftTexCoords[h_uvOff++] = hh[1];

                float[] ii = seamlessWorker.rightMap(p_u, p_v);
                rightTexCoords[i_uvOff++] = ii[0];
                rightTexCoords[i_uvOff++] = ii[1];

                // Only the first component of the left alpha map is used. After the curve it
                // weights the left image and its complement weights the right, so each pair sums
                // to 1.
                float tt = seamlessWorker.leftAlphaMap(p_u, p_v)[0];
                tt = BlendCurve.apply(tt);
                blendAlphas[j_alphaOff++] = tt;
                blendAlphas[j_alphaOff++] = 1 - tt;
            }
        }
    }

    /**
     * Projects every vertex direction into one lens image and writes normalized pixel coordinates,
     * two floats per vertex in vertex order. With calculateBlend it also overwrites blendAlphas,
     * so only one call per pass passes true.
     */
    private void fillUVs(Matrix4 baseM, IFishEyeLens lens, float[] output, boolean calculateBlend) {

        // Lens rotation: a fixed −90° about Y, then the negated pitch, yaw and roll; uvToDirection
        // inverts this same matrix.
        Matrix4 r = new Matrix4();
        r.rotate(Vector3.Y, -90);
        r.rotate(Vector3.Y, -lens.getPitchAngle());
        r.rotate(Vector3.Z, -lens.getYawAngle());
        r.rotate(Vector3.X, -lens.getRollAngle());
        int k_uvOffset_offset = 0;
        int k_alphaOffset = 0;
        for (int latNumber = 0; latNumber <= segmentsH; latNumber++) {
            double theta = (double) latNumber / segmentsH * PI;
            double sinTheta = Math.sin(theta);
            double cosTheta = Math.cos(theta);

            for (int longNumber = 0; longNumber <= segmentsW; longNumber++) {
                double phi = (double) longNumber / segmentsW * (PI * 2);
                double sinPhi = Math.sin(phi);
                double cosPhi = Math.cos(phi);

                double x = sinTheta * cosPhi;
                double y = sinTheta * sinPhi;
                double z = cosTheta;

                Vector3 position = new Vector3(x, y, z);
                modelMatrix.rotateVector(position);
                viewMatrix.rotateVector(position);

                //修改镜头方向
                baseM.rotateVector(position);

                // The lens rotation comes after baseM, so uvToDirection must undo the two in
                // reverse order.
                r.rotateVector(position);

                // After rotation, t is the angle away from the lens axis along +z and p is the
                // direction around that axis.
                double t = Math.atan2(Math.sqrt(position.x * position.x + position.y * position.y), position.z);
                double p = Math.atan2(position.y, position.x);

                if (calculateBlend) {
                    float blend = lens.getBlendWidth();
                    float alpha = computeBlendAlpha(blend, (float) t);
                    blendAlphas[k_alphaOffset++] = alpha;
                    blendAlphas[k_alphaOffset++] = 1 - alpha;
                }
                // Image radius is the mapped angle over the mapped half field of view, times the
                // circle radius, so a direction at exactly half the field of view lands on the
                // circle edge at centerR.
                double R = lens.map(t / Math.PI * 180) / lens.map(lens.getFieldOfView() / 2) * lens.getCenterR();
                double u = R * Math.cos(p) + lens.getCenterX();
                double v = R * Math.sin(p) + lens.getCenterY();

                // Pixel position around the circle center is divided by the source image size, so
                // centerX 960 on width 1920 at R 0 gives u 0.5.
                output[k_uvOffset_offset++] = (float) u / lens.getOriginWidth();
                output[k_uvOffset_offset++] = (float) v / lens.getOriginHeight();
            }
        }
    }

    private float computeBlendAlpha(float blendWidth, float theta) {
        // Linear ramp in degrees centred on 90°, clamped to [0, 1] before the curve. With blend
        // width 10, 85° gives 1, 90° gives 0.5 and 95° gives 0.
        float sinThetaFromEdge = (blendWidth / 2 + 90 - (float) (theta / Math.PI * 180)) / blendWidth;
        sinThetaFromEdge = Math.min(1, sinThetaFromEdge);
        sinThetaFromEdge = Math.max(0, sinThetaFromEdge);
        return BlendCurve.apply(sinThetaFromEdge);
    }

    public Stack<Vector3> unprojectPoints(double screenX, double screenY, int[] viewport) {
        synchronized (this) {
            // Returns null, not an empty stack, when there is no geometry or no viewport.
            if (mGeometry == null || mGeometry.getNumVertices() <= 0 || viewport == null)
                return null;

            // Screen position becomes a fraction of viewport width and height (entries 2 and 3),
            // so x 540 in a 1080-wide viewport gives 0.5.
            double x = (screenX / (double) viewport[2]);
            double y = (screenY / (double) viewport[3]);

            org.rajawali3d.math.d ray = org.rajawali3d.math.d.a(x, y, mVPMatrix);
            Stack<Vector3> points = new Stack<Vector3>();
            Vector3[] results = org.rajawali3d.math.d.a(ray, getPosition(), radius);

            // Results are pushed in returned order, so the last one ends on top; no results gives
            // an empty stack.
            if (results != null) {
                for (Vector3 res : results) {
                    points.add(res);
                }
            }
            return points;
        }
    }

    /**
     * 根据 UV 坐标 遍历 FishEyeModel lens 并且选择与其最接近的 lens
     */
    private int findLensIndex(float u, float v) {
        // Starts at the largest double so any finite distance replaces it. Ties keep the lower
        // index, and a mode with no lenses yields −1.
        double radius = java.lang.Double.MAX_VALUE;
        int lensIndex = -1;
        for (int i = 0; i < this.fishEyeMode.getLensCount(); ++i) {
            double t = distanceFromCenter(u, v, this.fishEyeMode.getLens(i));
            if (t < radius) {
                radius = t;
                lensIndex = i;
            }
        }
        return lensIndex;
    }

    private double distanceFromCenter(float u, float v, IFishEyeLens lens) {
        // UVs are scaled to pixels of this lens's source image before measuring from its circle
        // center.
        float x = u * lens.getOriginWidth();
        float y = v * lens.getOriginHeight();
        float disX = x - lens.getCenterX();
        float disY = y - lens.getCenterY();
        return Math.sqrt(disX * disX + disY * disY);
    }

    // Binary search for the angle (degrees) whose mapped radius matches r
    private double solveAngle(IFishEyeLens lens, double r) {
        // Searches degrees in [0, half field of view] on the assumption that map rises with the
        // angle, and stops once the mapped radius is within 0.0001 of r. If the interval empties
        // first, as for r beyond centerR, it returns 0, the lens axis.
        double minDeg = 0;
        double maxDeg = lens.getFieldOfView() / 2;
        while (minDeg <= maxDeg) {
            double deg = (minDeg + maxDeg) / 2;
            double t = lens.map(deg) / lens.map(lens.getFieldOfView() / 2) * lens.getCenterR();
            if (Math.abs(t - r) < 0.0001) {
                return deg;
            } else if (t < r) {
                // Stepping the bound just past deg keeps the interval shrinking, so the loop ends
                // once minDeg passes maxDeg.
                minDeg = deg + 0.00000001;
            } else {
                maxDeg = deg - 0.00000001;
            }
        }
        return 0;
    }

    public  Vector3 uvToDirection(float u, float v) {
        Log.i("fffff","uv:" +u +";"+v);
        // The nearest lens center decides which image the point belongs to; null comes back when
        // the mode has no lenses.
        int lensIndex = findLensIndex(u, v);
        if (lensIndex == -1) {
            return null;
        }

        IFishEyeLens lens = this.fishEyeMode.getLens(lensIndex);
        double r = distanceFromCenter(u, v, lens);
        Log.i("fffff","radius:" +r);
        // Azimuth of the point around the circle center, matching p in fillUVs.
        double theta = Math.atan2(v * lens.getOriginHeight() - lens.getCenterY(),
                u * lens.getOriginWidth()  - lens.getCenterX());
        Log.i("sssssss"," theta:" + theta);

        // Angle from the lens axis, found by inverting the radius mapping.
        double phi = Math.toRadians(solveAngle(lens, r));
        Log.i("sssssss","phi:" + phi + " r:" + r);
        // The point goes on a sphere of this mesh's radius with z along the lens axis, the frame
        // fillUVs reaches after all its rotations.
        float z = radius * (float) Math.cos(phi);
        float rr = radius * (float) Math.sin(phi);
        float x = rr * (float) Math.cos(theta);
        float y = rr * (float) Math.sin(theta);
        Vector3 target = new Vector3(x, y, z);
        Log.i("sssssss"," x:" + x  +" y :"  +y + " z:" + z);

        // Same lens rotation as fillUVs, inverted to leave the lens frame first.
        Matrix4 r1 = new Matrix4();
        r1.rotate(Vector3.Y, -90);
        r1.rotate(Vector3.Y, -lens.getPitchAngle());
        r1.rotate(Vector3.Z, -lens.getYawAngle());
        r1.rotate(Vector3.X, -lens.getRollAngle());
        r1.inverse();

        r1.rotateVector(target);
        // This local matrix hides the field and repeats createUVs' baseM: a 180° Z turn for lens
        // 0, identity otherwise. Inverting it leaves the result in the frame fillUVs had after its
        // model and view rotations.
        Matrix4 modelMatrix = new Matrix4();
        if( lensIndex == 0){
            modelMatrix.rotate(Vector3.Axis.Z, 180.0);
        }
        modelMatrix.inverse();
        modelMatrix.rotateVector(target);
        return target;
    }
}
