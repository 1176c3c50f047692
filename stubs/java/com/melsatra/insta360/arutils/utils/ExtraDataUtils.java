// Stands in for the camera SDK's extra-data byte helpers.
package com.melsatra.insta360.arutils.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ExtraDataUtils {
    public static byte[] readBytes(RandomAccessFile raf, long offset, int size) throws IOException {
        byte[] b = new byte[size];
        raf.seek(offset);
        raf.readFully(b);
        return b;
    }

    public static byte[] readBytes(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(size);
        channel.read(b, offset);
        return b.array();
    }

    public static String readString(RandomAccessFile raf, long offset, int size) throws IOException {
        return new String(readBytes(raf, offset, size), "ISO-8859-1");
    }

    public static String readString(FileChannel channel, long offset, int size) throws IOException {
        return new String(readBytes(channel, offset, size), "ISO-8859-1");
    }

    public static int decodeSize(byte[] b) {
        return ByteBuffer.wrap(b).getInt();
    }

    public static int encodeSize(int size) {
        return size;
    }

    public static String intToString(int v) {
        return new String(new char[]{(char) (v >>> 24 & 0xff), (char) (v >>> 16 & 0xff), (char) (v >>> 8 & 0xff), (char) (v & 0xff)});
    }
}
