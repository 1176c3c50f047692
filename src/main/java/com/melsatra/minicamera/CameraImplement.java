/*
 * Drives a USB camera from discovery to streaming, recording and still capture. open() finds a
 * supported device, opens it through AppUsbService, and reports back asynchronously;
 * onDeviceOpenResult then opens the Driver and posts onOpenComplete. startStreaming() starts the
 * driver stream, opens the ImagePipeline for display and starts a CameraReader thread that feeds
 * every frame into the pipeline, and also into a Muxing instance during an original recording. The
 * calls must come in the order open, startStreaming, record or capture, stopStreaming, close,
 * release. The reader thread and the camera thread share the volatile record status, codec data,
 * detach flag and error code, and every user callback is posted to mCBHandler.
 */
package com.melsatra.minicamera;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.melsatra.arcompose.ARCompose;
import com.melsatra.arcompose.H264Parser;
import com.melsatra.arcompose.ImageData;
import com.melsatra.arcompose.ImagePipeline;
import com.melsatra.arcompose.Muxing;
import com.melsatra.arcompose.PlayerBackend;
import com.melsatra.arcompose.RenderWay;
import com.melsatra.insta360.arutils.protobuf.GyroInfo;
import com.melsatra.insta360.arutils.protobuf.PBExtraData;
import com.melsatra.insta360.arutils.protobuf.PBExtraDataOperator;
import com.melsatra.insta360.arutils.protobuf.PBGyroData;
import com.melsatra.insta360.arutils.protobuf.PBGyroDataType;
import com.melsatra.insta360.arutils.protobuf.PBUtils;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.minicamera.appusb.AppUsbService;
import com.melsatra.minicamera.appusb.DeviceFilter;
import com.melsatra.minicamera.appusb.UsbObserver;
import com.melsatra.minicamera.exception.CameraIOException;
import com.melsatra.minicamera.exception.UsbIOException;
import com.melsatra.minicamera.render.RenderMethod;
import com.melsatra.minicamera.render.RenderMode;
import com.melsatra.nativeutils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okio.ByteString;

/**
 * Receives USB detach and open-complete events as a UsbObserver, and pipeline errors, record
 * completion, photo results and info updates as ImagePipeline.Callbacks; each of these is turned
 * into a state change and a posted user callback.
 */
