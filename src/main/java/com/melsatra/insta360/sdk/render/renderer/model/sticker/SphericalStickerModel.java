/*
 * Builds a textured spherical-cap mesh that sits on a sphere of the given radius, and lets the
 * user select it, drag it and pinch it through touch events. The mesh has a ring at each latitude
 * from the cap's pole out to its half-angle, with segmentsW steps around each ring. Texture
 * coordinates map the image radially, so the image centre sits at the pole and the image corners
 * reach the rim. Angle, rotation and centre changes go through the set...AndUpdate methods and
 * setRotationCenter, which mark buffers dirty or reorient the object. Texture swaps are queued and
 * run at the start of the next render call. initModel must run before any geometry exists, and
 * initMaterial must run before a queued texture swap touches the material.
 */
package com.melsatra.insta360.sdk.render.renderer.model.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;

import com.melsatra.insta360.sdk.R;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Stack;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.shaders.FragmentShader;
import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.materials.textures.TextureManager;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

public class SphericalStickerModel extends Object3D implements ISticker, ITouchArea {

    private static final String TAG = "SphericalStickerModel";
    /**
     * Float value of pi, used for ring counts and longitude angles so they stay in float
     * arithmetic.
     */
    private final float pi = 3.1415926535897932384626433832795f;

    private boolean generateTexCoords = true;
    private boolean useColors = false;

    /**
     * Bounds in degrees that applyAngle clamps the cap half-angle into; the setters change them
     * without re-clamping the current angle.
     */
    private float minAngle = 5;
    private float maxAngle = 60;

    // 是否需要更新geometry
    private boolean geometryDirty = false;
    // 防止重复初始化材质和模型
    private boolean materialInitialized = false;
    private boolean modelInitialized = false;

    private Object tag;

    private float radius;
    private int segmentsW;
    private ATexture texture;
    private int textureWidth;
    private int textureHeight;
    /**
     * Half-diagonal of the texture in pixels; computeTexCoords uses it as the texture-space radius
     * at the cap rim, e.g. a 200x100 image gives sqrt(100²+50²) ≈ 111.8.
     */
    private float textureScale;
    /**
     * Two floats (u, v) per vertex, in the same order as the vertices written by fillGeometry.
     */
    protected float[] texCoords;
    /**
     * In degrees; setRotationAndUpdate wraps it into 0..360, but the constructor stores the
     * caller's value as given.
     */
    private float rotation;
    /**
     * Half-angle of the cap, measured from its pole at rotationCenter to the rim.
     */
    private float angleRadians;

    // Mutable
    private Matrix4 preMatrix = new Matrix4();
    private Matrix4 postMatrix = new Matrix4();
    /**
     * Counts rendered frames up to 10 and is reset by initMaterial and by each texture swap; the
     * fragment shader receives it as uFrameCounter.
     */
    private int frameCounter = 0;

    private float shaderAlpha = 1;

    protected boolean logoMode = false;
    /**
     * Filled by postTask from any thread and drained by runPendingTasks inside render; every
     * access holds the list's own lock.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public enum State {
        NORMAL, PRESSED
    }

    private State state = State.NORMAL;

    /**
     * Baselines for the two-finger gesture, reset on each second-finger down; startPinchAngle
     * holds the raw slope from fingerSlope.
     */
    private double startPinchDistance;
    private double startPinchAngle;
    private double[] touchDownPosition;

    private enum MultiMode {
        ZOOM, ROTATION
    }

    private MultiMode multiMode;

    /**
     * Direction from the sphere centre to the cap's pole; it starts at +Y, which is where
     * fillGeometry puts the pole.
     */
    protected Vector3 rotationCenter = Vector3.Y.clone();
    private long touchDownTime;

    protected boolean horizontalMirrorImage = false;
    /**
     * Screen position of the sticker's centre, captured on a press-state touch down and used as
     * the drag origin.
     */
    private double[] pressCenter;

    protected String textureOwner;

