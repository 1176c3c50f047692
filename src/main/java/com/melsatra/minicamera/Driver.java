/*
 * Java bridge to a native USB camera library, in which almost every public method forwards its
 * arguments to a matching private native method and returns the native int result unchanged. The
 * static initialiser loads the native libraries when the class is first initialised, and every
 * native call here depends on that. Exposure, EV, ISO, white balance and shutter can also be sent
 * as 8-byte extension-unit payloads, which are built in Java and passed through
 * uvcExtensionUnitCtrl with a fixed GUID and control selector. Stored camera records are read and
 * written as strings or as a packed int, and any empty string read back is raised as
 * StorageFileEmptyException.
 */
package com.melsatra.minicamera;

import android.content.Context;

import com.melsatra.minicamera.exception.CameraIOException;
import com.melsatra.minicamera.exception.StorageFileEmptyException;
import com.melsatra.minicamera.exception.UsbIOException;
import com.melsatra.nativeutils.Log;

import java.io.IOException;

class Driver {

    private final static String TAG = "Driver";

    /* { 0x2D, 0x67, 0xF1, 0xFA, 0x1B, 0xB7, 0x93, 0x47,
         0x8C, 0x91, 0x7B, 0x1C, 0x9B, 0x7F, 0x95, 0xF8 } */
    private final static byte EXTENSION_UNIT_ID_VENDOR_3A[] =
        { 0x2D, 0x67, (byte)0xF1, (byte)0xFA, 0x1B, (byte)0xB7, (byte)0x93, 0x47,
          (byte)0x8C, (byte)0x91, 0x7B, 0x1C, (byte)0x9B, 0x7F, (byte)0x95, (byte)0xF8 };

    /**
     * Control selector that every extension-unit payload sender in this class passes, together
     * with the vendor GUID array above.
     */
    private final static int CAMERA_3A_CONTROL_CS = 0x01;

    /**
     * Lookup table that bytesToHex indexes by nibble value 0–15, so its output is always
     * uppercase.
     */
    static private final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private long mNativeInstance;

    public final static int TIMESTAMP_CARRY_CTRL_IGNORE = -1;
    public final static int TIMESTAMP_CARRY_CTRL_OFF = 0;
    public final static int TIMESTAMP_CARRY_CTRL_ON = 1;

    private final int UVC_SET_CUR = 0x01;
    private final int UVC_GET_CUR = 0x81;

    public Driver(Context context)
    {
    }

    public int open(String usbDeviceName)
    {
        return nativeOpen(usbDeviceName);
    }

    public void close()
    {
        nativeClose();
    }

    public int startStreaming(
            int width, int height, int format, int fpsNumerator, int jpegQFactor, int rotationMode, int timestampCarrySel, int R3rd, int previewBufferCount)
    {
        // All nine values go straight through in the same order, with no range or combination
        // checks on the Java side.
        return nativeStartStreaming(width, height, format, fpsNumerator, jpegQFactor, rotationMode, timestampCarrySel, R3rd, previewBufferCount);
    }

    public void stopStreaming()
    {
        nativeStopStreaming();
    }

    public int readFrame(VideoFrame frame, int timestampCarryCtrl)
    {
        return nativeReadFrame(frame, timestampCarryCtrl);
    }

    public int captureStillImage()
    {
        return nativeCaptureStillImage();
    }

    public int getDefaultBrightness()
    {
        return nativeGetDefaultBrightness();
    }

    public int setBrightness(int v)
    {
        return nativeSetBrightness(v);
    }

    public int getDefaultContrast()
    {
        return nativeGetDefaultContrast();
    }

    public int setContrast(int v)
    {
        return nativeSetContrast(v);
    }

    public int getDefaultHue()
    {
        return nativeGetDefaultHue();
    }

    public int setHue(int v)
    {
        return nativeSetHue(v);
    }

    public int getDefaultSaturation()
    {
        return nativeGetDefaultSaturation();
    }

    public int setSaturation(int v)
    {
        return nativeSetSaturation(v);
    }

    public int getDefaultGain()
    {
        return nativeGetDefaultGain();
    }

    public int setGain(int v)
    {
        return nativeSetGain(v);
    }

    public int getDefaultSharpness()
    {
        return nativeGetDefaultSharpness();
    }

    public int setSharpness(int v)
    {
        return nativeSetSharpness(v);
    }

    public int getDefaultWhiteBalanceTemperature()
    {
        return nativeGetDefaultWhiteBalanceTemperature();
    }

    public int setWhiteBalanceTemperature(int v)
    {
        return nativeSetWhiteBalanceTemperature(v);
    }

    public int setExposeMode(boolean isAuto)
    {
        return nativeSetExposeMode(isAuto);
    }

