// Stands in for the QR library's CaptureFragment: a scanner screen without a camera; decode(text) hands in what a camera would read.
package com.evan.qrlibrary.zxing.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evan.qrlibrary.zxing.camera.CameraManager;
import com.evan.qrlibrary.zxing.impl.PermissionListener;

/**
 * The camera counts as open while the fragment is resumed and the camera permission is granted.
 * Without the permission, the RequestPermission is asked once; a denial, or no one to ask, goes to
 * the CameraInitCallBack.
 */
public class CaptureFragment extends Fragment {
    /** Hears that the camera could not be opened. */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private PermissionListener.RequestPermission requestPermission;
    private CameraInitCallBack cameraInitCallBack;
    private boolean asked;
    private boolean cameraOpen;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setPermissionListener(PermissionListener.RequestPermission requestPermission) {
        this.requestPermission = requestPermission;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    /**
     * Hands the scanner the text a camera read from a code, as its decoder would; null stands for
     * a code that could not be read. Throws IllegalStateException while the camera is not open.
     */
    public void decode(String text) {
        if (!cameraOpen) {
            throw new IllegalStateException("the camera is not open");
        }
        if (analyzeCallback == null) {
            return;
        }
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        View preview = getView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        analyzeCallback.onAnalyzeSuccess(frame, text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CameraManager.init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraOpen = true;
        } else if (requestPermission == null) {
            cameraFailed();
        } else if (!asked) {
            asked = true;
            requestPermission.request(new PermissionListener() {
                @Override
                public void onGranted() {
                    cameraOpen = isResumed();
                }

                @Override
                public void onDenied() {
                    cameraFailed();
                }
            });
        }
    }

    @Override
    public void onPause() {
        cameraOpen = false;
        super.onPause();
    }

    private void cameraFailed() {
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(new SecurityException("no camera permission"));
        }
    }
}
