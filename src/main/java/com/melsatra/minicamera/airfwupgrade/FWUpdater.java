/*
 * Drives a firmware upgrade of a USB device picked by vendor and product id, keeping all updater
 * state on one handler thread. A submitted Task asks the USB service to open the matched device;
 * once the open succeeds, a new thread runs the native burner with the task's file paths, while a
 * repeating handler runnable reads progress from a local UDP socket. During a burn, attach and
 * detach events drive a second stage in which the device reappears with another product id and is
 * reopened; when idle they are forwarded to registered DeviceObservers. Progress and results are
 * posted to each task's own handler, and release quits the handler thread, deferring until an
 * active burn ends.
 */
package com.melsatra.minicamera.airfwupgrade;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.HandlerThread;

import com.melsatra.minicamera.appusb.AppUsbService;
import com.melsatra.minicamera.appusb.DeviceFilter;
import com.melsatra.minicamera.appusb.UsbObserver;
import com.melsatra.nativeutils.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

/** 固件升级器 */
public class FWUpdater extends UsbObserver {
    /**
     * Codes passed to Task.onComplete; 0 means success, so every error is negative.
     */
    public static final int ERR_BURNING = -1; // 正在升级中
    public static final int ERR_PERM_DENY = -2; // 获取USB读写权限失败
    public static final int ERR_BURN_FAILED = -3; // 升级失败
    public static final int ERR_DEVICE_DISCONNECTED = -4; // 设备已断开

    private static final String TAG = "FWUpdater";
    /**
     * Shared instance returned by instance() until it is released.
     */
    private static FWUpdater mInstance;

    /**
     * Read and changed only on mHandler's thread, since add and remove are posted there, so it
     * needs no locking.
     */
    private ArrayList<DeviceObserver> mDeviceObservers = new ArrayList<>();

    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private UsbDevice mDevice;
    private Task mTask;

    /**
     * True from the moment executeTask accepts a task until onBurnTaskComplete; it rejects a
     * second task and changes how attach and detach events are handled.
     */
    private boolean mBurning; // 是否正在Burn
    /**
     * Volatile because the burner thread writes it while the handler thread reads it in the
     * progress checker and in onDeviceOpenComplete.
     */
    private volatile boolean mBurnerRunning; // burner 是否在run

    /**
     * Set only after release has joined the handler thread; instance() then builds a fresh
     * updater.
     */
    private boolean mReleased;

    private AppUsbService mAppUsbService; // usb能力库
    private boolean mWaitingRelease; // 提交了release，但是device还在burning，等到burn结束后退出

    /**
     * Created lazily by mProgressChecker and closed when a task ends, so the next burn binds the
     * port again.
     */
    private DatagramSocket mSocket;
    private DatagramPacket mPacket;

    /**
     * True while an open request for the current burn is outstanding; open results arriving when
     * it is false are only logged.
     */
    private boolean mWaitDeviceOpenComplete;

    /**
     * Set when an open fails during a burn; onRetry reopens only while it is set, and executeTask
     * clears it for each new task.
     */
    private boolean mPermissionRetry;