    public int setExposeTimeAbsolute(int time)
    {
        return nativeSetExposeTimeAbsolute(time);
    }

    public void setJpegQfactor(int jpegQFactor) throws UsbIOException
    {
        // Unlike the other setters, this one returns no status code, so failure can surface only
        // as the UsbIOException that the native method declares.
        nativeSetJpegQfactor(jpegQFactor);
    }

    public long getCameraTime()
    {
        return nativeGetCameraTime();
    }

    public int verify() throws UsbIOException
    {
        return nativeVerify();
    }

    public static String bytesToHex(byte[] bytes)
    {
        // The output has two characters per input byte, so an empty array gives an empty string.
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The & 0xFF mask turns a negative byte into 0–255 so both nibble indexes stay within
            // 0–15; for example, (byte)0xAB is -85, v becomes 171, and the output is 'A' then 'B'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private int uvcExtensionUnitCtrl(int interfaceNumberOfVC,
            int controlSelector, byte[] guid, byte[] value, int recv, int len)
    {
        // Every caller in this class passes interface 1, CAMERA_3A_CONTROL_CS, the vendor GUID,
        // recv 0 and the full payload length.
        return nativeUvcExtentionUnitCtrl(
                interfaceNumberOfVC, controlSelector, guid, value, recv, len);
    }

    // major in the high 16 bits, minor in the low 16 bits
    public CameraDataLayoutVersion readDataLayoutVersion() throws CameraIOException, UsbIOException
    {
        int packed = nativeReadDataLayoutVersion();
        CameraDataLayoutVersion version = new CameraDataLayoutVersion();
        // For example, packed 0x00020005 gives major 2 and minor 5.
        version.minor = packed & 0xffff;
        // The mask after the shift is needed because >> keeps the sign, so packed 0xFFFF0001 would
        // give major -1 without it and gives 65535 with it.
        version.major = (packed >> 16) & 0xffff;
        return version;
    }

    public void writeDataLayoutVersion(
            CameraDataLayoutVersion v) throws CameraIOException, UsbIOException
    {
        // Masking minor to 16 bits stops a negative or oversized minor from setting bits in the
        // major half; for example, minor -1 is sent as 0xFFFF.
        int minor = v.minor & 0xffff;
        // Bits of major above 16 are lost by the shift, so only majors from 0 to 65535 round-trip
        // through readDataLayoutVersion.
        nativeWriteDataLayoutVersion((v.major << 16) | minor);
    }

    public void exWrite(int memLayIdx, int memGroupIdx, String content)
            throws CameraIOException, UsbIOException
    {
        // The whole content string is logged before the write, whether or not the write then
        // succeeds.
        Log.i(TAG, "exWrite: index=" + memLayIdx + ", tag=" + memGroupIdx + ", data=" + content);
        nativeExWrite(memLayIdx, memGroupIdx, content);
    }

    public void setWriteProtectionArea(int area) throws UsbIOException
    {
        Log.i(TAG, "set write protection region: " + area);
        nativeSetWriteProtectionArea(area);
    }

    public String readCameraPanoOffset() throws CameraIOException, UsbIOException
    {
        String offset = nativeReadPanoOffset();
        // An empty string from the native read is treated as nothing stored and turned into an
        // exception, so callers never receive an empty offset.
        if (offset.isEmpty()) {
            throw new StorageFileEmptyException("offset empty");
        }
        return offset;
    }

    public void writeCameraPanoOffset(String offset) throws CameraIOException, UsbIOException
    {
        nativeWritePanoOffset(offset);
    }

    public String readCameraUUID() throws CameraIOException, UsbIOException
    {
        String uuid = nativeReadUUID();
        // This follows the same empty-to-exception rule as the pano offset read, and the serial,
        // activation and app-data reads below do the same.
        if (uuid.isEmpty()) {
            throw new StorageFileEmptyException("uuid empty");
        }
        return uuid;
    }

    public void writeCameraUUID(String uuid) throws CameraIOException, UsbIOException
    {
        nativeWriteUUID(uuid);
    }

    public String readCameraSerialInfo() throws CameraIOException, UsbIOException
    {
        String info = nativeReadSerialNo();
        if (info.isEmpty()) {
            throw new StorageFileEmptyException("serial info empty");
        }
        return info;
    }

    public void writeCameraSerialInfo(String info) throws CameraIOException, UsbIOException
    {
        nativeWriteSerialNo(info);
    }

    public String readCameraActivationInfo() throws CameraIOException, UsbIOException
    {
        String info = nativeReadActivationInfo();
        if (info.isEmpty()) {
            throw new StorageFileEmptyException("activation info empty");
        }
        return info;
    }

    public void writeCameraActivationInfo(String info) throws CameraIOException, UsbIOException
    {
        nativeWriteActivationInfo(info);
    }