    /**
     * The angle argument is in degrees. In DEBUG mode the mesh is drawn as white line strips with
     * vertex colours and no texture coordinates.
     */
    public SphericalStickerModel(String textureOwner, float radius, int segmentsW, int textureWidth, int textureHeight, float textureScale, double angle, float rotation, float shaderAlpha, ATexture texture, boolean logoMode) {
        this.logoMode = logoMode;
        this.textureOwner = textureOwner;
        this.radius = radius;
        this.segmentsW = segmentsW;
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.textureScale = textureScale;
        this.shaderAlpha = shaderAlpha;
        this.angleRadians = (float) Math.toRadians(angle);
        this.rotation = rotation;
        Log.i(TAG, "mSegmentsW:" + this.segmentsW + " mAngle:" + angle + " rotation:" + this.rotation + " :" + this.hashCode());
        if (DEBUG) {
            mDrawingMode = GLES20.GL_LINE_STRIP;
            generateTexCoords = false;
            useColors = true;
            setTransparent(false);
            setColor(0xffffff);
        }
    }

    @Override
    public void setTag(Object obj) {
        tag = obj;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public ATexture getTexture() {
        return texture;
    }

    public void setShaderAlpha(float alpha) {
        shaderAlpha = alpha;
    }

    public float getShaderAlpha() {
        return shaderAlpha;
    }

    public float getRotation() {
        return rotation;
    }

    // -179f ~ 180f
    public float getCenterTheta() {
        // Azimuth of rotationCenter in the XZ plane, from atan2(z, x), e.g. a centre of (0,0,1)
        // gives 90 and (-1,0,0) gives 180.
        return (float) Math.toDegrees(Math.atan2(rotationCenter.z, rotationCenter.x));
    }

    public void setHorizontalMirrorImage(boolean enable) {
        horizontalMirrorImage = enable;
    }

    public boolean isHorizontalMirrorImage() {
        return horizontalMirrorImage;
    }

    @Override
    public boolean isLogoMode() {
        return logoMode;
    }

    /**
     * Clamps into [minAngle, maxAngle], so with the defaults 70 becomes 60 and 2 becomes 5. Every
     * branch sets geometryDirty, because the ring count depends on the angle and updateVertices
     * must then replace the index buffer too.
     */
    protected void applyAngle(double angle) {
        Log.i("SphericalSticker", "angle:" + angle);
        if (angle >= minAngle && angle <= maxAngle) {
            this.angleRadians = (float) Math.toRadians(angle);
            geometryDirty = true;
        } else if (angle < minAngle) {
            this.angleRadians = (float) Math.toRadians(minAngle);
            geometryDirty = true;
        } else {
            this.angleRadians = (float) Math.toRadians(maxAngle);
            geometryDirty = true;
        }
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    /**
     * Applies the clamped angle, tells the listener the clamped value in degrees, and flags
     * vertices and UVs dirty so updateVertices and updateUVs rebuild the buffers for the new ring
     * count.
     */
    public synchronized void setAngleAndUpdate(double angle) {
        applyAngle(angle);
        if (touchAreaListener != null) {
            touchAreaListener.onChangeAngle(this, Math.toDegrees(angleRadians));
        }
        setVerticesDirty(true);
        setUVsDirty(true);
    }

    public double getAngle() {
        return Math.toDegrees(angleRadians);
    }

    @Override
    public void initMaterial() {
        // Guard so repeated calls don't build a second material or shader pair.
        if (!materialInitialized) {
            frameCounter = 0;
            materialInitialized = true;
            VertexShader vertexShader = new VertexShader(R.raw.simple_vertex_shader);
            FragmentShader fragmentShader = new FragmentShader(R.raw.simple_logo_shader) {

                // Runs each time the material is applied, so the frame counter, alpha and mirror
                // flag set from other methods reach the shader on the next draw.
                @Override
                public void applyParams() {
                    super.applyParams();
                    setUniform1i("uFrameCounter", frameCounter);
                    setUniform1f("uAlpha", shaderAlpha);
                    setUniform1i("uHorizontalMirrorImage", horizontalMirrorImage ? 1 : 0);
                    setUniform1i("uTest", 0);
                }
            };

            Material material = new Material(textureOwner, vertexShader, fragmentShader);
            vertexShader.setNeedsBuild(false);
            fragmentShader.setNeedsBuild(false);

            material.setColorInfluence(0);
            material.setColor(0);
            // A failed addTexture is only printed, and the material is left without this texture.
            try {
                material.addTexture(texture);
            } catch (ATexture.TextureException e) {
                e.printStackTrace();
            }

            setMaterial(material);
        }
    }

    @Override
    public ATexture updateTexture(Context context, int resourceId) {
        int[] size = StickerFactory.getImageOptions(context, resourceId);
        final float textureScale = (float) (Math.sqrt(size[0] / 2D * size[0] / 2D + size[1] / 2D * size[1] / 2D));
        // The timestamp suffix gives each replacement texture its own name within the owner's
        // texture set.
        Texture newTexture = new Texture(textureOwner, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeResource(context.getResources(), resourceId));
        newTexture.shouldRecycle(true);
        this.textureScale = textureScale;
        textureWidth = size[0];
        textureHeight = size[1];
        replaceTexture(newTexture);
        return newTexture;
    }

    public ATexture updateTexture(Bitmap bitmap) {
        int[] size = new int[]{bitmap.getWidth(), bitmap.getHeight()};
        final float textureScale = (float) (Math.sqrt(size[0] / 2D * size[0] / 2D + size[1] / 2D * size[1] / 2D));
        Texture newTexture = new Texture(textureOwner, "sticker_s_" + System.currentTimeMillis(), bitmap);
        newTexture.shouldRecycle(true);
        this.textureScale = textureScale;
        textureWidth = size[0];
        textureHeight = size[1];
        replaceTexture(newTexture);
        return newTexture;
    }

    @Override
    public ATexture updateTexture(String path) {
        int[] size = StickerFactory.getImageOptions(path);
        final float textureScale = (float) (Math.sqrt(size[0] / 2D * size[0] / 2D + size[1] / 2D * size[1] / 2D));
        Texture newTexture = new Texture(textureOwner, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeFile(path));
        newTexture.shouldRecycle(true);
        this.textureScale = textureScale;
        textureWidth = size[0];
        textureHeight = size[1];
        replaceTexture(newTexture);
        return newTexture;
    }

    @Override
    public ATexture updateTexture(ATexture aTexture, int width, int height) {
        int[] size = new int[]{width, height};
        final float textureScale = (float) (Math.sqrt(size[0] / 2D * size[0] / 2D + size[1] / 2D * size[1] / 2D));
        aTexture.shouldRecycle(true);
        this.textureScale = textureScale;
        textureWidth = size[0];
        textureHeight = size[1];
        replaceTexture(aTexture);
        return aTexture;
    }

    /**
     * Defers the swap into pendingTasks, so the material and TextureManager are changed inside
     * render rather than on the caller's thread. The old texture is reset and removed from the
     * owner's manager only after the new one is attached. UVs are then recomputed for the new
     * size, and frameCounter restarts at 0.
     */
    private void replaceTexture(final ATexture newTexture) {
        postTask(new Runnable() {
            @Override
            public void run() {
                ATexture oldTexture = texture;

                getMaterial().clearTexture();
                try {
                    texture = newTexture;
                    getMaterial().addTexture(texture);
                } catch (ATexture.TextureException e) {
                    e.printStackTrace();
                }

                if (oldTexture != null) {
                    TextureManager.getInstance(textureOwner).taskReset(oldTexture);
                    oldTexture.shouldRecycle(true);
                    TextureManager.getInstance(textureOwner).removeTexture(oldTexture);
                }
                updateUVs();
                frameCounter = 0;
            }
        });
    }

    /**
     * Wraps into 0..360, e.g. -30 gives 330 and 400 gives 40; values below -360 stay negative,
     * since Java's % keeps the sign. In logo mode rotation is applied through the UVs (see
     * computeTexCoords); otherwise it reorients the object around its current centre.
     */
    public void setRotationAndUpdate(float rotation) {
        this.rotation = (rotation + 360F) % 360F;
        if (touchAreaListener != null) {
            touchAreaListener.onChangeRotation(this, this.rotation);
        }
        if (logoMode) {
            setUVsDirty(true);
        } else {
            setRotationCenter(rotationCenter);
        }
    }

    // 让贴纸朝向以给定点为中心的球面位置
    public void setRotationCenter(Vector3 center) {
        // The centre is cloned so that later changes to the caller's vector do not move the
        // sticker.
        this.rotationCenter = center.clone();
        if (logoMode) {
            // Logo mode turns +Y onto the centre and then applies a 90° turn about Y; rotation is
            // not used here.
            Quaternion q = Quaternion.createFromRotationBetween(Vector3.Y, rotationCenter);
            q.multiplyLeft(new Quaternion().fromAngleAxis(Vector3.Y, 90));
            this.setOrientation(q);
            return;
        }
        Log.i("eeeeee", "center:" + center);
        // Turns the centre onto +Y, then spins about the centre axis by -rotation - centerTheta +
        // azimuth. For example, centre (1,0,0) with rotation 30 gives -30 - 90 + 0 = -120°. At the
        // exact poles (0,±1,0) both centerTheta and the azimuth are 0, so the spin is just
        // -rotation.
        Quaternion q = Quaternion.createFromRotationBetween(rotationCenter, Vector3.Y);
        float centerTheta = 90;
        if (rotationCenter.x == 0 && rotationCenter.z == 0 && Math.abs(rotationCenter.y) == 1) {
            centerTheta = 0;
        }
        q.multiply(new Quaternion().fromAngleAxis(rotationCenter, -rotation - centerTheta + getCenterTheta()));
        this.setOrientation(q);
    }

    /**
     * Takes one task at a time under the lock and runs it outside the lock, so a task may post
     * further tasks without deadlock. Those later tasks also run before the loop stops on an empty
     * queue.
     */
    private void runPendingTasks() {
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                task = pendingTasks.poll();
            }

            if (task == null)
                break;

            task.run();
        }
    }

