// Stands in for the camera SDK's MiniCamera (a device stand-in that lets the code run, doing no native calls):
// a USB device of a supported vendor opens, streams nothing, and a still capture writes a plain JPEG.
package com.melsatra.minicamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.melsatra.minicamera.exception.CameraIOException;
import com.melsatra.minicamera.exception.UsbIOException;
import com.melsatra.minicamera.render.RenderMode;

import java.io.FileOutputStream;

public class MiniCamera {
    private static final String OFFSET = "2_960_480_480_0_0_0_2880_480_480_0_0_180_3840_1920_0";
    private final Context mContext;
    private final Callbacks mCallbacks;
    private final Handler mHandler;
    private String mOffset;
    private boolean mOpened;

    public MiniCamera(Context context, Callbacks callbacks, Handler handler) {
        mContext = context;
        mCallbacks = callbacks;
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public void switchRenderMode(RenderMode mode) {
    }

    public void setInfoUpdateListener(Handler handler, InfoUpdateListener listener) {
    }

    public void open(String panoOffset) {
        mOffset = panoOffset;
        UsbManager usb = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usb.getDeviceList().values()) {
            if (device.getVendorId() == 0x2E1A) {
                mOpened = true;
                mHandler.post(mCallbacks::onOpenComplete);
                return;
            }
        }
        mHandler.post(() -> mCallbacks.onError(-401, 0, "Camera Error"));
    }

    public void close() {
        mOpened = false;
    }

    public void setSurface(Surface surface) {
    }

    public void setVideoParam(int width, int height, int fps, int streamFormat, int streamBitrate,
                              TimestampCarryOption timestampCarryOption) {
    }

    public int startStreaming() {
        return mOpened ? 0 : -1;
    }

    public void stopStreaming() {
    }

    public String readCameraPanoOffset() throws CameraIOException, UsbIOException {
        if (!mOpened) throw new UsbIOException("camera not opened");
        return OFFSET;
    }

    public void updatePanoOffset(String offset) {
        mOffset = offset;
    }

    public void captureStillImage(final String path) {
        int err = -1;
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            err = 0;
        } catch (Exception ignored) {
        }
        if (err == 0) CameraImplement.writeOffsetToFile(path, mOffset);
        final int result = err;
        mHandler.post(() -> mCallbacks.onStillImageCaptured(result, path));
    }
}