class CameraImplement
extends UsbObserver
implements ImagePipeline.Callbacks{

    private static final String TAG = "MiniCamera";
    private static final boolean TRACE = false;

    private static final boolean DUMP_OUTPUT = false;

    /**
     * Any of these vendor ids makes isDeviceSupport accept a device whatever its interface class,
     * and open() uses them to choose default video and still-image parameters.
     */
    private static final int VENDOR_ID_LG = 0x043e;
    private static final int VENDOR_ID_AIR_TEST = 0x1234;
    private static final int VENDOR_ID_ET = 0x1E4E;
    private static final int VENDOR_ID_AIR_INSTA360 = 0x2E1A;

    /**
     * Camera-thread handler built on the constructor's looper; the pipeline, muxer callbacks and
     * the errors posted by the reader thread run on it.
     */
    private Handler mHandler;
    private Context mContext;
    private Callbacks mCallbacks;
    /**
     * Target of every user callback: the caller's handler if one was given, otherwise mHandler.
     */
    private Handler mCBHandler;

    private AppUsbService mUsbService;
    private UsbDevice mDevice;
    /**
     * Pano offset set by open or updatePanoOffset; it is passed to the pipeline on open, written
     * into finished recordings and unstitched stills, and still stitching needs it to be non-null.
     */
    private String mOffset;
    private Driver mDriver;
    /**
     * Cached by readFwBuildDate and cleared by close, so a different device opened later is read
     * again.
     */
    private String mFwBuildDate;
    /**
     * Volatile because onDetached sets it on the camera thread while CameraReader polls it between
     * frame reads.
     */
    private volatile boolean mDetached;

    /**
     * 8 selects the H.264 path and 7 the MJPEG path in startStreaming and processVideoFrame; any
     * other value still reaches the driver, but the pipeline gets no input format.
     */
    private int mCameraStreamFormat = 8;
    private int mCameraVideoWidth;
    private int mCameraVideoHeight;
    private int mCameraVideoFps;
    /**
     * 12 * 1024 * 1024 = 12,582,912, handed unchanged to Driver.startStreaming.
     */
    private int mCameraStreamBitrate = 12 * 1024 * 1024;
    /**
     * NOT_CONTROL sends -1 to the driver and leaves frames stamped with arrival time; only ON
     * enables the stabilizer and the camera-clock offset.
     */
    private TimestampCarryOption mTimestampCarryOption = TimestampCarryOption.NOT_CONTROL;
    private int mStillImageFormat = 0;
    /**
     * -1 marks still size as unset unless the vendor defaults or setStillImageParam fill it in.
     */
    private int mStillImageWidth = -1;
    private int mStillImageHeight = -1;
    /**
     * Private copy made in setGyroRebaseMatrix and handed to each new Stabilizer.
     */
    private float[] mGyroRebaseMatrix;
    private CameraReader mCameraReader;
    /**
     * System.nanoTime minus camera clock in ns, measured once per startStreaming;
     * getFrameSystemTimestamp adds it to every frame timestamp.
     */
    private long mCameraTimeOffsetNs;
    private Muxing mMuxing;
    private Stabilizer mStabilizer;
    /**
     * Written by the reader thread for every IDR (H.264) or every frame (MJPEG) and read through
     * getLatestIDRFrame from other threads; stopStreaming clears it.
     */
    private volatile ByteBuf mLatestIDRFrame;
    /**
     * Starts as a default listener so onPipelineInfo has a target before setInfoUpdateListener is
     * called.
     */
    private InfoUpdateListener mInfoUpdateListener = new InfoUpdateListener();
    private Handler mInfoHandler;

    private ImagePipeline mImagePipeline;

    /**
     * Moves Idle to Recording on start, Recording to Stopping on stopRecord, Stopping to Idle on
     * completion, and Recording or Stopping to Error on a record error; resetRecord returns any
     * state to Idle, and an original record can also go straight from Idle to Error when codec
     * data never arrives.
     */
    private enum RecordStatus {
        Idle,
        Recording,
        Stopping,
        Error
    };
    /**
     * Volatile because the reader thread checks for Recording before posting frames to the muxer.
     */
    private volatile RecordStatus mRecordStatus = RecordStatus.Idle;

    private boolean mStreaming;
    private boolean mGyroStabilizerAvailable;
    private boolean mGyroStabilizerApplied;
    private boolean mSuggestApplyGyroStabilizer;
    private boolean mWithoutYawRotation;
    /**
     * Origin records the camera's H.264 through Muxing; ReEncoded records through the
     * ImagePipeline. stopRecord, resetRecord and onRecordComplete branch on it.
     */
    private RecordType mRecordType;
    /**
     * Once set, open() keeps the caller's values instead of overwriting them with vendor defaults.
     */
    private boolean mCameraVideoParamSetByUser;
    private boolean mCameraStillImageParamSetByUser;

    private boolean mReleased;
    /**
     * Set by takePhoto and cleared in onPipelineImageCaptured; while it is true switchRenderMode
     * refuses to reopen the pipeline.
     */
    private boolean mImageCapturing;
    private boolean mUseAudioRecorder;

    /**
     * Goes from Idle to Opening in open(), then to OpenComplete or Error; only close() puts it
     * back to Idle.
     */
    private enum OpenState {
        Idle,
        Opening,
        OpenComplete,
        Error
    }
    private OpenState mOpenState = OpenState.Idle;

    private Surface mSurface;
    private RenderMode mRenderMode = RenderMode.withGlRenderer(RenderMethod.DualFishEyeStitchingPlanar);
    /**
     * Codec config for the stream: SPS/PPS taken from the parser at the first IDR for H.264, an
     * empty array for MJPEG, null until then; startOriginalRecord waits for it and stopStreaming
     * clears it.
     */
    private volatile byte[] mVideoExtradata;
    /**
     * Render mode of the current re-encoded recording; finishRecordFile and info key 3 compare it
     * with PlanarKeep to decide on gyro metadata.
     */
    private RenderMode mRecordRenderMode;
    /**
     * An original recording drops frames until this becomes true at the first IDR, so the muxed
     * file starts on a key frame.
     */
    private volatile boolean mRecordIDRFrameSent;
    private String mRecordPath;
    /**
     * Keeps only the first error: onError ignores later codes, CameraReader stops once it is
     * non-zero, and close resets it to 0.
     */
    private volatile int mRunningError;

    /**
     * Shared by getDevice and addObserver, so device lookup and detach events go through the same
     * vendor and class test.
     */
    private DeviceFilter mDeviceFilter = new DeviceFilter(){

        @Override
        public boolean filter(UsbDevice device) {

            return isDeviceSupport(device);
        }
    };

    /**
     * The pipeline is created once here and reused across open/close cycles; only release() frees
     * it. useMediaCodecPlayer picks the MediaCodecPlayer backend, otherwise ARPlayer.
     */
    public CameraImplement(Looper looper,
                           Context context,
                           Callbacks callbacks,
                           Handler cbHandler,
                           boolean useMediaCodecPlayer) {

        Log.i(TAG,"minicamera created");

        mHandler = new Handler(looper);
        mContext = context;
        mCallbacks = callbacks;
        if (cbHandler != null) {

            Log.i(TAG,"camera callback run on caller's handler thread: "
                    + cbHandler.getLooper().getThread().getName());
            mCBHandler = cbHandler;
        }else {

            Log.i(TAG,"camera callback run on camera thread");
            mCBHandler = mHandler;
        }

        PlayerBackend backend;
        if (useMediaCodecPlayer) {

            backend = PlayerBackend.MediaCodecPlayer;
        }else {

            backend = PlayerBackend.ARPlayer;
        }

        mImagePipeline = new ImagePipeline(
                mContext,
                backend,
                this,
                mHandler);

    }

    /**
     * Uses the MediaCodecPlayer backend.
     */
    public CameraImplement(Looper looper, Context context, Callbacks callbacks, Handler cbHandler) {

        this(looper, context, callbacks, cbHandler, true);
    }

    /**
     * Gives the UsbObserver base the camera-thread handler.
     */
    @Override
    public Handler getHandler() {

        return mHandler;
    }

    /**
     * If the caller never called release, finalization closes the device and frees the pipeline.
     */
    @Override
    protected void finalize() throws Throwable {

        if(!mReleased) {

            this.release();
        }

        super.finalize();
    }

    /**
     * With a null handler the listener runs directly on whichever thread calls onPipelineInfo.
     */
    public void setInfoUpdateListener(Handler handler, InfoUpdateListener listener) {

        mInfoHandler = handler;
        mInfoUpdateListener = listener;
    }

    /**
     * While streaming the offset reaches the running pipeline at once; otherwise it is only stored
     * and used at the next pipeline open or file metadata write.
     */
    public void updatePanoOffset(String offset) {

        Log.i(TAG,"update pano offset: " + offset);

        if (mStreaming) {

            mImagePipeline.updatePanoOffset(offset);
        }

        mOffset = offset;
    }

    public void setSurface(Surface surface) {

        Log.i(TAG,"set surface: " + surface);
        mSurface = surface;
        mImagePipeline.setSurface(mSurface);
    }

    public Surface getSurface() {

        Log.i(TAG,"get surface: " + mSurface);
        return mSurface;
    }

    /**
     * The array is cloned, so later edits to the caller's array have no effect. It reaches a
     * running stabilizer only while streaming with gyro available; otherwise the next
     * startStreaming passes it to the new Stabilizer.
     */
    public void setGyroRebaseMatrix(float[] m) {

        if (m != null) {

            mGyroRebaseMatrix = m.clone();
        }else {

            mGyroRebaseMatrix = null;
        }

        if (mStreaming) {

            if (mGyroStabilizerAvailable) {

                Log.i(TAG,"update gyro rebase matrix");
                mStabilizer.updateGyroRebaseMatrix(mGyroRebaseMatrix);
            }
        }
    }

    // Switch render mode; while streaming, the image pipeline is reopened with the new mode.
    public void switchRenderMode(RenderMode mode) {

        // An equal mode returns at once, so the pipeline is not reopened for no change.
        Log.i(TAG,"switch render mode: " + mode);

        if (mode.equals(mRenderMode)) {
            return;
        }

        // When not streaming the mode is only stored, and the next startStreaming opens the
        // pipeline with it.
        if (!mStreaming) {

            mRenderMode = mode;
            Log.i(TAG,"render mode switched");
            return;
        }

        // Any non-Idle re-encoded record status, Error included, blocks the switch, because the
        // pipeline has to be closed and reopened to change mode.
        if (mRecordType == RecordType.ReEncoded && mRecordStatus != RecordStatus.Idle) {

            Log.e(TAG,"image pipeline is recording, status: " + mRecordStatus);
            throw new IllegalStateException("camera is recording encoded video!");
        }

        if (mImageCapturing) {

            Log.e(TAG,"image pipeline is capturing image");
            throw new IllegalStateException("image pipeline is capturing image!");
        }

        // Close, reattach the surface and open again with the saved offset; the surface has to be
        // set again before open for the new session.
        mRenderMode = mode;
        mImagePipeline.close();
        mImagePipeline.setSurface(mSurface);
        mImagePipeline.open(mOffset, renderMode2RenderWay(mRenderMode));

        Log.i(TAG,"render mode switched");
    }

    @Override
    public void onDeviceDetached(UsbDevice device, DeviceFilter filter) {

        onDetached();
    }

    /**
     * Only device and err are passed on; the actual handling is in onDeviceOpenResult.
     */
    @Override
    public void onDeviceOpenComplete(UsbDevice device,
                                     UsbDeviceConnection conn,
                                     DeviceFilter filter,
                                     int err) {

        onDeviceOpenResult(device, err);
    }

    /**
     * Valid only from Idle. Selects the device, registers for USB events, applies vendor defaults
     * the caller has not overridden, then asks the service to open the device; the result arrives
     * later through onDeviceOpenComplete. With no device the state becomes Error and -401 is
     * posted, and open keeps throwing until close resets the state.
     */
    public void open(String panoOffset) {

        Log.i(TAG,"open camera, version: 4d59c8d");

        if(mOpenState != OpenState.Idle) {

            throw new IllegalStateException("open camera in state: " + mOpenState);
        }
        mOpenState = OpenState.Opening;

        mOffset = panoOffset;

        mUsbService = new AppUsbService(mContext);
        UsbDevice device = mUsbService.getDevice(mDeviceFilter);
        if(device == null) {
            Log.e(TAG,"no device found");
            mOpenState = OpenState.Error;
            notifyError(-401);
            return;
        }
        mUsbService.addObserver(mDeviceFilter, this);

        // For an unknown vendor setVideoParamAccordingVendor only logs, so width, height and fps
        // stay 0 unless setVideoParam was called.
        if (!mCameraVideoParamSetByUser) {

            setVideoParamAccordingVendor(device.getVendorId());
        }

        if (!mCameraStillImageParamSetByUser) {

            setStillImageParamAccordingVendor(device.getVendorId());
        }

        mDevice = device;
        mUsbService.openDevice(device);
    }
    /**
     * Ignores results unless Opening, for example after close. err -900001 is reported as -406,
     * any other non-zero err as -402, and a Driver.open failure as -403; on success the state
     * becomes OpenComplete and onOpenComplete is posted.
     */
    private void onDeviceOpenResult(UsbDevice device, int err) {

        Log.i(TAG,"onDeviceOpenResult");

        if (mOpenState != OpenState.Opening) {

            Log.d(TAG,"onDeviceOpenResult, state: " + mOpenState);
            return;
        }

        if(err != 0) {

            mOpenState = OpenState.Error;
            if(err == -900001) {

                Log.e(TAG,"onDeviceOpenResult, device permission granted");
                notifyError(-406);
            }else {

                Log.e(TAG,"onDeviceOpenResult: device cannot open: " + err);
                notifyError(-402);
            }

            return;
        }
        mDevice = device;

        Log.i(TAG,"init device: " + mDevice);
        mDriver = new Driver(mContext);
        // The driver opens the device by the sysfs path the USB service reports for the opened
        // device.
        err = mDriver.open(mUsbService.getUsbSysPath());
        if(err != 0) {

            mOpenState = OpenState.Error;
            Log.e(TAG,"failed init camera: " + err);
            notifyError(-403);
            return;
        }

        mOpenState = OpenState.OpenComplete;

        notifyComplete();
    }

    /**
     * Throws while a record is Stopping. Otherwise it cancels any record, stops streaming, closes
     * the driver and device, releases the USB service and resets the open state, offset, build
     * date, error and detach flag, so open can run again; the pipeline is kept.
     */
    public void close() {
        if(isNoncancelableTaskRunning()) {

            throw new RuntimeException("close: some noncancelable task running");
        }
        if(mRecordStatus != RecordStatus.Idle) {

            if(mRecordStatus != RecordStatus.Error) {

                Log.i(TAG,"stop streaming, recorder is recording, will cancel, file will be removed");
            }
            resetRecord();
        }

        if(mStreaming) {

            Log.w(TAG,"closing camera, streaming is on, stop it");
            stopStreaming();
        }

        if(mDriver != null) {
            mDriver.close();
            mDriver = null;
        }

        if(mUsbService != null) {

            if(mDevice != null) {
                mUsbService.closeDevice(mDevice);
                mDevice = null;
            }
            mUsbService.release();
            mUsbService = null;
        }

        mOpenState = OpenState.Idle;
        mFwBuildDate = null;
        mOffset = null;
        mRunningError = 0;
        mDetached = false;
    }

    /**
     * Closes first if needed, then frees the pipeline; after this the instance cannot stream
     * again, and getCurrentGyroMatrix throws.
     */
    public void release() {

        Log.i(TAG,"release");

        if(mOpenState != OpenState.Idle) {

            this.close();
        }

        if(mImagePipeline != null) {

            mImagePipeline.release();
            mImagePipeline = null;
        }

        mReleased = true;
    }

    /**
     * Only the first error is stored and reported; later calls return until close clears
     * mRunningError.
     */
    private void onError(final int err) {

        Log.i(TAG,"onError: " + err);
        if(mRunningError != 0){

            Log.i(TAG,"onError, already in error state");
            return;
        }
        mRunningError = err;

        notifyError(err);
    }

    /**
     * Needs OpenComplete. Returns the driver's error code on failure and 0 on success. The carry
     * option maps to -1 (NOT_CONTROL), 1 (ON) or 0 (anything else).
     */
    public int startStreaming() {

        Log.i(TAG,"start streaming");
        if(mOpenState != OpenState.OpenComplete) {

            Log.e(TAG,"start streaming, state: " + mOpenState);
            throw new IllegalStateException("camera not open");
        }

        int timestampCarryFlag;
        if(mTimestampCarryOption == TimestampCarryOption.NOT_CONTROL) {

            timestampCarryFlag = -1;
        }else {

            if (mTimestampCarryOption == TimestampCarryOption.ON) {

                timestampCarryFlag = 1;
            } else {

                timestampCarryFlag = 0;
            }
        }

        // A Stabilizer is created only when frames carry camera timestamps; with any other option
        // the stabilizer is null and cannot be applied.
        if (mTimestampCarryOption == TimestampCarryOption.ON) {

            mGyroStabilizerAvailable = true;
            Log.i(TAG,"stabilizer available");
            mStabilizer = new Stabilizer(mContext, 10000, mGyroRebaseMatrix);
        } else {

            mGyroStabilizerAvailable = false;
            mStabilizer = null;
            Log.i(TAG,"stabilizer not available");
        }
        // Applied only when the caller asked for it through suggestApplyGyroStabilizer and a
        // stabilizer exists.
        if (mSuggestApplyGyroStabilizer && mGyroStabilizerAvailable) {

            Log.i(TAG,"gyro stabilizer applied");
            mGyroStabilizerApplied = true;
            mStabilizer.calculateMatrix(true, mWithoutYawRotation);
        }else {

            mGyroStabilizerApplied = false;
            Log.i(TAG,"gyro stabilizer not applied"
                + "(available ? " + (mGyroStabilizerAvailable ? "yes" : "no")
                + ", suggest on ? " + (mSuggestApplyGyroStabilizer ? "yes" : "no")
                );
        }

        if (mTimestampCarryOption == TimestampCarryOption.ON) {

            // Sample the camera clock a few times and keep the fastest round trip
            long start,end,cost;
            // Up to 10 reads; the loop stops early once a round trip takes at most 5,000,000 ns (5
            // ms). getCameraTime is scaled by 1000, so it returns microseconds.
            long minCost = Long.MAX_VALUE, minStart = 0, minEnd = 0;
            long cameraTimeNs, minCameraTimeNs = 0;
            for (int i = 0; i < 10; i++) {

                start = System.nanoTime();
                cameraTimeNs = mDriver.getCameraTime() * 1000L;
                end = System.nanoTime();
                cost = end - start;
                if (cost < minCost) {

                    minCost = cost;
                    minCameraTimeNs = cameraTimeNs;
                    minStart = start;
                    minEnd = end;
                }
                if (cost <= 5000000) {

                    break;
                }
                Log.i(TAG,"adjust camera time cost " + cost / 1000000.0 + " ms, retry");
            }

            Log.i(TAG,"camera time: " + minCameraTimeNs / 1000L
                    + ", to fetch time, cost " + minCost / (1000 * 1000L) + "ms");
            // The fastest sample's midpoint minus camera time: start 1,000,000,000, end
            // 1,002,000,000 and camera 400,000,000 ns give an offset of 601,000,000 ns.
            mCameraTimeOffsetNs =  (minStart + minEnd) / 2 - minCameraTimeNs;
        }

        // On failure the new stabilizer is released and mStreaming stays false, so stopStreaming
        // and close do nothing to the stream.
        int err = mDriver.startStreaming(
                mCameraStreamFormat,
                mCameraVideoWidth,
                mCameraVideoHeight,
                mCameraVideoFps,
                mCameraStreamBitrate,
                timestampCarryFlag,
                mStillImageFormat,
                mStillImageWidth,
                mStillImageHeight
        );
        if(err != 0) {

            Log.e(TAG,"failed start streaming: " + err);
            if (mStabilizer != null) {

                mStabilizer.release();
                mStabilizer = null;
            }

            return err;
        }
        mStreaming = true;

        Log.i(TAG,"set image pipeline parameters");
        // The pipeline takes the same size and fps the camera was told to send.
        mImagePipeline.setInputWideoResolution(mCameraVideoWidth, mCameraVideoHeight);
        mImagePipeline.setInputFps(mCameraVideoFps);
        if(mCameraStreamFormat == 8) {

            mImagePipeline.setInputFormat("h264");
        }else if (mCameraStreamFormat == 7) {

            mImagePipeline.setInputFormat("mjpeg");
        }
        mImagePipeline.setSurface(mSurface);
        Log.i(TAG,"open image pipeline");
        mImagePipeline.open(mOffset, renderMode2RenderWay(mRenderMode));

        // The reader starts last, so its first putImage finds the pipeline already open.
        mCameraReader = new CameraReader();
        mCameraReader.start();

        return 0;
    }

    /**
     * Does nothing unless open and streaming, and throws while a record is Stopping. The order is:
     * cancel any record, join the reader so no more frames reach the muxer or pipeline, close the
     * pipeline, stop the driver. Codec data is cleared so the next stream waits for fresh SPS/PPS.
     */
    public void stopStreaming() {

        Log.i(TAG,"stop streaming");

        if(mOpenState != OpenState.OpenComplete) {

            Log.e(TAG,"camera not open, no need stop streaming ");
            return;
        }

        if(isNoncancelableTaskRunning()) {

            throw new RuntimeException("stop streaming: record is stopping");
        }

        if(!mStreaming) {

            Log.e(TAG,"camera not steaming, no need stop streaming");
            return;
        }

        if(mRecordStatus != RecordStatus.Idle) {

            if(mRecordStatus != RecordStatus.Error) {

                Log.i(TAG,"stop streaming, recorder is recording, will cancel, file will be removed");
            }
            resetRecord();
        }

        Log.i(TAG,"set camera reader to null: " + mCameraReader.hashCode()
            + "(MiniCamera:" + this.hashCode() + ")");
        mCameraReader.release();
        mCameraReader = null;

        mImagePipeline.close();

        mDriver.stopStreaming();
        mStreaming = false;
        mVideoExtradata = null;
        mLatestIDRFrame = null;
        if (mStabilizer != null) {

            mStabilizer.release();
            mStabilizer = null;
        }
    }

    /**
     * Frame timestamps are microseconds on the camera clock: 5,000,000 us becomes 5,000,000,000
     * ns, and adding an offset of 601,000,000 gives 5,601,000,000. Without carried timestamps the
     * arrival time is used.
     */
    private long getFrameSystemTimestamp(long frameTimestampUs) {

        if (mTimestampCarryOption == TimestampCarryOption.ON) {

            return frameTimestampUs * 1000L + mCameraTimeOffsetNs;
        }else {

            return System.nanoTime();
        }
    }

    /**
     * && binds tighter than ||, so a device passes on any listed vendor id, or when it has at
     * least one interface and interface 0 is of the USB video class.
     */
    private boolean isDeviceSupport(UsbDevice device) {

        int vendorId = device.getVendorId();
        boolean supported = false;
        if (vendorId == VENDOR_ID_ET
                || vendorId == VENDOR_ID_AIR_TEST
                || vendorId == VENDOR_ID_AIR_INSTA360
                || vendorId == VENDOR_ID_LG
                || device.getInterfaceCount() > 0
                && device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {

            supported = true;
        }
        Log.i(TAG,"device support ? " + (supported ? "yes" : "no")
            + ", vendor id: " + vendorId
            + "(" + vendorId + ")"
        );

        return supported;
    }

    /**
     * Stored only; it takes effect at the next startStreaming, and it stops open() from applying
     * vendor defaults.
     */
    public void setVideoParam(int width, int height, int fps, int streamFormat,
                              int streamBitrate, TimestampCarryOption timestampCarryOption) {

        mCameraVideoWidth = width;
        mCameraVideoHeight = height;
        mCameraVideoFps = fps;
        mCameraStreamFormat = streamFormat;
        mCameraStreamBitrate = streamBitrate;
        mTimestampCarryOption = timestampCarryOption;
        mCameraVideoParamSetByUser = true;
    }

    /**
     * Stored for the next startStreaming, and it stops open() from applying vendor still defaults.
     */
    public void setStillImageParam(int format, int width, int height) {

        mStillImageFormat = format;
        mStillImageWidth = width;
        mStillImageHeight = height;
        mCameraStillImageParamSetByUser = true;
    }

    /**
     * ET streams MJPEG (format 7) at 2048x960, AIR ids H.264 at 1920x960 and LG H.264 at
     * 1920x1080, all at 30 fps.
     */
    private void setVideoParamAccordingVendor(int vendorId) {

        if(vendorId == VENDOR_ID_ET){

            mCameraVideoWidth = 2048;
            mCameraVideoHeight = 960;
            mCameraVideoFps = 30;
            mCameraStreamFormat = 7;
            Log.i(TAG,"et, resolution set to: " + mCameraVideoWidth+ "x" + mCameraVideoHeight);
        }else if (vendorId == VENDOR_ID_AIR_TEST
                || vendorId == VENDOR_ID_AIR_INSTA360) {

            mCameraVideoWidth = 1920;
            mCameraVideoHeight = 960;
            mCameraVideoFps = 30;
            mCameraStreamFormat = 8;
            Log.i(TAG,"air, resolution set to: " + mCameraVideoWidth+ "x" + mCameraVideoHeight);
        }else if (vendorId == VENDOR_ID_LG){

            mCameraVideoWidth = 1920;
            mCameraVideoHeight = 1080;
            mCameraVideoFps = 30;
            mCameraStreamFormat = 8;
        } else {

            Log.e(TAG,"unknown camera vendor");
        }
    }

    /**
     * Only the two AIR ids get a 3008x1504 still with format 7; other vendors keep the -1 sizes.
     */
    private void setStillImageParamAccordingVendor(int vendorId) {

        if(vendorId == VENDOR_ID_AIR_TEST
                || vendorId == VENDOR_ID_AIR_INSTA360) {

            mStillImageWidth = 3008;
            mStillImageHeight = 1504;
            mStillImageFormat = 7;
        }
    }

    /**
     * Every notify* method posts to mCBHandler, so user callbacks never run on the reader thread.
     */
    private void notifyComplete() {

        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onOpenComplete();
            }
        });
    }

    private void notifyError(final int err) {

        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onError(err, 0, "Camera Error");
            }
        });
    }

    private void notifyStillImageCaptureResult(final int err, final String path) {

        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onStillImageCaptured(err, path);
            }
        });
    }

    private void notifyRecordComplete(final RecordType recordType, final String path) {

        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onRecordComplete(recordType, path);
            }
        });
    }

    private void notifyRecordError(final int err, final RecordType recordType, final String path) {

        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onRecordError(err, recordType, path);
            }
        });
    }

    /**
     * The driver pass-through methods from here need an open camera, because mDriver is only set
     * in onDeviceOpenResult and is cleared by close.
     */
    public CameraDataLayoutVersion readCameraDataLayoutVersion() throws CameraIOException, UsbIOException {

        Log.i(TAG,"read data layout version");
        return mDriver.readDataLayoutVersion();
    }

    public void writeCameraDataLayoutVersion(CameraDataLayoutVersion v)
            throws CameraIOException, UsbIOException {

        Log.i(TAG,"write data layout version: " + v.major + "." + v.major);
        mDriver.writeDataLayoutVersion(v);
    }

    public void writeCameraPanoOffset(String offset)
            throws CameraIOException, UsbIOException {

        Log.i(TAG,"write offset: " + offset);
        mDriver.writeCameraPanoOffset(offset);
    }

    public String readCameraPanoOffset() throws CameraIOException, UsbIOException {

        Log.i(TAG,"read offset");
        return mDriver.readCameraPanoOffset();
    }

    /**
     * The write-protection call comes after the UUID write; writeCameraSerialInfo does the same
     * with area 4.
     */
    public void writeUUID(String uuid) throws CameraIOException, UsbIOException {

        Log.i(TAG,"write uuid");
        mDriver.writeCameraUUID(uuid);
        mDriver.setWriteProtectionArea(1);
    }

    public String readUUID() throws CameraIOException, UsbIOException {

        Log.i(TAG,"read uuid");
        return mDriver.readCameraUUID();
    }

    public String readCameraSerialInfo() throws CameraIOException, UsbIOException {

        Log.i(TAG,"read serial info");
        return mDriver.readCameraSerialInfo();
    }

    public void writeCameraSerialInfo(String serial) throws CameraIOException, UsbIOException {

        Log.i(TAG,"write serial info: " + serial);
        mDriver.writeCameraSerialInfo(serial);
        mDriver.setWriteProtectionArea(4);
    }

    public String readCameraActivationInfo() throws CameraIOException, UsbIOException {

        Log.i(TAG,"read act data");
        return mDriver.readCameraActivationInfo();
    }

    public void writeCameraActivationInfo(String ActivationInfo)
            throws CameraIOException, UsbIOException {

        Log.i(TAG,"write act data");
        mDriver.writeCameraActivationInfo(ActivationInfo);
    }

    public String readCameraAppData() throws CameraIOException, UsbIOException {

        return mDriver.readCameraAppData();
    }

    public void writeCameraAppData(String appData) throws CameraIOException, UsbIOException {

        mDriver.writeCameraAppData(appData);
    }

    /**
     * Clears the stored offset by writing an empty string, which passes through
     * writeCameraPanoOffset and its logging.
     */
    public void cleanCameraOffsetStorage() throws CameraIOException, UsbIOException {

        Log.i(TAG,"clean camera offset");
        writeCameraPanoOffset("");
    }

    public void cleanCameraSerialNo() throws CameraIOException, UsbIOException {

        Log.i(TAG,"clean camera serial");
        writeCameraSerialInfo("");
    }

    public void readFwVersion(FwVersionInfo fwVer) throws IOException {

        mDriver.readVersion(fwVer);
    }

    /**
     * The first call reads from the driver, and later calls return the cached value until close.
     */
    public String readFwBuildDate() {

        if (mFwBuildDate != null) {

            return mFwBuildDate;
        }

        mFwBuildDate = mDriver.readBuildDate();
        return mFwBuildDate;
    }

    /**
     * Maps the three supported LedColor values to the driver's color codes; any other value throws
     * IllegalArgumentException.
     */
    private int getColorValue(LedColor color) {

        if(color ==  LedColor.Red) {
            return 0x27;
        }else if(color == LedColor.Green) {

            return 0x28;
        }else if(color == LedColor.Blue) {
            return 0x32;
        }else {
            throw  new IllegalArgumentException("led color not support: " + color);
        }
    }
    /**
     * Sends 0x01 with the color code, blink as 1 or 0, and the duration unchanged; ledOff sends
     * 0x00 with no blink and no duration.
     */
    public int ledOn(LedColor color, boolean blink, int duration) {

        return mDriver.ledCtrl(0x01, getColorValue(color), blink? 1 : 0, duration);
    }

    public int ledOff(LedColor color) {

        return mDriver.ledCtrl(0x00, getColorValue(color), 0, 0);
    }

    /**
     * Static, so it changes Driver behavior for every instance.
     */
    public static void setCameraDevMode(boolean enable) {

        Driver.setCameraDevMode(enable);
    }

    /**
     * Passed to the pipeline now and kept for each later original recording's Muxing.
     */
    public void enableRecordAudio(boolean enable) {

        Log.i(TAG,"enable audio ? " + (enable ? "yes" : "no"));
        mImagePipeline.enableRecordAudio(enable);
        mUseAudioRecorder = enable;
    }

    /**
     * Every pipeline error goes through onError whatever isFatal says, so only the first one
     * reaches the user.
     */
    @Override
    public void onPipelineError(ImagePipeline pipeline, final int err, int isFatal, final String msg) {

        Log.e(TAG,"onPipelineError: " + pipeline + ", error: " + err);
        onError(err);
    }

    @Override
    public void onPipelineRecordComplete(ImagePipeline pipeline) {

        onRecordComplete();
    }

    @Override
    public void onPipelineRecordError(ImagePipeline pipeline, int err) {

        Log.e(TAG,"onPipelineRecordError: " + pipeline + ", error: " + err);
        onRecordError(err);
    }

    /**
     * Clears the capture flag first, so switchRenderMode is allowed again before the user sees the
     * result.
     */
    @Override
    public void onPipelineImageCaptured(ImagePipeline pipeline,
                                        final int err,
                                        int width, int height,
                                        final String path) {

        mImageCapturing = false;
        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onPhotoCaptured(err, path);
            }
        });
    }

    /**
     * Key 1 reports record fps. Key 2 reports live push start, but only during a re-encoded
     * Recording. Key 3 carries the first recorded frame's system time and starts gyro recording
     * for a re-encoded PlanarKeep record.
     */
    @Override
    public void onPipelineInfo(int infoKey, final int value, Object extra) {

        if (infoKey == 1) {
            if (mInfoHandler != null) {

                mInfoHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        mInfoUpdateListener.onRecordFpsUpdate(value);
                    }
                });
            }else {

                mInfoUpdateListener.onRecordFpsUpdate(value);
            }
        }else if (infoKey == 2) {

            if (mRecordStatus == RecordStatus.Recording && mRecordType == RecordType.ReEncoded) {
                if (mInfoHandler != null) {

                    mInfoHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            mInfoUpdateListener.onLivePushStarted(mRecordPath);
                        }
                    });
                } else {

                    mInfoUpdateListener.onLivePushStarted(mRecordPath);
                }
            }
        }else if (infoKey == 3) {

            if (mRecordStatus != RecordStatus.Idle
                    && mRecordType == RecordType.ReEncoded
                    && mRecordRenderMode.equals(
                            RenderMode.withGlRenderer(RenderMethod.PlanarKeep))) {

                // Unboxes extra as a Long; for key 3 the pipeline has to send a Long.
                long firstFrameSysTs = (long)extra;
                if (mStabilizer != null) {

                    Log.i(TAG,"start gyro recorder, first frame sys timeNs: " + firstFrameSysTs);
                    mStabilizer.startRecordGyro(firstFrameSysTs);
                }
            }
        }
    }

    /**
     * Gyro and offset metadata are written only for original recordings or re-encoded PlanarKeep
     * recordings; stopRecordGyro also ends the gyro capture started at the first IDR or at info
     * key 3.
     */
    private void finishRecordFile(String path) {

        Log.i(TAG,"finish record file: " + path);
        if (mRecordType == RecordType.Origin
                || mRecordRenderMode.equals(
                RenderMode.withGlRenderer(RenderMethod.PlanarKeep))) {

            if (mStabilizer != null) {

                writeGyroInfo(path, mStabilizer.stopRecordGyro(), mGyroStabilizerApplied);
            }

            writeOffsetToFile(path, mOffset);
        }
    }

    /**
     * Does nothing if the file is missing. Each sample keeps y but negates x and z for both accel
     * and gyro, and the list is packed into one PBGyroData with the collection's time offset,
     * count and apply flag, then committed to the file.
     */
    static private void writeGyroInfo(String path, GyroDataCollection gyroDataCollection,
                                      boolean isApply) {

        Log.i(TAG,"write gyro info, total item: " + gyroDataCollection.gyroFields.size()
            + ", default apply: " + isApply
        );
        if (!new File(path).isFile()) {

            Log.i(TAG,"file not exists");
            return;
        }

        List<GyroInfo> gyroInfos = new ArrayList<>(gyroDataCollection.gyroFields.size());
        for (GyroField field : gyroDataCollection.gyroFields) {

            GyroInfo info = new GyroInfo();
            info.setTimestamp(field.timestampMs);
            info.setGravity_x(-field.accels[0]);
            info.setGravity_y(field.accels[1]);
            info.setGravity_z(-field.accels[2]);
            info.setRotation_x(-field.gyros[0]);
            info.setRotation_y(field.gyros[1]);
            info.setRotation_z(-field.gyros[2]);
            gyroInfos.add(info);
        }

        ByteString gyroDataInfos = PBUtils.toByteString(gyroInfos);

        PBGyroData gyroData = new PBGyroData.Builder()
                .timeoffset(gyroDataCollection.timeOffset)
                .count(gyroDataCollection.gyroFields.size())
                .type(PBGyroDataType.PBGyroDataType_air)
                .isApply(isApply)
                .gyroData(gyroDataInfos)
                .build();

        PBExtraData pbExtraData = new PBExtraData.Builder()
                .gyrodata(gyroData)
                .build();

        PBExtraDataOperator operator = new PBExtraDataOperator(path);
        if(operator.commit(pbExtraData)) {

            Log.i(TAG,"write gyro info OK");
        } else {

            Log.e(TAG,"failed write gyro info");
        }
    }

    /**
     * Static and reused for stills. A missing file is skipped, a null offset is stored as empty,
     * and the file's extra data is marked version 2 before the save.
     */
    static void writeOffsetToFile(String path, String offset) {

        if (!new File(path).isFile()) {

            Log.i(TAG,"file not exists");
            return;
        }
        if (offset == null) {

            offset = "";
        }
        Log.i(TAG,"write offset to file: " + path
            + ", offset: " + offset
        );

        ExtraDataOperator.Data.Info infoData = new ExtraDataOperator.Data.Info();
        infoData.setOffset(offset);

        ExtraDataOperator.Data extraData = ExtraDataOperator.getInstace().getData(path);
        extraData.setVersion(2);
        extraData.setInfo(infoData);
        ExtraDataOperator.getInstace().save(path);

        Log.i(TAG,"write offset complete");
    }

    /**
     * Always stored for the next startStreaming. While streaming it takes effect at once; when not
     * applied, an existing stabilizer still recalculates with false, so its output stops being
     * used.
     */
    public void suggestApplyGyroStabilizer(boolean on, boolean withoutYawRotation) {

        Log.i(TAG,"apply gyro stabilizer? " + (on ? "yes" : "no")
            + ", without yaw rotation: " + withoutYawRotation
        );
        mSuggestApplyGyroStabilizer = on;
        mWithoutYawRotation = withoutYawRotation;
        if (mStreaming) {

            if (mSuggestApplyGyroStabilizer && mGyroStabilizerAvailable) {

                Log.i(TAG,"gyro stabilizer applied");
                mGyroStabilizerApplied = true;
                mStabilizer.calculateMatrix(true, mWithoutYawRotation);
            } else {

                mGyroStabilizerApplied = false;
                if (mStabilizer != null) {

                    mStabilizer.calculateMatrix(false, mWithoutYawRotation);
                }
                Log.i(TAG,"gyro stabilizer not applied"
                    + "(available ? " + (mGyroStabilizerAvailable ? "yes" : "no")
                    + ", suggest on ? " + (mSuggestApplyGyroStabilizer ? "yes" : "no")
                    );
            }
        }
    }

    /**
     * Needs streaming, Idle status and H.264 format. If codec data is missing the caller's thread
     * blocks, polling every 10 ms for up to 5 s while the reader thread looks for the first IDR.
     */
    public void startOriginalRecord(final String path) {

        if(!mStreaming) {

            throw new IllegalStateException("streaming is not on");
        }

        if(mRecordStatus != RecordStatus.Idle || mCameraStreamFormat != 8) {

            throw new IllegalStateException("Record state: " + mRecordStatus
                    + ", stream format: " + mCameraStreamFormat);
        }

        // Waiting to get codec data
        if(mVideoExtradata == null) {

            Log.w(TAG,"start original record: streaming not ready, pending...");

            // 5*1000*1000 is computed as int (5,000,000) and then multiplied by 1000L, giving
            // 5,000,000,000 ns without overflow; startTimeMs holds a nanoTime value.
            long timeout = 5 * 1000 * 1000 * 1000L;
            long startTimeMs = System.nanoTime();
            while(mVideoExtradata == null) {

                if(startTimeMs + timeout < System.nanoTime()) {

                    break;
                }
                try {

                    Thread.sleep(10);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }

            // On timeout the status becomes Error and -410 is posted; stopRecord returns quietly
            // in Error, so resetRecord is needed before a new recording.
            if(mVideoExtradata == null) {

                mRecordType = RecordType.Origin;
                mRecordPath = path;
                mRecordStatus = RecordStatus.Error;
                notifyRecordError(-410, RecordType.Origin,
                        path);
                return;
            }else {

                Log.i(TAG,"start original record: stream codec data have got");
            }
        }

        Log.i(TAG,"start original record: " + path);

        // Muxer callbacks run on mHandler and share the same completion and error paths as
        // pipeline recording.
        mMuxing = new Muxing(new Muxing.Callbacks() {
            @Override
            public void onError(int err) {

                CameraImplement.this.onRecordError(err);
            }

            @Override
            public void onMuxComplete() {

                CameraImplement.this.onRecordComplete();
            }
        }, mHandler);
        mMuxing.enableRecordAudio(mUseAudioRecorder);
        mMuxing.setOutput(path);
        mMuxing.setVideoInfo(mCameraVideoFps, mCameraVideoWidth, mCameraVideoHeight,
                mVideoExtradata, mVideoExtradata.length);
        mMuxing.start();

        // The status is set only after the muxer has started, because the reader thread posts
        // frames once it sees Recording with type Origin.
        mRecordIDRFrameSent = false;
        mRecordType = RecordType.Origin;
        mRecordStatus = RecordStatus.Recording;
        mRecordPath = path;
        Log.i(TAG,"muxer started");
    }

    /**
     * Throws unless Recording or Error. Error returns without change; Recording becomes Stopping
     * and asks the muxer or pipeline to stop, and completion comes later through onRecordComplete.
     */
    public void stopRecord() {

        Log.i(TAG,"stop record");

        if(mRecordStatus != RecordStatus.Error
                && mRecordStatus != RecordStatus.Recording) {

            Log.e(TAG,"stop record: status: " + mRecordStatus);
            throw new IllegalStateException("stop record bad status: " + mRecordStatus);
        }

        if(mRecordStatus == RecordStatus.Error) {
            Log.w(TAG,"stop record won't run as recorder is already met error");
            return;
        }

        mRecordStatus = RecordStatus.Stopping;

        if(mRecordType == RecordType.Origin) {

            Log.i(TAG,"stop original recorder");
            mMuxing.requestStop();
        }else {

            Log.i(TAG,"stop image pipeline recorder");
            mImagePipeline.stopRecordVideo();
        }
    }

    /**
     * Aborts a record in any non-Idle state. Origin releases the muxer, ReEncoded resets the
     * pipeline recorder, and either way metadata is still written if the file exists.
     */
    public void resetRecord() {

        Log.i(TAG,"resetRecord");

        if(mRecordStatus == RecordStatus.Idle) {
            return;
        }

        if(mRecordStatus == RecordStatus.Stopping
                || mRecordStatus == RecordStatus.Recording) {

            Log.w(TAG,"reset record when recorder not complete, file will lost: " + mRecordStatus);
        }
        mRecordStatus = RecordStatus.Idle;

        mRecordIDRFrameSent = false;
        if(mRecordType == RecordType.Origin) {

            if (mMuxing != null) {

                mMuxing.release();
                mMuxing = null;
            }
        }else {

            mImagePipeline.resetRecord();
        }

        finishRecordFile(mRecordPath);
    }

    /**
     * Stopping is the only state close and stopStreaming refuse to interrupt.
     */
    public boolean isNoncancelableTaskRunning() {

        return mRecordStatus == RecordStatus.Stopping;
    }

    /**
     * Needs streaming and Idle. The status and render mode are set before startRecordVideo, so
     * pipeline info callbacks made during the call see Recording.
     */
    public void startRecord(int width, int height, int fps, int bitrate,
                            String codec, RenderMode renderMode, String path) {

        Log.i(TAG,"start record,"
            + " size: " + width + "x" + height
            + ", fps: " + fps
            + ", bitrate: " + bitrate
            + ", format: " + codec
            + ", render mode: " + renderMode
            + ", path: " + path
        );

        if(!mStreaming) {

            throw new IllegalStateException("streaming is not on");
        }

        if(mRecordStatus != RecordStatus.Idle) {

            throw new IllegalStateException("Record state: " + mRecordStatus);
        }

        Log.i(TAG,"start record: " + path);

        mRecordPath = path;
        mRecordType = RecordType.ReEncoded;
        mRecordStatus = RecordStatus.Recording;
        mRecordRenderMode = renderMode;
        ImagePipeline.RecordParam param = new ImagePipeline.RecordParam(
                width,
                height,
                fps,
                bitrate,
                codec,
                renderMode2RenderWay(mRecordRenderMode)
        );
        mImagePipeline.startRecordVideo(param, mRecordPath);
    }

    /**
     * Ignored in Idle or Error, so only the first record error is posted; the status then stays
     * Error until resetRecord.
     */
    private void onRecordError(int err) {

        Log.i(TAG,"onRecordError");

        if(mRecordStatus == RecordStatus.Idle
                || mRecordStatus == RecordStatus.Error){

            Log.i(TAG,"onRecordError, status: " + mRecordStatus);
            return;
        }

        mRecordStatus = RecordStatus.Error;
        notifyRecordError(err, mRecordType, mRecordPath);
    }

    /**
     * Writes one line per sample: timestamp, then negated x, y and negated z of accels, then the
     * same for gyros, joined by '_'. An open failure is rethrown as a RuntimeException.
     */
    private void dumpGyroData(GyroDataCollection collection, String path) {

        PrintStream dumpStream;
        try {

            FileOutputStream fos = new FileOutputStream(path);
            dumpStream = new PrintStream(fos);
        } catch (IOException e) {

            throw new RuntimeException(e);
        }

        for (GyroField field : collection.gyroFields) {

            Log.i(TAG,"time: " + field.timestampMs
                + ", rotationX: " + (-field.accels[0])
                + ", rotationY: " + (field.accels[1])
                + ", rotationZ: " + (-field.accels[2])
                + ", gravityX: " + (-field.gyros[0])
                + ", gravityY: " + (field.gyros[1])
                + ", gravityZ: " + (-field.gyros[2]));

            dumpStream.print(field.timestampMs);
            dumpStream.print('_');
            dumpStream.print(-field.accels[0]);
            dumpStream.print('_');
            dumpStream.print(field.accels[1]);
            dumpStream.print('_');
            dumpStream.print(-field.accels[2]);
            dumpStream.print('_');
            dumpStream.print(-field.gyros[0]);
            dumpStream.print('_');
            dumpStream.print(field.gyros[1]);
            dumpStream.print('_');
            dumpStream.print(-field.gyros[2]);
            dumpStream.println();
        }

        dumpStream.close();
    }

    /**
     * Accepted only in Stopping; a completion in any other state is logged and dropped. Metadata
     * is written before the user is notified, so the file is final when onRecordComplete fires.
     */
    void onRecordComplete() {

        Log.i(TAG,"onRecordComplete");

        if(mRecordStatus != RecordStatus.Stopping) {

            Log.w(TAG,"received record complete message, status: " + mRecordStatus);
            return;
        }
        mRecordStatus = RecordStatus.Idle;

        mRecordIDRFrameSent = false;
        if(mRecordType == RecordType.Origin) {

            Log.i(TAG,"muxer record complete");
            mMuxing.release();
            mMuxing = null;
        }else {
            Log.i(TAG,"image pipeline record complete");
        }

        finishRecordFile(mRecordPath);
        notifyRecordComplete(mRecordType, mRecordPath);
    }

    /**
     * Capture goes through the pipeline's rendered output; the result returns through
     * onPipelineImageCaptured.
     */
    public void takePhoto(int width, int height, String path) {

        Log.i(TAG,"take photo");
        if(!mStreaming) {

            throw new IllegalStateException("streaming is not on");
        }

        mImageCapturing = true;
        mImagePipeline.captureImage(width, height, 100, path);
    }

    // Capture still image to file.
    // @path - dest file name.
    // @stitchingImage - whether stitching the image.
    public void captureStillImage(final String path) {

        captureStillImage(path, false);
    }

    /**
     * The path is registered with the reader before the driver is triggered, so a still that
     * arrives at once finds its request. A busy reader returns its error to the caller; a driver
     * failure withdraws the request and reports -430.
     */
    public void captureStillImage(final String path, boolean stitchingImage) {

        Log.i(TAG,"capture still image, path: " + path + ", stitch: " + stitchingImage);
        if(!mStreaming) {

            throw new IllegalStateException("streaming is not on");
        }

        int err = mCameraReader.captureStillImage(path, stitchingImage);
        if(err != 0) {

            notifyStillImageCaptureResult(err, path);
            return;
        }

        err = mDriver.captureStillImage();
        if(err != 0) {

            Log.e(TAG,"capture still image failed: " + err);
            mCameraReader.cancelCaptureStillImage();
            notifyStillImageCaptureResult(-430, path);
        }
    }

    /**
     * Runs on the camera thread. The offset is written only into unstitched images; stitched
     * output already has the offset applied.
     */
    private void onStillImageCaptured(final int err, final String dstImageFile,
                                      final boolean stitchedImage) {

        Log.i(TAG,"still image captured: " + err + ", path: " + dstImageFile);
        if(err != 0) {

            notifyStillImageCaptureResult(err, dstImageFile);
        }else {

            if(!stitchedImage) {

                writeOffsetToFile(dstImageFile, mOffset);
            }
            notifyStillImageCaptureResult(0, dstImageFile);
        }
    }

    /**
     * Each camera-control setter from here returns -420 when no driver is open and otherwise
     * returns the driver's result.
     */
    public int setPowerLineFrequency(int freqMode) {

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setPowerLineFrequency(freqMode);
    }

    public int setAutoExposeXU(boolean enable) {

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setAutoExposeXU(enable);
    }

    public int setISOXU(int iso){

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setISOXU(iso);
    }

    public int setEVXU(int ev){

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setEVXU(ev);
    }

    public int setWhiteBalanceXU(int temperature) {

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setWhiteBalanceXU(temperature);
    }

    public int setShutterXU(int shutterSpeedType) {

        if(mDriver == null) {

            return -420;
        }
        return mDriver.setShutterXU(shutterSpeedType);
    }

    /**
     * Unlike the setters above, this throws instead of returning -420 when the camera is not open.
     */
    public int verifyDevice() throws UsbIOException {

        if(mOpenState != OpenState.OpenComplete) {

            throw new IllegalStateException("camera not open");
        }
        return mDriver.verify();
    }

    public void setJpegQfactor(int qfactor) throws UsbIOException {

        if(mOpenState != OpenState.OpenComplete) {

            throw new IllegalStateException("camera not open");
        }
        mDriver.setJpegQfactor(qfactor);
    }

    public int getPreviewWidth() {

        return mCameraVideoWidth;
    }
    public int getPreviewHeight() {

        return mCameraVideoHeight;
    }
    /**
     * The buffer holds the parser's array with offset and size, and the reader thread replaces it
     * as new key frames arrive.
     */
    public ByteBuf getLatestIDRFrame() {

        return mLatestIDRFrame;
    }

    public float[] getCurrentGyroMatrix() {

        if (mReleased) {

            throw new IllegalStateException("camera released");
        }

        return mImagePipeline.getCurrentGyroMatrix();
    }

    /**
     * Ignored when the camera was never opened. Sets mDetached so CameraReader leaves its loop,
     * then notifies the user; it does not close the device, so close is still the caller's job.
     */
    private void onDetached() {

        if(mOpenState == OpenState.Idle) {

            return;
        }

        mDetached = true;
        mCBHandler.post(new Runnable() {
            @Override
            public void run() {

                mCallbacks.onDetached();
            }
        });
    }

    private static void deleteFile(String path) {

        new File(path).delete();
    }

    /**
     * Clamps count to the bytes left: offset 0, count 8 on a 3-byte array gives count 3 and 6
     * characters. Each byte becomes two uppercase hex digits, so 0x1F gives "1F".
     */
    private static String bytesToHex(byte[] bytes, int offset, int count) {

        if (offset + count > bytes.length) {

            count = bytes.length - offset;
        }

        char[] hexChars = new char[count * 2];
        for (int i = 0; i < count; i++) {

            int v = bytes[i + offset] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * Direct decoding maps straight across; for GL rendering PlanarKeep is kept and every other
     * method becomes DualFishEyeStitchingPlanar.
     */
    private static RenderWay renderMode2RenderWay(RenderMode mode) {

        RenderWay way = RenderWay.DirectDecoding;
        if(mode.type == RenderMode.Type.DirectDecoding) {

            way = RenderWay.DirectDecoding;
        }else {

            if (mode.renderMethod == RenderMethod.PlanarKeep) {

                way = RenderWay.PlanarKeep;
            } else {

                way = RenderWay.DualFishEyeStitchingPlanar;
            }
        }

        return way;
    }

    /**
     * Read samples from camera.
     */
    private  class CameraReader extends Thread {

        /**
         * Set from the camera thread by release and checked at the top of each loop pass.
         */
        private volatile boolean mQuit;
        private boolean mReleased;

        private ARCompose mComposer;
        private H264Parser mH264Parser = new H264Parser();
        private H264Parser.H264Frame mH264Frame = new H264Parser.H264Frame();
        /**
         * Guards the pending still path and stitch flag, which the camera thread sets and the
         * reader thread takes.
         */
        private final Object mStillImageSyncObj = new Object();
        private String mStillImageCapturePath;
        private boolean mStitchingImage;
        private ByteDump mByteDump;

        /**
         * A composer exists only when ARCompose is available, built on the callback handler's
         * looper; without it stills are saved unstitched.
         */
        CameraReader() {

            if (ARCompose.isAvailable()) {

                mComposer = new ARCompose(mCBHandler.getLooper());
            }
        }
        @Override
        public void run() {

            Thread.currentThread().setName("CameraReader");
            Log.i(TAG,"reading thread start");

            long lastFrameReceivedTs = System.nanoTime();
            long lastfpsOutputTs = System.nanoTime();
            long frameCnt = 0;
            while(!mQuit) {

                if (mDetached) {

                    Log.i(TAG,"CameraReader: stop reading as camera detached");
                    break;
                }

                if(mRunningError != 0) {

                    Log.i(TAG,"Camera Reader: stop reading as camera met error");
                    break;
                }

                final VideoFrame frame = new VideoFrame();
                int ret = mDriver.readFrame(frame, -1);
                if(ret != 0) {

                    Log.e(TAG,"CameraReader: read frame failed: " + ret);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            onError(-407);
                        }
                    });
                    break;
                }

                // A null payload means no frame was ready. An empty payload is skipped before the
                // receive time is updated and before the timeout check.
                if(frame.data != null) {

                    if(frame.data.length == 0) {

                        continue;
                    }

                    lastFrameReceivedTs = System.nanoTime();
                    long frameTimestampNs = getFrameSystemTimestamp(frame.timestamp);
                    ++frameCnt;
                    // Every 300 frames, 300000.0 divided by the elapsed ms gives fps: 10,000 ms
                    // gives 30.0.
                    if(frameCnt % 300 == 0) {

                        Log.i(TAG,"camera input fps: "
                                + 300000.0 / ((lastFrameReceivedTs - lastfpsOutputTs) / 1000000.0));
                        lastfpsOutputTs = lastFrameReceivedTs;
                    }

                    if(frame.isStillImage) {

                        processStillImage(frame.data, frameTimestampNs);
                    }else {

                        processVideoFrame(frame, frameTimestampNs);
                    }
                    continue;
                }

                // No frame yet: wait a little, give up once nothing arrived for too long
                long nothingReceivedTime = (System.nanoTime() - lastFrameReceivedTs) / 1000000;
                // Up to 8000 ms of silence only sleeps 10 ms and retries; past that the stream
                // counts as dead.
                if(nothingReceivedTime <= 8000) {

                    try {
                        Thread.sleep(10, 0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                Log.e(TAG,"camera stream timeout: " + nothingReceivedTime + "ms");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        onError(-408);
                    }
                });
                break;
            }

            Log.i(TAG,"reading thread end");
            if (mByteDump != null) {

                mByteDump.release();
                mByteDump = null;
            }
        }

        /**
         * With the stabilizer applied, each frame gets a 16-float matrix for its system timestamp;
         * the array is passed on even when getStabilizerMatrix returns false.
         */
        private void processVideoFrame(VideoFrame frame, long frameTimestampNs) {

            float[] gyroMatrix = null;
            if (mGyroStabilizerApplied) {

                gyroMatrix = new float[16];
                if (!mStabilizer.getStabilizerMatrix(frameTimestampNs, gyroMatrix)) {

                    Log.w(TAG,"no stabilizer matrix got yet");
                }
            }

            if(mCameraStreamFormat == 8) {

                // Accepts only chunks starting 00 00 01 or 00 00 00 01. For 00 00 00 01 the test
                // is false || false || (true && (false || false)), which is false, so the chunk
                // passes.
                if(frame.data[0] != 0 || frame.data[1] != 0
                        || frame.data[2] != 1 && (frame.data[2] != 0 || frame.data[3] != 1)) {

                    Log.e(TAG,"invalid h264 frame, size: " + frame.data.length
                            + ", start bytes: " + bytesToHex(frame.data, 0, 8));
                    return;
                }

                // One chunk can hold several NAL frames, so the parser is drained in a loop.
                mH264Parser.feedData(frame.data, 0, frame.data.length);
                while(mH264Parser.readFrame(mH264Frame)) {

                    if(mVideoExtradata == null) {

                        // Until the first IDR gives SPS/PPS the method returns, dropping the rest
                        // of this chunk, because the pipeline and muxer need csd with every frame.
                        if(mH264Frame.type != H264Parser.FrameType.IDR) {

                            Log.w(TAG,"sps and pps data not received, drop frame: " + mH264Frame.type);
                            return;
                        }
                        // Extract extra data
                        mVideoExtradata = mH264Parser.getCsdData();
                    }

                    if(mH264Frame.type == H264Parser.FrameType.IDR) {

                        ByteBuf buf = new ByteBuf();
                        buf.data = mH264Frame.data;
                        buf.offset = mH264Frame.offset;
                        buf.size = mH264Frame.size;
                        mLatestIDRFrame = buf;
                    }

                    if(mRecordStatus == RecordStatus.Recording
                            && mRecordType == RecordType.Origin) {

                        if(mRecordIDRFrameSent) {

                            mMuxing.postFrame(
                                    mH264Frame.data,
                                    mH264Frame.offset,
                                    mH264Frame.size,
                                    frameTimestampNs
                            );
                        }else if(mH264Frame.type == H264Parser.FrameType.IDR) {

                            // Gyro recording starts at the timestamp of the first muxed frame, so
                            // gyro samples line up with the file's start.
                            if (mStabilizer != null) {

                                mStabilizer.startRecordGyro(frameTimestampNs);
                            }
                            mMuxing.postFrame(
                                    mH264Frame.data,
                                    mH264Frame.offset,
                                    mH264Frame.size,
                                    frameTimestampNs
                            );
                            mRecordIDRFrameSent = true;
                        }
                    }

                    ImageData data = new ImageData();
                    data.data = mH264Frame.data;
                    data.data_offset = mH264Frame.offset;
                    data.data_size = mH264Frame.size;
                    data.csd = mVideoExtradata;
                    // Mark IDR and I frames as key frames
                    data.flags |= mH264Frame.type == H264Parser.FrameType.IDR ? 1 : 0;
                    data.flags |= mH264Frame.type == H264Parser.FrameType.IFrame ? 1 : 0;
                    data.timestampNs = frameTimestampNs;
                    data.gyroMatrix = gyroMatrix;

                    mImagePipeline.putImage(data);
                }
            }else if (mCameraStreamFormat == 7) {

                // MJPEG has no codec config, so an empty array marks it as ready; every frame is a
                // key frame and becomes the latest IDR frame.
                if (mVideoExtradata == null) {

                    mVideoExtradata = new byte[0];
                }

                ImageData data = new ImageData();
                data.data = frame.data;
                data.data_offset = 0;
                data.data_size = frame.data.length;
                data.csd = mVideoExtradata;
                data.flags = 1;
                data.timestampNs = frameTimestampNs;
                data.gyroMatrix = gyroMatrix;

                mImagePipeline.putImage(data);
                ByteBuf buf = new ByteBuf();
                buf.data = frame.data;
                buf.offset = 0;
                buf.size = frame.data.length;
                mLatestIDRFrame = buf;
            }
            dumpDataIfNecessary(frame);
        }

        private void dumpDataIfNecessary(VideoFrame frame) {
        }

        /**
         * Under 4 bytes it is rejected, and an H.264 start code means video. A JPEG SOI (FF D8)
         * followed by FF is accepted; anything else needs at least 100 * 1024 = 102,400 bytes.
         */
        private boolean isRealStaticImage(byte[] data, int size) {

            if(size < 4) {

                return false;
            }
            // Data starting with an H.264 start code is not a still image.
            if((data[0] == 0 && data[1] == 0) &&
                    ((data[2] == 1) || (data[2] == 0 && data[3] == 1))) {

                return false;
            }
            if((data[0] & 0xFF) == 0xFF
                    && (data[1] & 0xFF) == 0xD8
                    && (data[2] & 0xFF) == 0xFF) {

                return true;
            }
            if (size >= 100 * 1024) {

                return true;
            }
            return false;
        }
        /**
         * The pending path is taken and cleared under the lock, so one request yields one file and
         * unrequested stills are dropped. Stitching needs the request flag, an offset and a
         * composer: the raw image goes to path + ".origin", the composer writes path, and the raw
         * file is deleted afterwards.
         */
        private void processStillImage(byte[] imageData, long timestampNs) {

            if(!isRealStaticImage(imageData, imageData.length)) {

                Log.w(TAG,"ignore invalid still image, size: " + imageData.length);
                return;
            }

            String imagePath, composeOutput = null;
            synchronized (mStillImageSyncObj) {

                imagePath = mStillImageCapturePath;
                mStillImageCapturePath = null;
            }
            if (imagePath == null) {

                Log.e(TAG,"no still image request, but we got one still image, drop it");
                return;
            }

            Log.i(TAG,"got one still image, size: " + imageData.length
                + ",timestamp: " + timestampNs);
            boolean stitchImage = false;
            String outputImage = imagePath;
            if (mStitchingImage) {
                if (mOffset != null) {
                    if (mComposer != null) {
                        outputImage = imagePath + ".origin";
                        composeOutput = imagePath;
                        stitchImage = true;
                    }else {

                        Log.w(TAG,"arcompose is not available, cannot stitch image");
                    }
                }else {

                    Log.w(TAG,"no offset provided, cannot stitch image");
                }
            }

            FileOutputStream fos = null;
            try {

                fos = new FileOutputStream(outputImage);
                fos.write(imageData);
                fos.close();
            } catch (IOException e) {

                if (fos != null) {

                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // A write failure reports -430 with the raw output path.
                Log.e(TAG,String.format("failed write still image to: %s(%s)", outputImage, e));
                notifyCaptured(-430, outputImage, stitchImage);
                return;
            }

            if(!stitchImage) {

                notifyCaptured(0, outputImage, false);
            }else {

                // Target width is twice the still height: height 1504 gives 3008x1504.
                setupComposeParam(mComposer, mStillImageHeight);
                mComposer.setDataSource(outputImage, mOffset);
                mComposer.setOutput(composeOutput);
                final String finalComposeOutput = composeOutput;
                final String finalImagePath = outputImage;
                // Listeners run on the composer's looper; notifyCaptured posts the result to the
                // camera thread, and reset readies the composer for the next still.
                mComposer.setOnCompleteListener(new ARCompose.OnCompleteListener() {
                    @Override
                    public void onComplete() {

                        notifyCaptured(0, finalComposeOutput, true);
                        mComposer.reset();
                        deleteFile(finalImagePath);
                    }
                });
                mComposer.setOnErrorListener(new ARCompose.OnErrorListener() {
                    @Override
                    public void onError(int err) {

                        notifyCaptured(-404, finalComposeOutput, true);
                        mComposer.reset();
                        deleteFile(finalImagePath);
                    }
                });
                mComposer.open();
            }
        }

        /**
         * Only one request may be pending; a second one returns -420 until the first still arrives
         * or is cancelled.
         */
        int captureStillImage(String path, boolean stitchingImage) {

            synchronized (mStillImageSyncObj) {

                if(mStillImageCapturePath != null) {

                    Log.e(TAG,"has still image capture request running, cannot capture the new one");
                    return -420;
                }
                mStillImageCapturePath = path;
                mStitchingImage = stitchingImage;
            }

            return 0;
        }

        void cancelCaptureStillImage() {

            synchronized(mStillImageSyncObj) {

                mStillImageCapturePath = null;
            }
        }

        /**
         * Sets quit and joins, so no frame reaches the pipeline or muxer after this returns; the
         * composer is freed only after the thread has ended.
         */
        void release() {

            Log.i(TAG,"release camera source");
            mQuit = true;
            try {
                join();
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
            if(mComposer != null) {

                mComposer.release();
                mComposer = null;
            }

            mReleased = true;
            Log.i(TAG,"camera source released");
        }

        /**
         * Posts to mHandler, so onStillImageCaptured and its offset write run on the camera
         * thread.
         */
        private void notifyCaptured(final int err, final String stillImage, final boolean stitchedImage) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    CameraImplement.this.onStillImageCaptured(
                            err,
                            stillImage,
                            stitchedImage
                    );
                }
            });
        }

        /**
         * Writes an image2 mono-spherical MJPEG at 5,000,000 bitrate with a thumbnail, sized 2:1
         * from the raw height.
         */
        private void setupComposeParam(ARCompose composer, int rawHeight) {

            composer.setOption("ARCompose:GenerateThumbnail=1");
            composer.setOption("FFMuxer:OutputFormat=image2");
            composer.setOption("FFMuxer:SphericalType=mono");
            composer.setOption("FFEncoder:VideoCodec=mjpeg");
            composer.setOption("FFEncoder:VideoBitrate=5000000");
            composer.setOption(String.format(Locale.getDefault(), "ARCompose:TargetWidth=%d", 2 * rawHeight));
            composer.setOption(String.format(Locale.getDefault(), "ARCompose:TargetHeight=%d", rawHeight));
        }

        /**
         * Releases the thread and composer if stopStreaming never did.
         */
        @Override
        protected void finalize() throws Throwable {

            if(!mReleased) {

                this.release();
            }
            super.finalize();
        }
    }

    /**
     * Digit table for bytesToHex, indexed by each 4-bit half of a byte.
     */
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

}
