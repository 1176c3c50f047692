/*
 * Turns repeated focus calls on a colored plane into focus and dwell-selection events. Callers
 * must call foucs() repeatedly while the plane is targeted, because elapsed time is only checked
 * inside that call, and call unfoucs() when it is left. State moves from UNFOUCS to ONFOUCS on the
 * first call, then to SELECTED once 2000 ms have passed, and after that a reselect fires every
 * further 2000 ms. unfoucs returns to UNFOUCS from either active state, and each transition
 * notifies the matching listener if one is set.
 */
package com.melsatra.insta360.sdk.render.renderer.menu;

import android.util.Log;

import org.rajawali3d.materials.Material;
import org.rajawali3d.primitives.Plane;

public class MenuPlane extends Plane {

    /**
     * Dwell time in milliseconds, compared against differences in System.currentTimeMillis.
     */
    private static final double sFoucsTime = 2000;

    enum STATE {
        UNFOUCS, ONFOUCS, SELECTED
    }

    private STATE mState = STATE.UNFOUCS;

    /**
     * Start of the current dwell period; it is reset when focus starts, on selection and on each
     * reselect.
     */
    private double mStartFoucsTime = 0;

    protected String mOwnerIdentity;

    private OnSelectedLinstener mSelectedLinstener;
    private OnFoucsLinstener mFoucsLinstener;


    /**
     * 浮窗
     */
    public MenuPlane(String identify, float width, float height, double x, double y, double z, int color) {
        // Builds a plane with 10 by 10 segments and a material named after the owner identity.
        super(width, height, 10, 10);
        mOwnerIdentity = identify;
        Material material = new Material(mOwnerIdentity);
        setMaterial(material);
        setColor(color);
        setPosition(x, y, z);
    }

    /**
     * Drops both listeners. State and timer are left unchanged, so later calls simply fire no
     * callbacks.
     */
    public void release() {
        mSelectedLinstener = null;
        mFoucsLinstener = null;
    }

    /**
     * 聚焦
     */
    public void foucs() {
        // Example: a first call at 0 ms focuses, a call at 1500 ms does nothing, one at 2100 ms
        // selects and restarts the timer, and one at 4200 ms reselects.
        if (mState == STATE.UNFOUCS) {
            mState = STATE.ONFOUCS;
            mStartFoucsTime = System.currentTimeMillis();
            if (mFoucsLinstener != null) {
                Log.i("MenuPlane", "foucs");
                mFoucsLinstener.onFoucs(this);
            }
        } else if (mState == STATE.ONFOUCS) {
            // 检测时间是否超过2S
            double delta = System.currentTimeMillis() - mStartFoucsTime;
            if (delta >= sFoucsTime) {
                mState = STATE.SELECTED;
                // 更新点击时间
                mStartFoucsTime = System.currentTimeMillis();

                if (mSelectedLinstener != null) {
                    Log.i("MenuPlane", "onSelected");
                    mSelectedLinstener.onSelected(this);
                }
            }
        } else if (mState == STATE.SELECTED) {
            double delta = System.currentTimeMillis() - mStartFoucsTime;
            if (delta >= sFoucsTime) {
                // 更新点击时间
                mStartFoucsTime = System.currentTimeMillis();
                
                if (mSelectedLinstener != null) {
                    Log.i("MenuPlane", "onReselected");
                    mSelectedLinstener.onReselected(this);
                }
            }
        }
    }

    public void unfoucs() {
        // Leaving from SELECTED reports only onUnselected, not onLostFoucs; leaving from UNFOUCS
        // does nothing.
        if (mState == STATE.ONFOUCS) {
            mState = STATE.UNFOUCS;
            if (mFoucsLinstener != null) {
                Log.i("MenuPlane", "onLostFoucs");
                mFoucsLinstener.onLostFoucs(this);
            }
        } else if (mState == STATE.SELECTED) {
            mState = STATE.UNFOUCS;
            if (mSelectedLinstener != null) {
                Log.i("MenuPlane", "onUnselected");
                mSelectedLinstener.onUnselected(this);
            }
        }
    }

    public void setOnSelectedLinstener(OnSelectedLinstener linstener) {
        mSelectedLinstener = linstener;
    }

    public void setOnFoucsLinstener(OnFoucsLinstener linstener) {
        mFoucsLinstener = linstener;
    }

}