    private boolean postTask(Runnable task) {
        synchronized (pendingTasks) {
            return pendingTasks.offer(task);
        }
    }

    @Override
    public synchronized Stack<Vector3> object3DToScreenRect(int[] dimensions, float depth) {
        if (logoMode) {
            return null;
        }
        return super.object3DToScreenRect(dimensions, depth);
    }

    @Override
    public void initModel(final RenderModel renderModel) {
        if (!modelInitialized) {
            this.preMatrix = renderModel.getPreMatrix().clone();
            this.postMatrix = renderModel.getPostMatrix().clone();
            Log.i("vec", "mAngle:" + angleRadians);
            buildGeometry();
            modelInitialized = true;
        }
    }

    @Override
    public void render(Camera camera, Matrix4 projMatrix, Matrix4 vMatrix, Matrix4 parentMatrix, Material sceneMaterial) {
        runPendingTasks();
        if (frameCounter < 10) {
            frameCounter++;
        }
        super.render(camera, projMatrix, vMatrix, parentMatrix, sceneMaterial);
    }

    public Matrix4 getPreMatrix() {
        return preMatrix;
    }

    @Override
    public void setPreMatrix(Matrix4 preMatrix) {
        // Stores the reference without cloning, unlike initModel; it only affects geometry filled
        // after this call.
        this.preMatrix = preMatrix;
    }

