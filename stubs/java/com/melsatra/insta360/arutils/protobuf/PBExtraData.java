// Stands in for the camera SDK's protobuf extra data (data type; the adapter writes the gyro block's fields in order).
package com.melsatra.insta360.arutils.protobuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okio.ByteString;

public class PBExtraData {
    public PBGyroData gyrodata;

    public static final Adapter ADAPTER = new Adapter();

    public static class Adapter {
        public byte[] encode(PBExtraData data) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                write(new DataOutputStream(bytes), data.gyrodata);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        private static void write(DataOutputStream out, PBGyroData g) throws IOException {
            out.writeBoolean(Boolean.TRUE.equals(g.isApply));
            out.writeLong(g.timeoffset == null ? 0 : g.timeoffset);
            out.writeInt(g.count == null ? 0 : g.count);
            out.writeInt(g.type == null ? 0 : g.type.ordinal());
            byte[] gyro = g.gyroData == null ? new byte[0] : g.gyroData.toByteArray();
            out.writeInt(gyro.length);
            out.write(gyro);
        }

        public PBExtraData decode(byte[] bytes) throws IOException {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            PBGyroData.Builder g = new PBGyroData.Builder().isApply(in.readBoolean()).timeoffset(in.readLong())
                    .count(in.readInt()).type(PBGyroDataType.values()[in.readInt()]);
            byte[] gyro = new byte[in.readInt()];
            in.readFully(gyro);
            return new Builder().gyrodata(g.gyroData(ByteString.of(gyro)).build()).build();
        }
    }

    public static class Builder {
        private final PBExtraData d = new PBExtraData();

        public Builder gyrodata(PBGyroData v) { d.gyrodata = v; return this; }
        public PBExtraData build() { return d; }
    }
}