    public FWUpdater(Context context) {
        // The application context is kept so the long-lived updater does not hold a shorter-lived
        // context.
        context = context.getApplicationContext();

        mHandlerThread = new HandlerThread("BurnEventThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mAppUsbService = new AppUsbService(context);
        mAppUsbService.addObserver(mDeviceFilter, this);
    }

    private void retryRequestPermission() {
        mHandler.post(mRetryRunnable);
    }

    Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            onRetry();
        }
    };

    /**
     * Runs on the handler thread; a failed open leaves mWaitDeviceOpenComplete true, so the reopen
     * result is handled again by onDeviceOpenComplete.
     */
    private void onRetry() {
        Log.i(TAG, "retry permission");
        if (!mPermissionRetry) {
            return;
        }
        mAppUsbService.openDevice(mDevice);
    }

    /**
     * Air设备更新器
     */
    public static FWUpdater instance(Context context) {
        // Callers share one instance; an instance already released is replaced by a new one.
        synchronized (FWUpdater.class) {
            if (mInstance != null && !mInstance.mReleased) {
                return mInstance;
            }
            mInstance = new FWUpdater(context);
        }
        return mInstance;
    }

    /**
     * 添加设备插拔观察者, 回调发生在observer的handler线程, 不要add重复观察者
     */
    public void addDeviceObserver(final DeviceObserver observer) {
        // The caller blocks until the handler thread has applied the change. Calling this on that
        // handler thread itself would block forever, because the posted runnable could never run.
        TaskWaiter taskWaiter = new TaskWaiter();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                performAddDeviceStateObserver(observer);
                taskWaiter.done();
            }
        });
        taskWaiter.await();
    }

    private void performAddDeviceStateObserver(DeviceObserver observer) {
        mDeviceObservers.add(observer);
    }

    /** 移除观察者 */
    public void removeDeviceObserver(final DeviceObserver observer) {
        TaskWaiter taskWaiter = new TaskWaiter();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                performRemoveDeviceStateObserver(observer);
                taskWaiter.done();
            }
        });
        taskWaiter.await();
    }

    private void performRemoveDeviceStateObserver(DeviceObserver observer) {
        Iterator<DeviceObserver> iterator = mDeviceObservers.iterator();
        while (iterator.hasNext()) {
            DeviceObserver next = iterator.next();
            // Compared by identity; every occurrence of the same observer is removed.
            if (observer == next) {
                iterator.remove();
            }
        }
    }

    /**
     * One-shot latch used to wait for a posted runnable; await also returns if the waiting thread
     * is interrupted.
     */
    private static class TaskWaiter {
        private CountDownLatch mLatch;

        TaskWaiter() {
            mLatch = new CountDownLatch(1);
        }

        void await() {
            try {
                mLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        void done() {
            mLatch.countDown();
        }
    }

    /**
     * Receives plug events only while no burn is active; each callback is posted to the handler
     * given here.
     */
    public static abstract class DeviceObserver {
        private Handler mHandler;

        public DeviceObserver(Handler handler) {
            this.mHandler = handler;
        }

        final void notifyAttached(final FWUpdater updater) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onAttached(updater);
                }
            });
        }

        final void notifyDetached(final FWUpdater updater) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDetached(updater);
                }
            });
        }

        public abstract void onAttached(FWUpdater updater);

        public abstract void onDetached(FWUpdater updater);
    }

    /** 任务类, 回调发送到所属的handler线程 */
    public static abstract class Task {
        /**
         * Last value reported; it starts at 0, so an initial report of 0 is dropped.
         */
        int mProgress;
        FWFile mFwFile;

        Handler mHandler;
        /**
         * Weak, so a task kept by the caller does not keep the updater alive; once it is
         * collected, retries do nothing.
         */
        WeakReference<FWUpdater> mFwUpdater;

        /** @param fwFile 固件升级文件 */
        public Task(FWFile fwFile, Handler handler) {
            this.mFwFile = fwFile;
            this.mHandler = handler;
        }

        /** 权限被拒绝, 默认触发重试流程 */
        public void onPermissionDeny() {
            retryRequestPermission();
        }

        /** 触发重试流程 */
        public final void retryRequestPermission() {
            FWUpdater updater = mFwUpdater.get();
            if (updater == null) {
                return;
            }
            updater.retryRequestPermission();
        }

        /** 固件升级文件 */
        public final FWFile getFwFile() {
            return mFwFile;
        }

        /** 系统拒绝访问usb */
        final void notifyPermissionDeny() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPermissionDeny();
                }
            });
        }

        /** 升级完成 */
        final void notifyComplete(final int errCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onComplete(errCode);
                }
            });
        }

        /** 升级进度更新 */
        final void notifyProgress(final int progress) {
            // Called only on the updater's handler thread, so mProgress needs no synchronization.
            // For reports of 40, 40, 41, only onProgress(40) and onProgress(41) are posted.
            if (mProgress == progress) {
                return;
            }
            mProgress = progress;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onProgress(progress);
                }
            });
        }

        final void attach(FWUpdater fwUpdater) {
            mFwUpdater = new WeakReference<>(fwUpdater);
        }

        /** 升级进度 */
        public abstract void onProgress(int progress);

        /** 升级完成(errCode 0 成功, 否则为ERR_*错误码) */
        public abstract void onComplete(int errCode);
    }

    /** 回调发生在task的handler线程 */
    public void submit(final Task task) {
        // Attached before posting, so retryRequestPermission already works when the first denial
        // arrives.
        task.attach(this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                executeTask(task);
            }
        });
    }

    private void executeTask(Task task) {
        // Only one burn runs at a time; a rejected task completes with ERR_BURNING and does not
        // replace mTask.
        if (mBurning) {
            Log.e(TAG, "already has device burning now, cannot commit burn task!");
            task.notifyComplete(ERR_BURNING);
        } else {
            Log.i(TAG, "do burn");
            // Null means no device passing mDeviceFilter is attached, and the task ends without
            // starting a burn.
            mDevice = mAppUsbService.getDevice(mDeviceFilter);
            if (mDevice == null) {
                Log.e(TAG, "no burn device attached");
                task.notifyComplete(ERR_DEVICE_DISCONNECTED);
                return;
            }

            mTask = task;
            mBurning = true;
            mWaitDeviceOpenComplete = true;
            mPermissionRetry = false;
            // The result returns through onDeviceOpenComplete, which starts the burner.
            mAppUsbService.openDevice(mDevice);
        }
    }

    private void onBurnTaskComplete(int result, boolean permissionDeny) {
        // Ignores a completion that arrives while no burn is active.
        if (!mBurning) {
            Log.i(TAG, "burn task complete(state invalid");
            return;
        }

        Log.i(TAG, "burn task complete: " + result + ", permission deny ? " + (permissionDeny ? "yes" : "no"));

        // Mapping: a denial gives ERR_PERM_DENY; result 5 with the device still present gives
        // ERR_BURN_FAILED; result 5 with it gone gives ERR_DEVICE_DISCONNECTED; result 0 gives 0.
        int err = 0;
        if (permissionDeny) {
            err = ERR_PERM_DENY;
        } else {
            if (result != 0) {
                Log.e(TAG, "Air Firmware Upgrade failed: " + result);
                if (mAppUsbService.getDevice(mDeviceFilter) == null) {
                    err = ERR_DEVICE_DISCONNECTED;
                } else {
                    err = ERR_BURN_FAILED;
                }
            }
        }

        mBurning = false;
        // mBurnerRunning is already false here, so a pending progress check returns before it
        // touches the socket.
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
        if (mDevice != null) {
            mAppUsbService.closeDevice(mDevice);
            mDevice = null;
        }

        // Both posts go to the same task handler, so on success onProgress(100) is delivered
        // before onComplete.
        if (err == 0) {
            mTask.notifyProgress(100);
        }
        mTask.notifyComplete(err);
        mTask = null;

        // Finishes a release deferred by doRelease; quitting lets release()'s join return.
        if (mWaitingRelease) {
            Log.i(TAG, "quit");
            mHandlerThread.quit();
        }
    }

    private Runnable mProgressChecker = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the burner thread clears the flag.
            if (!mBurnerRunning) {
                return;
            }

            try {
                if (mSocket == null) {
                    Log.i(TAG, "start check progress");
                    mSocket = new DatagramSocket(17254);
                    // A 10 ms timeout makes receive drain the queued datagrams and then throw,
                    // handing control back to the handler thread.
                    mSocket.setSoTimeout(10);
                    byte[] array = new byte[8];
                    mPacket = new DatagramPacket(array, array.length);
                }
            } catch (IOException e) {
                Log.e(TAG, "failed prepare to check progress");
                return;
            }

            try {
                // Each waiting datagram is read in turn; for example, first bytes 0x32, 0, 0, 0
                // give progress 50.
                for (;;) {
                    mSocket.receive(mPacket);
                    byte[] array = mPacket.getData();
                    // 进度为前4字节, 小端序
                    int status = (array[0] & 0xff) | ((array[1] & 0xff) << 8) | ((array[2] & 0xff) << 16)
                            | ((array[3] & 0xff) << 24);
                    mTask.notifyProgress(status);
                }
            } catch (IOException e) {
                // 接收超时, 稍后再查
            }

            // Checks again every 10 ms for as long as the burner runs.
            mHandler.postDelayed(mProgressChecker, 10);
        }
    };

    /**
     * The native call blocks until burning ends, so it runs on its own thread and leaves the
     * handler thread free for USB events and progress checks.
     */
    private void runBurner(final FWFile fwFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBurnerRunning = true;
                mHandler.post(mProgressChecker);

                Log.i(TAG, "start burning...");
                long ts = System.currentTimeMillis();

                // Arguments go in flag and value pairs; the returned code is treated as success
                // only when it is 0.
                final int scsiCmdRes = ScsiWrapper.nativeJniMain(new String[] {
                        "-m",
                        fwFile.mBootFile, "-a",
                        fwFile.aBootFile, "-f",
                        fwFile.fwFile, "-u",
                        fwFile.firstUserSector, "-w",
                        "300", "-S", mAppUsbService.getUsbSysPath() });

                ts = System.currentTimeMillis() - ts;
                Log.i(TAG, "burn end: " + scsiCmdRes + ", cost " + ts / 1e3 + "s");
                // Cleared before completion is posted, so the progress checker stops rescheduling.
                mBurnerRunning = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onBurnTaskComplete(scsiCmdRes, false);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the handler thread; each observer gets the event on its own handler.
     */
    private void notifyDeviceAttached() {
        for (DeviceObserver observer : mDeviceObservers) {
            observer.notifyAttached(this);
        }
    }

    private void notifyDeviceDetached() {
        for (DeviceObserver observer : mDeviceObservers) {
            observer.notifyDetached(this);
        }
    }

    private DeviceFilter mDeviceFilter = new DeviceFilter() {
        @Override
        public boolean filter(UsbDevice device) {
            return isDeviceMatch(device);
        }
    };

    /** 判断是否升级设备 */
    public boolean isBurnDeviceAttached() {
        return mAppUsbService.getDevice(mDeviceFilter) != null;
    }

    private boolean isDeviceMatch(UsbDevice device) {
        // Two product ids are accepted; 0x8200 is also the id that onDeviceAttached reopens during
        // a burn.
        return (device.getVendorId() == 0x114D
                && (device.getProductId() == 0x8A12 || device.getProductId() == 0x8200));
    }

    /** 升级文件封装 */
    public static class FWFile {
        String mBootFile;
        String aBootFile;
        String fwFile;
        String firstUserSector;

        /**
         * 构造
         *
         * @param bootPath boot固件
         * @param abootPath aboot固件
         * @param fwPath 工作内核固件
         * @param uSector 用户区起始扇区
         */
        public FWFile(String bootPath, String abootPath, String fwPath, String uSector) {
            mBootFile = bootPath;
            aBootFile = abootPath;
            fwFile = fwPath;
            firstUserSector = uSector;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases only when release() has not already finished.
        if (!mReleased) {
            Log.i(TAG, "finalizing, release resource");
            release();
        }
        super.finalize();
    }

    /** 释放usb资源, 等待升级线程退出 */
    public void release() {
        if (mReleased) {
            return;
        }
        Log.i(TAG, "release");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doRelease();
            }
        });

        Log.i(TAG, "release... wait updater thread end");
        try {
            // Blocks until the handler thread quits, which waits for an active burn to end;
            // calling it on that handler thread would never return.
            mHandlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Done after the handler thread has stopped, so no updater runnable can run while the
        // service is released.
        mAppUsbService.release();
        mReleased = true;
        Log.i(TAG, "released");
    }

    private void doRelease() {
        // Quitting now would lose the burn's completion, so the quit is left to
        // onBurnTaskComplete.
        if (mBurning) {
            Log.i(TAG, "device is burning, wait it end to release updater");
            mWaitingRelease = true;
        } else {
            Log.i(TAG, "quit");
            mHandlerThread.quit();
        }
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onDeviceAttached(UsbDevice device, DeviceFilter filter) {
        if (filter != mDeviceFilter) {
            Log.i(TAG, "device attached, we don't care");
            return;
        }

        Log.i(TAG, "device attached: " + device);
        // During a burn the device goes away and returns; only the 0x8200 device is reopened, and
        // waiting is set again so its open result is accepted.
        if (mBurning) {
            if (device.getVendorId() == 0x114D && device.getProductId() == 0x8200) {
                // 开始二阶段
                Log.i(TAG, "burning, device attached again, progress 2 start");
                mWaitDeviceOpenComplete = true;
                mDevice = device;
                mAppUsbService.openDevice(mDevice);
            } else {
                Log.e(TAG, "device attached, bad state. " + device);
            }
        } else {
            notifyDeviceAttached();
        }
    }

    @Override
    public void onDeviceDetached(UsbDevice device, DeviceFilter filter) {
        if (filter != mDeviceFilter) {
            Log.i(TAG, "some device detached, we don't care");
            return;
        }
        Log.i(TAG, "device detached");

        if (mBurning) {
            Log.i(TAG, "burning, device detached, maybe progress 1 end");
            // Only the handle of the device that left is closed; the burner thread keeps running.
            if (mDevice != null) {
                mAppUsbService.closeDevice(mDevice);
                mDevice = null;
            }
        } else {
            notifyDeviceDetached();
        }
    }

    @Override
    public void onDeviceOpenComplete(UsbDevice device, UsbDeviceConnection deviceConnection, DeviceFilter filter,
            int err) {
        if (filter != mDeviceFilter) {
            Log.i(TAG, "open complete, device not match");
            return;
        }

        Log.i(TAG, "open device complete");
        if (mBurning && mWaitDeviceOpenComplete) {
            // The waiting flag stays set, so the result of a reopen through the retry path is
            // handled here again.
            if (err != 0) {
                Log.e(TAG, "permission deny");
                mPermissionRetry = true;
                mTask.notifyPermissionDeny();
                return;
            }

            Log.i(TAG, "burn device has granted permission and open success");
            mWaitDeviceOpenComplete = false;

            // The first successful open starts the burner; the second-stage open finds it already
            // running and leaves it alone.
            if (!mBurnerRunning) {
                Log.i(TAG, "run burner");
                runBurner(mTask.getFwFile());
            } else {
                Log.i(TAG, "go on burning");
            }
        } else {
            Log.e(TAG, "received device open complete message in wrong state"
                    + ", burning ? " + (mBurning ? "yes" : "no")
                    + ", wait device granted to open ? " + (mWaitDeviceOpenComplete ? "yes" : "no")
                    );
        }
    }
}