    @Override
    public void setPostMatrix(Matrix4 postMatrix) {
        this.postMatrix = postMatrix;
    }

    public Matrix4 getPostMatrix() {
        return postMatrix;
    }

    protected void buildGeometry() {
        // Ring count scales with the cap angle so latitude steps match longitude steps, e.g. 30°
        // (0.5236 rad) with segmentsW 48 gives 0.1667 × 24 = 4 rings, each 7.5°, the same as
        // 360/48.
        int segmentsH = (int) (angleRadians / pi * segmentsW / 2);
        int vertexCount = (segmentsW + 1) * (segmentsH + 1);
        // Sized for two triangles per quad; the ring at latitude 1 writes only one triangle per
        // quad (when segmentsH > 1), so the remaining entries stay 0.
        int indexCount = segmentsW * 2 * segmentsH * 3;

        float[] vertices = new float[3 * vertexCount];
        float[] normals = new float[3 * vertexCount];
        int[] indices = new int[indexCount];

        fillGeometry(segmentsH, vertices, normals, indices);

        // In DEBUG mode texCoords stays unset, and setData receives whatever array it last held.
        if (generateTexCoords)
            allocateTexCoords(segmentsH, vertexCount * 2);
        float[] colors = null;
        if (useColors) {
            colors = new float[vertexCount * 4];
            for (int i = 0; i < colors.length; i += 4) {
                colors[i] = 1.0F;
                colors[(i + 1)] = 1.0F;
                colors[(i + 2)] = 1.0F;
                colors[(i + 3)] = 1.0F;
            }
        }
        // Texture coordinates use stream draw because texture swaps and logo rotations rewrite
        // them; the other buffers change only when the angle changes.
        setData(vertices, GLES20.GL_STATIC_DRAW, normals, GLES20.GL_STATIC_DRAW, texCoords, GLES20.GL_STREAM_DRAW, colors, GLES20.GL_STATIC_DRAW, indices, GLES20.GL_STATIC_DRAW, true);
    }