    public String readCameraAppData() throws CameraIOException, UsbIOException
    {
        String data = nativeReadAppData();
        if (data.isEmpty()) {
            throw new StorageFileEmptyException("app data empty");
        }
        return data;
    }

    public void writeCameraAppData(String data) throws CameraIOException, UsbIOException
    {
        nativeWriteAppData(data);
    }

    private static int takeSignedInt32LE(byte[] buf, int offset)
    {
        int v;
        v =  ((int)buf[offset] & 0xff);
        v |= ((int)buf[offset + 1] & 0xff) << 8;
        v |= ((int)buf[offset + 2] & 0xff) << 16;
        v |= ((int)buf[offset + 3] & 0xff) << 24;
        return v;
    }

    public int setAutoExposeXU(boolean enabled)
    {
        // The 8-byte payload starts with two fixed bytes, byte 2 is 1 when enabled and 0 when
        // disabled, and the rest are zero.
        byte[] value = new byte[] {
                (byte)0xFF, (byte)0x05, (byte)(enabled? 0x01 : 0x00),
                0x00, 0x00, 0x00, 0x00, 0x00 };

        return uvcExtensionUnitCtrl(1, CAMERA_3A_CONTROL_CS,
                EXTENSION_UNIT_ID_VENDOR_3A, value, 0, value.length);
    }

    public int setEVXU(int ev)
    {
        // The ev value is sent as 32-bit little-endian in bytes 2–5 after two fixed bytes; for
        // example, ev 300 (0x12C) gives 2C 01 00 00, and ev -1 gives FF FF FF FF.
        byte[] value = new byte[] {
                (byte)0x00, (byte)0x03,
                (byte)(ev & 0xff), (byte)((ev >> 8) & 0xff),
                (byte)((ev >> 16)&0xff), (byte)((ev >> 24)&0xff),
                0x00, 0x00 };
        return uvcExtensionUnitCtrl(1, CAMERA_3A_CONTROL_CS,
                EXTENSION_UNIT_ID_VENDOR_3A, value, 0, value.length);
    }

    public int setISOXU(int iso)
    {
        // Only the low 16 bits of iso are sent, little-endian in bytes 2–3; for example, iso 70000
        // (0x11170) is sent as 70 11, and its bit 16 is dropped.
        byte[] value = new byte[] {
                (byte)0x00, (byte)0x04,
                (byte)(iso & 0xff), (byte)((iso >> 8) & 0xff),
                (byte)0x00, (byte)0x00, 0x00, 0x00 };
        return uvcExtensionUnitCtrl(1, CAMERA_3A_CONTROL_CS,
                EXTENSION_UNIT_ID_VENDOR_3A, value, 0, value.length);
    }

    public int setWhiteBalanceXU(int whitebalance)
    {
        // Because >> binds tighter than &, the expression whitebalance >> 8 & 0xff equals
        // (whitebalance >> 8) & 0xff; for example, 5000 (0x1388) is sent as 88 13 00 00.
        byte[] value = new byte[] {
                (byte)0x00, (byte)0x06,
                (byte)(whitebalance & 0xff), (byte)(whitebalance >> 8 & 0xff),
                (byte)((whitebalance >> 16)&0xff), (byte)((whitebalance >> 24)&0xff),
                0x00, 0x00 };
        return uvcExtensionUnitCtrl(1, CAMERA_3A_CONTROL_CS,
                EXTENSION_UNIT_ID_VENDOR_3A, value, 0, value.length);
    }

    public int setShutterXU(int shutter)
    {
        // Like ISO, only the low 16 bits of shutter are sent, little-endian in bytes 2–3, with
        // bytes 4–7 left at zero.
        byte[] value = new byte[] {
                (byte)0x00, (byte)0x05,
                (byte)(shutter & 0xff), (byte)((shutter >> 8) & 0xff),
                (byte)0x00, (byte)0x00, 0x00, 0x00 };
        return uvcExtensionUnitCtrl(1, CAMERA_3A_CONTROL_CS,
                                    EXTENSION_UNIT_ID_VENDOR_3A, value, 0, value.length);
    }

    public int setDebugFullRgb(int h0, int h1, int h2, int h3, int h4, int h5)
    {
        return setFullRgb(true, h0, h1, h2, h3, h4, h5);
    }

    public int setFinalFullRgb(int h0, int h1, int h2, int h3, int h4, int h5)
    {
        return setFullRgb(false, h0, h1, h2, h3, h4, h5);
    }

    private int setFullRgb(boolean debug, int h0, int h1, int h2, int h3, int h4, int h5)
    {
        throw new RuntimeException("not support");
    }

    public int setPowerLineFrequency(int freq_hz)
    {
        return nativeSetPowerLineFrequency(freq_hz);
    }

