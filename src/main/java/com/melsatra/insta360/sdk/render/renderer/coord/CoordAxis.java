/*
 * Draws one coordinate axis as a set of Line3D children: a main line from the origin, a short
 * cross tick at each 100-unit step, and a two-stroke arrowhead at the tip. Direction and color
 * come from the chosen axis: X is red, Y is green, and any other value is treated as Z and drawn
 * blue. The lines are built on the first render call rather than in the constructor, and the
 * parent Object3D then renders them as ordinary children.
 */
package com.melsatra.insta360.sdk.render.renderer.coord;

import android.graphics.Color;

import java.util.Stack;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.materials.Material;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Line3D;

/**
 * 坐标的坐标轴
 */
public class CoordAxis extends Object3D {

    /**
     * Set in render before the lines are built, so buildAxes runs at most once per instance.
     */
    private boolean initialized = false;
    private String materialName;
    private Vector3.Axis axis;
    /**
     * Number of 100-unit steps; the axis ends at 100 * length.
     */
    private int length;
    private int lineWidth;

    public CoordAxis(String materialName, Vector3.Axis axis, int length, int lineWidth) {
        this.materialName = materialName;
        this.length = length;
        this.axis = axis;
        this.lineWidth = lineWidth;
    }

    /**
     * Adds every line as a child, each with its own Material named materialName. For length 3 on
     * X, the main line runs from 0 to 300, ticks at x = 100 and 200 span y = +25..-25, and arrow
     * strokes run from (300,0,0) to (230,±25,0). With length 0 the loop does nothing and only a
     * zero-length main line is added.
     */
    private void buildAxes() {
        Stack<Vector3> stack;
        Line3D line;
        // 主轴线
        stack = new Stack();
        stack.add(axisPoint(0));
        stack.add(axisPoint(100 * length));
        line = new Line3D(stack, lineWidth, axisColor());
        line.setDoubleSided(true);
        line.setMaterial(new Material(materialName));
        addChild(line);
        // The last step draws the arrowhead instead of a tick, so ticks appear only at steps
        // 1..length-1.
        for (int i = 1; i <= length; i++) {
            if (i == length) {
                stack = new Stack();
                stack.add(axisPoint(100 * i));
                stack.add(tickPoint(100 * (i - 0.7), false));
                line = new Line3D(stack, lineWidth, axisColor());
                line.setDoubleSided(true);
                line.setMaterial(new Material(materialName));
                addChild(line);
                stack = new Stack();
                stack.add(axisPoint(100 * i));
                stack.add(tickPoint(100 * (i - 0.7), true));
                line = new Line3D(stack, lineWidth, axisColor());
                line.setDoubleSided(true);
                line.setMaterial(new Material(materialName));
                addChild(line);
            } else {
                stack = new Stack();
                stack.add(tickPoint(100 * i, false));
                stack.add(tickPoint(100 * i, true));
                line = new Line3D(stack, lineWidth, axisColor());
                line.setDoubleSided(true);
                line.setMaterial(new Material(materialName));
                addChild(line);
            }
        }
    }

    /**
     * Returns the point at distance dis along the axis; any axis other than X or Y falls through
     * to Z.
     */
    private Vector3 axisPoint(double dis) {
        if (axis == Vector3.Axis.X) {
            return new Vector3(dis, 0, 0);
        } else if (axis == Vector3.Axis.Y) {
            return new Vector3(0, dis, 0);
        } else {
            return new Vector3(0, 0, dis);
        }
    }

    /**
     * Returns a point at distance dis along the axis, offset 25 units sideways: sign true gives
     * -25 and false gives +25. The X axis offsets along Y, while Y and Z both offset along X.
     */
    private Vector3 tickPoint(double dis, boolean sign) {
        if (axis == Vector3.Axis.X) {
            if (sign) {
                return new Vector3(dis, -25, 0);
            } else {
                return new Vector3(dis, 25, 0);
            }
        } else if (axis == Vector3.Axis.Y) {
            if (sign) {
                return new Vector3(-25, dis, 0);
            } else {
                return new Vector3(25, dis, 0);
            }
        } else {
            if (sign) {
                return new Vector3(-25, 0, dis);
            } else {
                return new Vector3(25, 0, dis);
            }
        }
    }

    /**
     * Returns red, green or blue for X, Y and the fallback Z case.
     */
    private int axisColor() {
        if (axis == Vector3.Axis.X) {
            return Color.RED;
        } else if (axis == Vector3.Axis.Y) {
            return Color.GREEN;
        } else {
            return Color.BLUE;
        }
    }

    @Override
    public void render(Camera camera, Matrix4 projMatrix, Matrix4 vMatrix, Matrix4 parentMatrix, Material material) {
        // Builds the lines lazily on the first frame. The flag is set first so that a repeat call
        // never adds the lines twice.
        if (!initialized) {
            initialized = true;
            buildAxes();
        }
        super.render(camera, projMatrix, vMatrix, parentMatrix, material);
    }
}