    /**
     * Builds rows of segmentsW+1 vertices from the pole (theta 0) to the rim, with the last vertex
     * of each row repeating the first at phi 2π, so the UV seam has separate vertices. Each point
     * starts with its pole on +Z as (x, z, y0), is turned 180° about Y, and is stored as (x, -z,
     * y). The pole (0,0,r) thus becomes (0,0,-r) and is stored at (0,r,0), on +Y. Normals are the
     * stored positions divided by radius.
     */
    private void fillGeometry(int segmentsH, float[] vertices, float[] normals, int[] indices) {
        int i = 0;
        int index = 0;
        int t = this.segmentsW + 1;
        float izr = 1f / radius;
        Matrix4 matrix4 = new Matrix4();
        matrix4.rotate(Vector3.Axis.Y, 180);
        matrix4 = matrix4.inverse();
        Matrix4 preMatrix = this.preMatrix.clone().inverse();
        Matrix4 postMatrix = this.postMatrix.clone().inverse();

        for (int latitude = 0; latitude <= segmentsH; latitude++) {
            float theta = (float) (angleRadians * latitude / segmentsH);
            float sinTheta = (float) Math.sin(theta);
            float cosTheta = (float) Math.cos(theta);
            float y0 = radius * cosTheta;
            float zx0 = radius * sinTheta;

            for (int longitude = 0; longitude <= this.segmentsW; longitude++) {
                float phi = 2 * pi * longitude / segmentsW;
                float sinPhi = (float) Math.sin(phi);
                float cosPhi = (float) Math.cos(phi);
                float x = cosPhi * zx0;
                float z = sinPhi * zx0;

                Vector3 vec = new Vector3(x, z, y0);
                matrix4.rotateVector(vec);
                // In logo mode the cap is also rotated by the inverse post matrix and then the
                // inverse pre matrix copied from the render model.
                if (logoMode) {
                    postMatrix.rotateVector(vec);
                    preMatrix.rotateVector(vec);
                }
                normals[i] = (float) vec.x * izr;
                vertices[i++] = (float) vec.x;
                normals[i] = (float) -vec.z * izr;
                vertices[i++] = (float) -vec.z;
                normals[i] = (float) vec.y * izr;
                vertices[i++] = (float) vec.y;

                if (longitude > 0 && latitude > 0) {
                    // a and b lie in the current ring at this and the previous longitude, while c
                    // and d lie in the ring before; e.g. with t = 49 at latitude 1, longitude 1
                    // they are 50, 49, 0 and 1.
                    int a = t * latitude + longitude;
                    int b = t * latitude + (longitude - 1);
                    int c = t * (latitude - 1) + (longitude - 1);
                    int d = t * (latitude - 1) + longitude;

                    // Checked before latitude 1, so a one-ring cap still gets both triangles per
                    // quad.
                    if (latitude == segmentsH) {
                        indices[index++] = a;
                        indices[index++] = b;
                        indices[index++] = c;
                        indices[index++] = a;
                        indices[index++] = c;
                        indices[index++] = d;
                    } else if (latitude == 1) {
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
    }

    @Override
    public boolean contains(int[] surfaceParams, float x, float y, Vector3 rayPoint) {
        if (logoMode) {
            return false;
        }
        double theta = 0;
        try {
            theta = getCenterPointAngle(rayPoint);
        } catch (Exception e) {
            return false;
        }
        // 正方形是正切内圈就行了
        return theta <= getAngle() * Math.sqrt(2) / 2;
    }

    /**
     * Uses only x and y. Edges are a-b, a-c, b-d and c-d, so a and d are opposite corners, as in
     * a=(0,0), b=(1,0), c=(0,1), d=(1,1). A point inside makes the four triangle areas add up to
     * the quad's area; the two sums may differ by less than 1.
     */
    public static boolean pInQuadrangle(Vector3 a, Vector3 b, Vector3 c, Vector3 d, Vector3 p) {    // a,b,c,d为形成四边形的顶点
        double dTriangle = triangleArea(a, b, p) + triangleArea(a, c, p) + triangleArea(b, d, p) + triangleArea(c, d, p);
        double dQuadrangle = triangleArea(a, b, c) + triangleArea(b, c, d);
        Log.i("uuuu", "dTriangle:" + dTriangle + " dQuadrangle:" + dQuadrangle);
        return Math.abs(dTriangle - dQuadrangle) < 1;
    }

    private static double triangleArea(Vector3 a, Vector3 b, Vector3 c) {
        // Shoelace formula on x and y with z ignored, e.g. (0,0), (2,0), (0,2) gives (2·2)/2 = 2.
        return Math.abs((a.x * b.y + b.x * c.y + c.x * a.y - b.x * a.y - c.x * b.y - a.x * c.y) / 2);
    }

    @Override
    public int onAreaTouched(MotionEvent event, RenderModel renderModel, int[] dimensions) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (state == State.PRESSED) {
                    if (touchAreaListener != null) {
                        touchAreaListener.onAreaTouch(this);
                    }
                    Stack<Vector3> screenRect = object3DToScreenRect(dimensions, rotation);
                    pressCenter = getScreenRectCenterPoint(screenRect);
                    touchDownPosition = new double[]{event.getX(), event.getY()};
                } else if (state == State.NORMAL) {
                    touchDownTime = System.currentTimeMillis();
                    touchDownPosition = new double[]{event.getX(), event.getY()};
                    return 2;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL: {
                if (state == State.PRESSED) {
                    // Without a centre recorded on the down event, drag events are ignored.
                    if (pressCenter == null) {
                        break;
                    }
                    double offsetX = event.getX() - touchDownPosition[0];
                    double offsetY = event.getY() - touchDownPosition[1];
                    // The shifted screen point is projected into 3D; only a two-entry result is
                    // used, its second entry is mapped into local space and normalized, and it
                    // becomes the new centre.
                    Stack<Vector3> screen3DStack = renderModel.screenPointTo3D(pressCenter[0] + offsetX, pressCenter[1] + offsetY, dimensions);
                    if (screen3DStack != null && screen3DStack.size() == 2) {
                        Vector3 v = screen3DStack.get(1).clone();
                        transformVector(v);
                        // A zero offset skips reorienting, but the model matrix is still
                        // recalculated and the listener still gets the centre.
                        if (offsetX != 0 || offsetY != 0) {
                            setRotationCenter(v);
                        }
                        calculateModelMatrix(getParentMatrix());
                        if (touchAreaListener != null) {
                            touchAreaListener.onChangeRotationCenter(this, v);
                        }
                    }
                } else {
                    // A tap means an up within 300 ms and under 10 px from the down, e.g. down
                    // (100,100) and up (106,108) is exactly 10 px away and does not count.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && System.currentTimeMillis() - touchDownTime < 300
                            && distanceToTouch(event, touchDownPosition[0], touchDownPosition[1]) < 10) {
                        Stack<Vector3> screen3DStack = renderModel.screenPointTo3D(event.getX(), event.getY(), dimensions);
                        // The ray point goes to contains only when the projection returned two
                        // entries; otherwise null is passed.
                        if (screen3DStack != null && screen3DStack.size() > 0
                                && contains(dimensions,
                                event.getX(), event.getY(),
                                screen3DStack.size() == 2 ? screen3DStack.get(1) : null)) {
                            state = State.PRESSED;
                            if (touchAreaListener != null) {
                                touchAreaListener.onAreaTouch(this);
                                touchAreaListener.onSelected(this);
                            }
                        }
                    }
                    return 2;
                }
                break;
            }
            // Pointer events are handled by onAreaMultiTouched, so here they only fall through to
            // return 1.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                return 1;
        }
        return 1;
    }

    /**
     * Straight-line distance from the given point; if reading the event fails, that component
     * stays 0.
     */
    private double distanceToTouch(MotionEvent event, double x, double y) {
        double dx = 0;
        double dy = 0;
        try {
            dx = event.getX() - x;
            dy = event.getY() - y;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public void setUnselected() {
        state = State.NORMAL;
    }

    public void setSelected() {
        state = State.PRESSED;
    }

    @Override
    public boolean onAreaMultiTouched(MotionEvent ev) {
        if (state == State.NORMAL) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                startPinchDistance = fingerDistance(ev);
                startPinchAngle = fingerSlope(ev);
                multiMode = null;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                multiMode = null;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (multiMode == null) {
                    double distanceRatio = fingerDistance(ev) / startPinchDistance;
                    double angleRatio = Math.toDegrees(Math.atan(fingerSlope(ev))) / Math.toDegrees(Math.atan(startPinchAngle));
                    if (Math.abs(distanceRatio - 1) > Math.abs(angleRatio - 1)) {
                        multiMode = MultiMode.ZOOM;
                        zoom(ev);
                    } else {
                        multiMode = MultiMode.ROTATION;
                        rotateByFingers(ev);
                    }
                } else if (multiMode == MultiMode.ZOOM) {
                    zoom(ev);
                } else {
                    rotateByFingers(ev);
                }
                break;
            }
        }
        return true;
    }

    /**
     * The new angle is the old one times the distance ratio, e.g. 30° with fingers moving 200→220
     * gives 33°. It is capped at 180 here and then clamped by applyAngle. The baseline moves on so
     * each step is relative to the last.
     */
    private void zoom(MotionEvent ev) {
        double currentPinchDistance = fingerDistance(ev);
        double distanceRatio = currentPinchDistance / startPinchDistance;
        double angle = getAngle() * distanceRatio;
        setAngleAndUpdate(angle > 180 ? 180 : angle);
        startPinchDistance = currentPinchDistance;
    }

    /**
     * atan keeps angles within -90..90, so when the finger line crosses vertical the difference
     * jumps by nearly 180. Steps above 120° are dropped, but the baseline still updates. For
     * example, slope 1 (45°) to slope 1.732 (60°) adds 15°.
     */
    private void rotateByFingers(MotionEvent ev) {
        double currentSlope = fingerSlope(ev);
        double currentAngle = Math.toDegrees(Math.atan(currentSlope));
        double lastAngle = Math.toDegrees(Math.atan(startPinchAngle));
        double diffAngle = currentAngle - lastAngle;
        if (Math.abs(diffAngle) <= 120) {
            setRotationAndUpdate((float) (getRotation() + diffAngle));
        }
        startPinchAngle = currentSlope;
    }

    /**
     * Distance between pointers 0 and 1; if reading a pointer fails, that component stays 0.
     */
    private double fingerDistance(MotionEvent ev) {
        double dx = 0;
        double dy = 0;
        try {
            dx = ev.getX(0) - ev.getX(1);
            dy = ev.getY(0) - ev.getY(1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Float division, so a vertical finger line gives ±Infinity, which atan turns into ±90°, and
     * two coincident fingers give NaN.
     */
    private float fingerSlope(MotionEvent ev) {
        float x0 = ev.getX(0);
        float y0 = ev.getY(0);
        float x1 = ev.getX(1);
        float y1 = ev.getY(1);

        return (y1 - y0) / (x1 - x0);
    }

    /**
     * 用父矩阵的逆矩阵旋转该向量并归一化
     */
    public Vector3 transformVector(Vector3 v) {
        // Changes v in place and returns the same object; with no parent matrix, v is returned
        // unchanged and not normalized.
        Log.i("xym", "cccc:" + getParentMatrix());
        if (getParentMatrix() == null) {
            return v;
        }
        getParentMatrix().clone().inverse().rotateVector(v);
        v.normalize();
        return v;
    }

    @Override
    public void updateVertices() {
        int segmentsH = (int) (angleRadians / pi * segmentsW / 2);
        int vertexCount = (segmentsW + 1) * (segmentsH + 1);
        int indexCount = segmentsW * 2 * segmentsH * 3;

        float[] vertices = new float[3 * vertexCount];
        float[] normals = new float[3 * vertexCount];
        int[] indices = new int[indexCount];

        fillGeometry(segmentsH, vertices, normals, indices);

        FloatBuffer buffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        IntBuffer indBuffer;

        buffer.put(vertices).position(0);
        if (geometryDirty) {
            mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), buffer, 0, true);
            mGeometry.setVertices(vertices, true);
            indBuffer = ByteBuffer.allocateDirect(indices.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
            indBuffer.put(indices).position(0);
            mGeometry.changeBufferData(mGeometry.getIndexBufferInfo(), indBuffer, 0, true);
            mGeometry.setIndices(indices, true);
            geometryDirty = false;
        } else {
            mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), buffer, 0);
        }
    }

    @Override
    protected void updateUVs() {
        final int segmentsH = (int) (angleRadians / pi * segmentsW / 2);
        final int vertexCount = (segmentsW + 1) * (segmentsH + 1);
        allocateTexCoords(segmentsH, vertexCount * 2);
        FloatBuffer builtUVBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        builtUVBuffer.put(texCoords);
        mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), builtUVBuffer, 0, true);
    }