    public int ledCtrl(int action, int color, int freq, int brightness)
    {
        return nativeLedCtrl(action, color, freq, brightness);
    }

    public void readVersion(FwVersionInfo ver) throws IOException
    {
        int res = nativeReadVersion(ver);
        // Any nonzero native result is treated as failure, and the code is kept in the exception
        // message so it can be traced.
        if (res != 0) {
            throw new IOException("failed read fw version info: " + res);
        }
        // The release name is logged only after a successful read, so ver has been filled by the
        // native call when this line runs.
        Log.i(TAG, "version: " + ver.releaseName);
    }

    public String readBuildDate()
    {
        return nativeReadBuildDate();
    }

    static {
        // The libraries load when the class is initialised, before any native method can run; if
        // one fails to load, an UnsatisfiedLinkError stops the class from initialising.
        System.loadLibrary("native_utils");
        System.loadLibrary("usb-1.0");
        System.loadLibrary("minicamera");
    }

    /**
     * The native side binds each of these declarations by its exact name and signature, so
     * renaming one or changing its parameters needs a matching native change.
     */
    private native int nativeOpen(String usbDeviceName);
    private native void nativeClose();

    private native int nativeStartStreaming(
            int width, int height, int format, int fpsNumerator, int qFactor, int rotationMode, int timestampCarrySel, int R3rd, int previewBufferCount);
    private native void nativeStopStreaming();
    private native int nativeReadFrame(VideoFrame frame, int timestampCarryCtrl);
    private native int nativeCaptureStillImage();

    private native int nativeGetDefaultBrightness();
    private native int nativeSetBrightness(int v);
    private native int nativeGetDefaultContrast();
    private native int nativeSetContrast(int v);
    private native int nativeGetDefaultHue();
    private native int nativeSetHue(int v);
    private native int nativeGetDefaultSaturation();
    private native int nativeSetSaturation(int v);
    private native int nativeGetDefaultGain();
    private native int nativeSetGain(int v);
    private native int nativeGetDefaultSharpness();
    private native int nativeSetSharpness(int v);
    private native int nativeGetDefaultWhiteBalanceTemperature();
    private native int nativeSetWhiteBalanceTemperature(int v);
    private native int nativeSetExposeMode(boolean isAuto);
    private native int nativeSetExposeTimeAbsolute(int time);
    private native void nativeSetJpegQfactor(int qFactor) throws UsbIOException;
    private native int nativeSetPowerLineFrequency(int freq_hz);
    private native int nativeLedCtrl(int action, int color, int freq, int brightness);

    private native long nativeGetCameraTime();
    private native int nativeVerify() throws UsbIOException;

    private native int nativeReadVersion(FwVersionInfo version);
    private native String nativeReadBuildDate();

    /**
     * This method is static, so it can be called without opening a Driver, once class
     * initialisation has loaded the libraries.
     */
    public static native void setCameraDevMode(boolean enabled);

    /**
     * The spelling "Extention" is part of the bound native name, so it must stay as written unless
     * the native symbol changes too.
     */
    private native int nativeUvcExtentionUnitCtrl(int interfaceNumberOfVC,
            int controlSelector, byte[] guid, byte[] value, int recv, int len);

    /**
     * It returns the version packed as major in the high 16 bits and minor in the low 16 bits,
     * which readDataLayoutVersion unpacks.
     */
    private native int nativeReadDataLayoutVersion() throws CameraIOException, UsbIOException;
    private native void nativeWriteDataLayoutVersion(
            int v) throws CameraIOException, UsbIOException;

    private native void nativeExWrite(
            int memLayIdx, int memGroupIdx, String content)
            throws CameraIOException, UsbIOException;
    private native void nativeSetWriteProtectionArea(int area) throws UsbIOException;

    private native String nativeReadPanoOffset() throws CameraIOException, UsbIOException;
    private native void nativeWritePanoOffset(String offset) throws CameraIOException, UsbIOException;

    private native String nativeReadUUID() throws CameraIOException, UsbIOException;
    private native void nativeWriteUUID(String uuid) throws CameraIOException, UsbIOException;

    private native String nativeReadSerialNo() throws CameraIOException, UsbIOException;
    private native void nativeWriteSerialNo(String no) throws CameraIOException, UsbIOException;

    private native String nativeReadActivationInfo() throws CameraIOException, UsbIOException;
    private native void nativeWriteActivationInfo(String activation) throws CameraIOException, UsbIOException;

    private native String nativeReadAppData() throws CameraIOException, UsbIOException;
    private native void nativeWriteAppData(String data) throws CameraIOException, UsbIOException;

    public static final int LED_COLOR_RED = 39;
    public static final int LED_COLOR_GREEN = 40;
    public static final int LED_COLOR_BLUE = 50;
}
