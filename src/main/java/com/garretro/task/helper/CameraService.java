/*
 * Wraps the MiniCamera library as a process-wide camera controller and turns its callbacks into
 * EventBus messages. getInstance builds the single instance once under a lock, using the
 * application context. It sets a GL render mode and a frame-rate listener that posts code 501.
 * CameraCallback maps each camera event to its own message code from 502 to 508, with a payload
 * object where the event carries data. Subscribers tell events apart by these codes.
 */
package com.garretro.task.helper;

import android.content.Context;
import android.os.Handler;

import com.melsatra.minicamera.Callbacks;
import com.melsatra.minicamera.InfoUpdateListener;
import com.melsatra.minicamera.MiniCamera;
import com.melsatra.minicamera.RecordType;
import com.melsatra.minicamera.exception.CameraIOException;
import com.melsatra.minicamera.exception.UsbIOException;
import com.melsatra.minicamera.render.RenderMethod;
import com.melsatra.minicamera.render.RenderMode;
import com.garretro.base.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class CameraService extends MiniCamera {

    private static final String TAG = "CameraService";
    private static CameraService mInstance = null;
    /**
     * Lock object that guards creation of mInstance in getInstance.
     */
    private static final Object mSynObject = new Object();

    public CameraService(Context context, Callbacks callbacks, Handler handler) {
        super(context, callbacks, handler);
    }

    /**
     * 获取对象
     */
    public static CameraService getInstance(Context context) {
        // Holding the lock across the null check and creation keeps concurrent callers from
        // building two cameras.
        synchronized (mSynObject) {
            if (mInstance != null) {
                return mInstance;
            }
            // The shared instance keeps the application context rather than the caller's, since it
            // outlives any one screen.
            Context applicationContext = context.getApplicationContext();
            // 为MiniCamera创建一个回调处理类
            CameraCallback callbacks = new CameraCallback();
            // 创建相机控制类
            mInstance = new CameraService(applicationContext, callbacks, null);

            // 修改预览渲染模式
            RenderMode renderMode = RenderMode.withGlRenderer(RenderMethod.PlanarKeep);
            mInstance.switchRenderMode(renderMode);

            // 设置帧率更新事件
            mInstance.setInfoUpdateListener(null, new InfoUpdateListener() {
                @Override
                public void onRecordFpsUpdate(int fps) {
                    // Every record frame-rate update is posted with code 501 and the fps value as
                    // payload.
                    EventBus.getDefault().post(new EventMessage<>(501, fps));
                }
            });

            return mInstance;
        }
    }

    /**
     * Reads through the shared mInstance, so getInstance must have run first. If the read throws
     * either camera or USB exception, the trace is printed and an empty string is returned.
     */
    public String getOffset() {
        String cameraOffset = "";
        try {
            cameraOffset = mInstance.readCameraPanoOffset();
        } catch (CameraIOException e) {
            e.printStackTrace();
        } catch (UsbIOException e) {
            e.printStackTrace();
        }
        return cameraOffset;
    }


    // 通知事件
    public static class PhotoCapturedEvent {
        public int error; // 错误码
        public String path; // 照片路径
        public PhotoCapturedEvent(int error, String path) {
            this.error = error;
            this.path = path;
        }
    }

    public static class StillImageCapturedEvent {
        public int error; // 错误码
        public String path; // 照片路径
        public StillImageCapturedEvent(int error, String path) {
            this.error = error;
            this.path = path;
        }

    }

    /**
     * Carries the library's onError arguments unchanged to subscribers of code 503.
     */
    public static class ErrorEvent {
        public ErrorEvent(int error, int data, String description) {
            this.error = error;
            this.data = data;
            this.description = description;
        }

        public int error;
        public int data;
        public String description;
    }


    /**
     * Stateless bridge: each callback posts one EventMessage on the default EventBus and returns.
     */
    private static class CameraCallback implements Callbacks {

        @Override
        public void onOpenComplete() {
            // 相机打开完成
            EventBus.getDefault().post(new EventMessage<>(502));
        }

        @Override
        public void onError(int err, int data, String description) {
            ErrorEvent errorEvent = new ErrorEvent(err, data, description);
            EventBus.getDefault().post(new EventMessage<>(503, errorEvent));
        }

        @Override
        public void onDetached() {
            // 相机断开
            EventBus.getDefault().post(new EventMessage<>(504));
        }

        @Override
        public void onRecordComplete(RecordType type, String path) {
            // 录像完成
            EventBus.getDefault().post(new EventMessage<>(505));
        }

        @Override
        public void onRecordError(int err, RecordType type, String path) {
            // 录像中出现错误
            EventBus.getDefault().post(new EventMessage<>(506, -1));
        }

        @Override
        public void onPhotoCaptured(int err, String path) {
            // The error code and path travel together so subscribers can check success before
            // using the path.
            PhotoCapturedEvent photoCapturedEvent = new PhotoCapturedEvent(err, path);
            EventBus.getDefault().post(new EventMessage<>(507, photoCapturedEvent));
        }

        @Override
        public void onStillImageCaptured(int err, String path) {
            StillImageCapturedEvent stillImageCapturedEvent = new StillImageCapturedEvent(err, path);
            EventBus.getDefault().post(new EventMessage<>(508, stillImageCapturedEvent));
        }
    }
}