    private void allocateTexCoords(int segmentH, int length) {
        texCoords = new float[length];
        computeTexCoords(segmentH);
    }

    /**
     * Gives each vertex the same (theta, phi) as fillGeometry. The distance from the texture
     * centre is theta/angle × textureScale, and the direction is atan2 of the sin/cos parts, which
     * equals phi. In logo mode the direction also turns back by rotation + 90°. The pole maps to
     * (0.5, 0.5), and the rim reaches the image corners. For a 200x100 image, the rim at phi 0
     * gives u = (111.8 + 100)/200 ≈ 1.06, outside 0..1.
     */
    private void computeTexCoords(int segmentsH) {
        int offset = 0;
        for (int latitude = 0; latitude <= segmentsH; latitude++) {
            double theta = (double) latitude / segmentsH * angleRadians;
            double cosTheta = Math.cos(theta);
            double sinTheta = Math.sin(theta);
            for (int longitude = 0; longitude <= segmentsW; longitude++) {
                double phi = (double) longitude / segmentsW * (2 * pi);
                double x0 = sinTheta * Math.cos(phi);
                double z = sinTheta * Math.sin(phi);
                Vector3 vec = new Vector3(x0, z, cosTheta);
                double y;
                if (logoMode) {
                    y = Math.atan2(vec.y, vec.x) - Math.toRadians(rotation + 90);
                } else {
                    y = Math.atan2(vec.y, vec.x);
                }
                double xRadius = theta / angleRadians * textureScale;
                double dx = xRadius * Math.cos(y) + textureWidth / 2D;
                double dy = xRadius * Math.sin(y) + textureHeight / 2D;

                texCoords[offset++] = (float) dx / textureWidth;
                texCoords[offset++] = (float) dy / textureHeight;
            }
        }
    }

    /**
     * May be null; every notification checks it first.
     */
    protected OnTouchAreaListener touchAreaListener;

    public void setOnTouchAreaListener(OnTouchAreaListener touchAreaListener) {
        this.touchAreaListener = touchAreaListener;
    }

    /**
     * Callbacks for taps, selection, and changes to rotation, centre and angle; angle and rotation
     * are reported in degrees.
     */
    public interface OnTouchAreaListener {
        void onAreaTouch(ITouchArea object);

        void onSelected(ITouchArea object);

        void onChangeRotation(ITouchArea object, double rotation);

        void onChangeRotationCenter(ITouchArea object, Vector3 rotationCenter);

        void onChangeAngle(ITouchArea object, double angle);
    }
}
