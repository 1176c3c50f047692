/*
 * Reads and writes a protobuf-encoded PBExtraData block stored near the end of a file, given
 * either as a path or as an Android Uri. Each block is laid out as the encoded bytes, a 4-byte
 * size field, 8 zero bytes and a 32-byte uuid2 marker string, and it is found by searching the
 * last 4096 bytes for that marker; any bytes after the marker are kept. getPBExtraData and commit
 * use the path or Uri that a constructor stored and call the matching read or save overload, and
 * each helper has a RandomAccessFile twin and a FileChannel twin. When no uuid2 block exists yet,
 * save inserts one in front of an older block that ends with a different marker, or appends it.
 */
package com.melsatra.insta360.arutils.protobuf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.melsatra.insta360.arutils.utils.ExtraDataAccessor;
import com.melsatra.insta360.arutils.utils.ExtraDataOperator;
import com.melsatra.insta360.arutils.utils.ExtraDataUtils;
import com.melsatra.insta360.arutils.utils.Insta360Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class PBExtraDataOperator implements ExtraDataAccessor {

    /**
     * Checked before mUri by getPBExtraData and commit, so it wins when both are set; it also
     * receives the Uri's string form when the Uri cannot be opened through the ContentResolver.
     */
    private String mFilePath;
    /**
     * Set only after the Uri was opened for reading without an exception and with a non-null
     * descriptor.
     */
    private Uri mUri;
    /**
     * Needed only for the ContentResolver calls on the Uri path; it stays null in the path
     * constructor, and mUri stays null there too.
     */
    private Context mContext;

    /**
     * Nothing is checked here: a missing file, or one shorter than 4096 bytes, shows up later as a
     * null result or a false commit.
     */
    public PBExtraDataOperator(String path) {
        mFilePath = path;
    }

    public PBExtraDataOperator(Context context, Uri uri) {
        mContext = context;
        String scheme = uri.getScheme();
        // A file Uri still goes through the open test below, so mFilePath and mUri can both end up
        // set; the path is then used.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            mFilePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)
                && Settings.AUTHORITY.equalsIgnoreCase(uri.getAuthority())) {
            // Resolve the actual ringtone behind a settings uri
            int type = RingtoneManager.getDefaultType(uri);
            // For a settings Uri such as the default ringtone, the Uri it points to is opened
            // instead, and that Uri is the one stored in mUri.
            Uri cacheUri = RingtoneManager.getActualDefaultRingtoneUri(context, type);
            if (cacheUri == null) {
                Log.e("error", "Failed to resolve default ringtone");
                // Returning here leaves both mFilePath and mUri null, so getPBExtraData returns
                // null and commit returns false.
                return;
            } else {
                uri = cacheUri;
            }
        }

        AssetFileDescriptor fd = null;
        try {
            // The descriptor is opened only to prove that the Uri is readable and is closed in
            // finally; read and save open their own descriptors later.
            fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (fd == null) {
                // For a content Uri this leaves both fields null; for a file Uri mFilePath is
                // already set.
                return;
            }
            if (fd.getDeclaredLength() < 0) {
                // An unknown length is accepted as well
            }
            mUri = uri;
        } catch (SecurityException | IOException e) {
            Log.e("error", "Couldn't open file on client side; trying server side: " + e);
            // The Uri text is later handed to RandomAccessFile as a path, so this fallback only
            // finds data when that text is a usable file path.
            mFilePath = uri.toString();
            Log.i("PB", "mFilePath:" + mFilePath + " mUri:" + mUri);
        } finally {
            try {
                if (fd != null) {
                    fd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 读取文件结尾 uuid2 标记前的自定义数据
    private static byte[] read(String filePath) {
        byte[] data = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");
            long fileLen = raf.length();

            // A negative value means the marker is not in the last 4096 bytes or the file is
            // shorter than that; 0 means the marker ends the file; a positive value counts the
            // bytes that follow it.
            int uuidOffset = getUUID2Offset(raf, fileLen);
            if (uuidOffset < 0) {
                return null;
            }

            if (uuidOffset == 0) {
                Log.e("tip", "the last info is pbextradata!!!!!");
                int size = 0;
                long off = 0;
                size = getData2Length(raf, fileLen);
                off = getData2Position(fileLen, size);
                data = ExtraDataUtils.readBytes(raf, off, size);
            } else {
                // The block ends where the marker ends. Example: fileLen 10000 and uuidOffset 64
                // give an end of 9936, and a size of 100 gives a data start of 9936 - 100 - 44 =
                // 9792.
                long dataFilePosition = fileLen - uuidOffset;
                int size = 0;
                size = getData2Length(raf, dataFilePosition);
                long offset = getData2Position(dataFilePosition, size);
                data = ExtraDataUtils.readBytes(raf, offset, size);
            }
        } catch (ExtraDataOperator.FailedException e) {
            Log.e("extra", filePath + " FailedException:" + e.getMessage());
        } catch (IOException e) {
            Log.e("extra", filePath + " error:" + e.getMessage());
        } finally {
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when no marker is found, when the size check fails or on an I/O error; those
        // failures are logged, not thrown.
        return data;
    }

    /**
     * Same lookup as the path variant, but every read goes through the FileChannel of a stream on
     * the content descriptor.
     */
    private static byte[] read(Context context, Uri uri) {
        byte[] data = null;
        AssetFileDescriptor fd = null;
        try {
            fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            FileInputStream inputStream = fd.createInputStream();
            // The channel size is used as the file length; it is the end point for both the
            // 4096-byte window and the block arithmetic.
            long fileLen = inputStream.getChannel().size();
            int uuidOffset = getUUID2Offset(inputStream.getChannel(), fileLen);
            if (uuidOffset < 0) {
                return null;
            }

            if (uuidOffset == 0) {
                Log.e("tip", "the last info is pbextradata!!!!!");
                int size = 0;
                long off = 0;
                size = getData2Length(inputStream.getChannel(), fileLen);
                off = getData2Position(fileLen, size);
                data = ExtraDataUtils.readBytes(inputStream.getChannel(), off, size);
            } else {
                long dataFilePosition = fileLen - uuidOffset;
                int size = 0;
                size = getData2Length(inputStream.getChannel(), dataFilePosition);
                long offset = getData2Position(dataFilePosition, size);
                data = ExtraDataUtils.readBytes(inputStream.getChannel(), offset, size);
            }

        } catch (ExtraDataOperator.FailedException e) {
            Log.e("extra", uri + " FailedException:" + e.getMessage());
        } catch (SecurityException | IOException e) {
            Log.w(
                    "error",
                    "Couldn't open file on client side; trying server side: "
                            + e);
        } finally {
            try {
                if (fd != null) {
                    fd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Checks that the 32 bytes ending at fileLen are the uuid2 marker and returns the encoded size
     * stored in front of it. fileLen is the block end, which need not be the file's real length.
     */
    private static int getData2Length(RandomAccessFile raf, long fileLen) throws IOException, ExtraDataOperator.FailedException {
        int m = 0;
        // The range is split three ways: an end of 0 throws IOException, an end from 1 to 32
        // throws FailedException, and only an end above 32 is parsed.
        if (fileLen > 32) {
            long uuidIndex = fileLen - 32;
            String fileUUID = ExtraDataUtils.readString(raf, uuidIndex, 32);
            if (!TextUtils.isEmpty(fileUUID) && fileUUID.equals("9c792b1ac55c40418d36ffb0d1d16b58")) {
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "uuid2:" + fileUUID);
            } else {
                throw new ExtraDataOperator.FailedException("the file don't have extra data !!");
            }

            // The size field starts 12 bytes before the marker, because the 8 zero bytes sit
            // between them. Example: an end of 9936 puts the marker at 9904 and the size field at
            // 9892.
            long firstOff = uuidIndex - 8 - 4;
            byte[] size = ExtraDataUtils.readBytes(raf, firstOff, 4);
            if (size != null) {
                m = ExtraDataUtils.decodeSize(size);
                // The size may not exceed the offset of the size field, so the data start computed
                // from it can never be negative.
                if (m < 0 || m > firstOff) {
                    throw new ExtraDataOperator.FailedException("the extra data size is invalid!!");
                }
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "size2:" + m);
            } else {
                throw new IOException("string size is empty or null!!");
            }
        } else if (fileLen == 0) {
            throw new IOException("The file is not exist!!");
        } else {
            throw new ExtraDataOperator.FailedException("The file is too small!!");
        }

        return m;
    }

    /**
     * FileChannel twin of the RandomAccessFile version above, with the same layout, checks and
     * exceptions.
     */
    private static int getData2Length(FileChannel channel, long fileLen) throws IOException, ExtraDataOperator.FailedException {

        int m = 0;
        if (fileLen > 32) {
            long uuidIndex = fileLen - 32;
            String fileUUID = ExtraDataUtils.readString(channel, uuidIndex, 32);
            if (!TextUtils.isEmpty(fileUUID) && fileUUID.equals("9c792b1ac55c40418d36ffb0d1d16b58")) {
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "uuid2:" + fileUUID);
            } else {
                throw new ExtraDataOperator.FailedException("the file don't have extra data !!");
            }

            long firstOff = uuidIndex - 8 - 4;
            byte[] size = ExtraDataUtils.readBytes(channel, firstOff, 4);
            if (size != null) {
                m = ExtraDataUtils.decodeSize(size);
                if (m < 0 || m > firstOff) {
                    throw new ExtraDataOperator.FailedException("the extra data size is invalid!!");
                }
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "size2:" + m);
            } else {
                throw new IOException("string size is empty or null!!");
            }
        } else if (fileLen == 0) {
            throw new IOException("The file is not exist!!");
        } else {
            throw new ExtraDataOperator.FailedException("The file is too small!!");
        }
        return m;
    }

    /**
     * Returns how many bytes follow the end of the first uuid2 marker found in the file's last
     * 4096 bytes, or -1.
     */
    private static int getUUID2Offset(RandomAccessFile file, long fileSize) throws IOException {
        int length = 4096;
        if (fileSize >= 0) {
            long start = fileSize - length;
            // Files shorter than 4096 bytes give -1 even if they contain the marker, so such files
            // are never read and save appends a new block to them.
            if (start >= 0) {
                byte[] tempBuf = ExtraDataUtils.readBytes(file, start, length);
                if (tempBuf == null || !new String(tempBuf).contains("9c792b1ac55c40418d36ffb0d1d16b58")) {
                    Log.w("extra", "file don't have extra data!!");
                    return -1;
                }
                int index = getByteIndexOf(tempBuf, "9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                // The window is 4096 bytes and the marker is 32. Example: a match at index 4064
                // gives 4096 - 4096 = 0, so the marker ends the file; a match at 4000 gives 64
                // trailing bytes.
                int offset = length - (index + "9c792b1ac55c40418d36ffb0d1d16b58".getBytes().length);
                if (offset > 0) {
                    Log.w("extra", "tempStr:   " + new String(tempBuf));
                    Log.e("extra", "length:" + length + " index:" + index + " offset:" + offset);
                }
                return offset;
            }
        }
        Log.e("extra", "file to small or is empty!! ");
        return -1;
    }

    /**
     * FileChannel twin of the search above, with the same 4096-byte window and return values.
     */
    private static int getUUID2Offset(FileChannel channel, long fileSize) throws IOException {
        int length = 4096;
        if (fileSize >= 0) {
            long start = fileSize - length;
            if (start >= 0) {
                byte[] tempBuf = ExtraDataUtils.readBytes(channel, start, length);
                if (tempBuf == null || !new String(tempBuf).contains("9c792b1ac55c40418d36ffb0d1d16b58")) {
                    Log.w("extra", "file don't have extra data!!");
                    return -1;
                }
                int index = getByteIndexOf(tempBuf, "9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                int offset = length - (index + "9c792b1ac55c40418d36ffb0d1d16b58".getBytes().length);
                if (offset > 0) {
                    Log.w("extra", "tempStr:   " + new String(tempBuf));
                    Log.e("extra", "length:" + length + " index:" + index + " offset:" + offset);
                }
                return offset;
            }
        }
        Log.e("extra", "file to small or is empty!! ");
        return -1;
    }

    /**
     * Plain byte-by-byte search that returns the first index where find fully matches, so an
     * earlier copy of the marker inside the window is the one used.
     */
    private static int getByteIndexOf(byte[] src, byte[] find) {
        for (int i = 0; i < src.length; i++) {
            // Skips start positions where fewer than find.length bytes remain, so src[i + j] stays
            // inside the array.
            if (src.length - i >= find.length) {
                for (int j = 0; j < find.length; j++) {
                    if (find[j] != src[i + j]) {
                        break;
                    }
                    if (j == find.length - 1) {
                        return i;
                    }
                }
            }
        }
        return -1; // there is no match
    }

    /**
     * Returns null when no block is found or when neither a path nor a Uri was stored; a block
     * that fails protobuf decoding makes the ADAPTER throw IOException.
     */
    public PBExtraData getPBExtraData() throws IOException {
        byte[] data = null;

        if (null != mFilePath) {
            data = read(mFilePath);
        } else if (null != mUri) {
            data = read(mContext, mUri);
        }

        // Only the bytes between the data start and the size field are decoded, so the size field,
        // padding and marker are never passed to the ADAPTER.
        PBExtraData pbExtraData = null != data ? PBExtraData.ADAPTER.decode(data) : null;

        return pbExtraData;
    }

    // 提交自定义数据
    public boolean commit(PBExtraData data) {
        // Returns false for null data, and also when no path or Uri was stored; otherwise the
        // result of the matching save is returned.
        byte[] dataBuf = null;

        if (data != null) {
            dataBuf = PBExtraData.ADAPTER.encode(data);
        }

        if (dataBuf == null) {
            return false;
        }

        if (null != mFilePath) {
            return save(dataBuf, mFilePath);
        } else if (null != mUri) {
            return save(dataBuf, mContext, mUri);
        }

        return false;
    }

    // 写入自定义数据并以 uuid2 标记结尾,原有的后续数据会重新写回
    private static boolean save(byte[] bytes, String pbFilePath) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(pbFilePath, "rw");
            byte[] data2 = null;
            long fileLen = raf.length();
            int uuid2Offset = getUUID2Offset(raf, fileLen);
            // With no uuid2 block yet, the older marker decides where the new block goes, and the
            // whole tail of the file from that point is written back after it.
            if (uuid2Offset < 0) {
                uuid2Offset = getUUIDOffset(raf, fileLen);
                long oriDataOff = fileLen;
                int size = 0;
                // If the older marker is missing, oriDataOff stays at fileLen and size stays 0, so
                // the new block is appended at the end of the file.
                if (uuid2Offset >= 0) {
                    oriDataOff = fileLen - uuid2Offset;
                    //获得元数据位置
                    try {
                        size = getDataLength(raf, oriDataOff);
                    } catch (ExtraDataOperator.FailedException e) {
                        // treated as having no data
                    }
                }
                // With the older block found, offset is its data start. Example: fileLen 10000,
                // older marker ending at 9900 and size 200 give 9900 - 200 - 40 = 9660, so the
                // older block and everything after it move behind the new block.
                long offset = getDataPosition(oriDataOff, size);
                if (offset != fileLen) {
                    // If the older size could not be read, offset is the end of the older marker
                    // and only the bytes after it are kept here.
                    data2 = ExtraDataUtils.readBytes(raf, offset, (int) (fileLen - offset));
                    Log.i("ggggggg", "bytes:" + bytes.length + " l:" + data2.length);
                    Log.i("ggggggg", "bytes:" + new String(bytes) + " l:" + new String(data2));
                }
                // Writing starts at offset. The explicit seek places the file pointer there,
                // because FileChannel.truncate only pulls the shared file pointer back to the new
                // size when it lies beyond it.
                raf.getChannel().truncate(offset);
                raf.seek(offset);
                // The written block is the data, a 4-byte size field, 8 zero bytes and the marker,
                // which is the layout getData2Length and getData2Position expect when reading.
                raf.write(bytes);
                raf.writeBytes(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)));
                raf.write(new byte[8]);
                raf.writeBytes("9c792b1ac55c40418d36ffb0d1d16b58");
                if (null != data2) {
                    raf.write(data2);
                }
            } else {
                // The existing uuid2 block ends the file, so it is cut off from its data start and
                // the new block is written in its place with nothing after it.
                if (uuid2Offset == 0) {
                    Log.e("tip", "the last info is pbextradata!!!!!");

                    int size = 0;
                    // A marker that is found but whose size check fails throws FailedException
                    // here, before anything is truncated.
                    size = getData2Length(raf, fileLen);
                    long offset = getData2Position(fileLen, size);
                    raf.getChannel().truncate(offset);
                    raf.write(bytes);
                    raf.writeBytes(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)));
                    raf.write(new byte[8]);
                    raf.writeBytes("9c792b1ac55c40418d36ffb0d1d16b58");
                } else {
                    // The existing block is replaced and the bytes after it are kept. Example:
                    // fileLen 10000 and uuid2Offset 64 give an end of 9936, a start of 9792 for
                    // size 100, and 64 trailing bytes to write back.
                    long fileDataOff = fileLen - uuid2Offset;
                    int size = 0;
                    size = getData2Length(raf, fileDataOff);
                    long offset = getData2Position(fileDataOff, size);
                    int existLen = (int) (fileLen - fileDataOff);
                    // The trailing bytes must be read before truncate, because truncate discards
                    // them.
                    data2 = ExtraDataUtils.readBytes(raf, fileDataOff, existLen);
                    raf.getChannel().truncate(offset);

                    Log.i("ggggggg", "bytes:" + bytes.length + " l:" + data2.length);
                    Log.i("ggggggg", "bytes:" + new String(bytes) + " l:" + new String(data2));
                    raf.write(bytes);
                    raf.writeBytes(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)));
                    raf.write(new byte[8]);
                    raf.writeBytes("9c792b1ac55c40418d36ffb0d1d16b58");
                    raf.write(data2);
                }

            }
            // Reached only when every write succeeded; any exception returns false, and a failure
            // after truncate can leave the file shortened.
            return true;
        } catch (ExtraDataOperator.FailedException e) {
            // the existing data could not be located, nothing is written
        } catch (IOException e) {
            Log.e("extra", pbFilePath + " error:" + e.getMessage());
        } finally {
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same three cases as the path variant, using an input stream's channel for reads and an
     * output stream's channel for truncate and writes, both from one "rw" descriptor.
     */
    private static boolean save(byte[] bytes, Context context, Uri uri) {
        AssetFileDescriptor fd = null;
        try {
            fd = context.getContentResolver().openAssetFileDescriptor(uri, "rw");
            byte[] data2 = null;
            FileInputStream inputStream = fd.createInputStream();
            // Both streams wrap the same descriptor, so they share one underlying file, and
            // truncating through the output channel also shortens what the input channel sees.
            FileOutputStream outputStream = fd.createOutputStream();
            long fileLen = inputStream.getChannel().size();
            int uuid2Offset = getUUID2Offset(inputStream.getChannel(), fileLen);
            if (uuid2Offset < 0) {
                uuid2Offset = getUUIDOffset(inputStream.getChannel(), fileLen);
                long oriDataOff = fileLen;
                int size = 0;
                if (uuid2Offset >= 0) {
                    oriDataOff = fileLen - uuid2Offset;
                    //获得元数据位置
                    try {
                        size = getDataLength(inputStream.getChannel(), oriDataOff);
                    } catch (ExtraDataOperator.FailedException e) {
                        // treated as having no data
                    }
                }
                long offset = getDataPosition(oriDataOff, size);
                if (offset != fileLen) {
                    // The tail is copied into memory before the truncate on the next line removes
                    // it.
                    data2 = ExtraDataUtils.readBytes(inputStream.getChannel(), offset, (int) (fileLen - offset));
                    Log.i("ggggggg", "bytes:" + bytes.length + " l:" + data2.length);
                    Log.i("ggggggg", "bytes:" + new String(bytes) + " l:" + new String(data2));
                }
                outputStream.getChannel().truncate(offset);
                outputStream.write(bytes);
                // The size field goes through intToString and then getBytes, matching the
                // writeBytes call in the path variant.
                outputStream.write(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)).getBytes());
                outputStream.write(new byte[8]);
                outputStream.write("9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                if (null != data2) {
                    outputStream.write(data2);
                }
            } else {
                // Replaces a uuid2 block that ends the file, as in the path variant.
                if (uuid2Offset == 0) {
                    Log.e("tip", "the last info is pbextradata!!!!!");

                    int size = 0;
                    size = getData2Length(inputStream.getChannel(), fileLen);
                    long offset = getData2Position(fileLen, size);
                    outputStream.getChannel().truncate(offset);
                    outputStream.write(bytes);
                    outputStream.write(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)).getBytes());
                    outputStream.write(new byte[8]);
                    outputStream.write("9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                } else {
                    // Replaces a uuid2 block that has trailing bytes and writes those bytes back
                    // after the new block.
                    long fileDataOff = fileLen - uuid2Offset;
                    int size = 0;
                    size = getData2Length(inputStream.getChannel(), fileDataOff);
                    long offset = getData2Position(fileDataOff, size);
                    int existLen = (int) (fileLen - fileDataOff);
                    // Reads everything after the existing block before the output channel
                    // truncates it.
                    data2 = ExtraDataUtils.readBytes(inputStream.getChannel(), fileDataOff, existLen);
                    outputStream.getChannel().truncate(offset);

                    Log.i("ggggggg", "bytes:" + bytes.length + " l:" + data2.length);
                    Log.i("ggggggg", "bytes:" + new String(bytes) + " l:" + new String(data2));
                    outputStream.write(bytes);
                    outputStream.write(ExtraDataUtils.intToString(ExtraDataUtils.encodeSize(bytes.length)).getBytes());
                    outputStream.write(new byte[8]);
                    outputStream.write("9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                    outputStream.write(data2);
                }

            }
            return true;
        } catch (ExtraDataOperator.FailedException e) {
            Log.e("extra", uri + " FailedException:" + e.getMessage());
        } catch (SecurityException | IOException e) {
            Log.w(
                    "error",
                    "Couldn't open file on client side; trying server side: "
                            + e);
        } finally {
            try {
                if (fd != null) {
                    fd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 根据自定义数据偏移量，获取内置协议数据长度
     *
     * @param raf     文件
     * @param fileLen 标记结束的位置
     * @return 数据长度
     * @throws IOException                         文件读取错误
     * @throws ExtraDataOperator.FailedException 数据检测解析错误
     */
    private static int getDataLength(RandomAccessFile raf, long fileLen) throws IOException, ExtraDataOperator.FailedException {
        // Reads the older layout, in which the marker is preceded by 4 unused bytes and then by
        // the 4-byte size field; only save calls it.
        int m = 0;
        if (fileLen > 32) {
            long uuidIndex = fileLen - 32;
            String fileUUID = ExtraDataUtils.readString(raf, uuidIndex, 32);
            if (!TextUtils.isEmpty(fileUUID) && fileUUID.equals("8db42d694ccc418790edff439fe026bf")) {
            } else {
                throw new ExtraDataOperator.FailedException("the file don't have extra data !!");
            }

            // Example: an end of 5000 puts the marker at 4968, the unused bytes at 4964 and the
            // size field at 4960.
            long firstOff = uuidIndex - 4;
            // the 4 bytes right before the uuid are read but not used
            ExtraDataUtils.readBytes(raf, firstOff, 4);
            firstOff = firstOff - 4;
            byte[] size = ExtraDataUtils.readBytes(raf, firstOff, 4);
            if (size != null) {
                m = ExtraDataUtils.decodeSize(size);
                // Same bound as in the uuid2 layout: the size may not reach past the start of the
                // file.
                if (m < 0 || m > firstOff) {
                    throw new ExtraDataOperator.FailedException("the extra data size is invalid!!");
                }
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "size:" + m);
            } else {
                throw new IOException("string size is empty or null!!");
            }
        } else if (fileLen == 0) {
            throw new IOException("The file is not exist!!");
        } else {
            throw new ExtraDataOperator.FailedException("The file is too small!!");
        }

        return m;
    }

    /**
     * FileChannel twin of the older-layout size reader, with the same offsets and exceptions.
     */
    private static int getDataLength(FileChannel channel, long fileLen) throws IOException, ExtraDataOperator.FailedException {
        int m = 0;
        if (fileLen > 32) {
            long uuidIndex = fileLen - 32;
            String fileUUID = ExtraDataUtils.readString(channel, uuidIndex, 32);
            if (!TextUtils.isEmpty(fileUUID) && fileUUID.equals("8db42d694ccc418790edff439fe026bf")) {
            } else {
                throw new ExtraDataOperator.FailedException("the file don't have extra data !!");
            }

            long firstOff = uuidIndex - 4;
            // the 4 bytes right before the uuid are read but not used
            ExtraDataUtils.readBytes(channel, firstOff, 4);
            firstOff = firstOff - 4;
            byte[] size = ExtraDataUtils.readBytes(channel, firstOff, 4);
            if (size != null) {
                m = ExtraDataUtils.decodeSize(size);
                if (m < 0 || m > firstOff) {
                    throw new ExtraDataOperator.FailedException("the extra data size is invalid!!");
                }
                Insta360Log.i("extra", "===============================");
                Insta360Log.i("extra", "size:" + m);
            } else {
                throw new IOException("string size is empty or null!!");
            }
        } else if (fileLen == 0) {
            throw new IOException("The file is not exist!!");
        } else {
            throw new ExtraDataOperator.FailedException("The file is too small!!");
        }

        return m;
    }

    /**
     * Same window search as getUUID2Offset, but for the older marker; save uses it only when no
     * uuid2 marker is found.
     */
    private static int getUUIDOffset(RandomAccessFile file, long fileSize) throws IOException {
        int length = 4096;
        if (fileSize >= 0) {
            long start = fileSize - length;
            if (start >= 0) {
                byte[] tempBuf = ExtraDataUtils.readBytes(file, start, length);
                if (tempBuf == null || !new String(tempBuf).contains("8db42d694ccc418790edff439fe026bf")) {
                    Log.w("extra", "file don't have extra data!!");
                    return -1;
                }
                int index = getByteIndexOf(tempBuf, "8db42d694ccc418790edff439fe026bf".getBytes());
                int offset = length - (index + "8db42d694ccc418790edff439fe026bf".getBytes().length);
                if (offset > 0) {
                    Log.w("extra", "tempStr:   " + new String(tempBuf));
                    Log.e("extra", "length:" + length + " index:" + index + " offset:" + offset);
                }
                return offset;
            }
        }
        Log.e("extra", "file to small or is empty!! ");
        return -1;
    }

    /**
     * FileChannel twin of the older-marker search.
     */
    private static int getUUIDOffset(FileChannel channel, long fileSize) throws IOException {
        int length = 4096;
        if (fileSize >= 0) {
            long start = fileSize - length;
            if (start >= 0) {
                byte[] tempBuf = ExtraDataUtils.readBytes(channel, start, length);
                if (tempBuf == null || !new String(tempBuf).contains("8db42d694ccc418790edff439fe026bf")) {
                    Log.w("extra", "file don't have extra data!!");
                    return -1;
                }
                int index = getByteIndexOf(tempBuf, "8db42d694ccc418790edff439fe026bf".getBytes());
                int offset = length - (index + "8db42d694ccc418790edff439fe026bf".getBytes().length);
                if (offset > 0) {
                    Log.w("extra", "tempStr:   " + new String(tempBuf));
                    Log.e("extra", "length:" + length + " index:" + index + " offset:" + offset);
                }
                return offset;
            }
        }
        Log.e("extra", "file to small or is empty!! ");
        return -1;
    }

    /**
     * The block start for the uuid2 layout is the end minus the data, 4 size bytes, 8 zero bytes
     * and the 32-byte marker.
     */
    private static long getData2Position(long fileSize, long dataInfoLength) {
        // a negative length returns fileSize
        if (dataInfoLength < 0) {
            return fileSize;
        }
        // A size of 0 still gives end - 44, because an empty uuid2 block still holds its size
        // field, padding and marker. Example: end 9936 and size 100 give 9792.
        return fileSize - dataInfoLength - 4 - 8 - 32;
    }

    /**
     * Unlike the uuid2 version, a size of 0 also returns fileSize, which save relies on when the
     * older size could not be read.
     */
    private static long getDataPosition(long fileSize, int dataInfoLength) {
        // no data return fileSize
        if (dataInfoLength <= 0) {
            return fileSize;
        }
        // The older block has 4 unused bytes instead of 8 padding bytes, so it is 40 bytes plus
        // the data. Example: end 9900 and size 200 give 9660.
        return fileSize - dataInfoLength - 4 - 4 - 32;
    }
}
