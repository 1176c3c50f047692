// Stands in for the camera SDK's gyro list packer (seven values a sample).
package com.melsatra.insta360.arutils.protobuf;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class PBUtils {
    public static ByteString toByteString(List<GyroInfo> infos) {
        ByteBuffer b = ByteBuffer.allocate(infos.size() * 56);
        for (GyroInfo i : infos) {
            b.putLong(i.getTimestamp()).putDouble(i.getGravity_x()).putDouble(i.getGravity_y()).putDouble(i.getGravity_z())
                    .putDouble(i.getRotation_x()).putDouble(i.getRotation_y()).putDouble(i.getRotation_z());
        }
        return ByteString.of(b.array());
    }

    public static List<GyroInfo> toList(ByteString data) {
        ByteBuffer b = ByteBuffer.wrap(data.toByteArray());
        List<GyroInfo> infos = new ArrayList<>();
        while (b.remaining() >= 56) {
            GyroInfo i = new GyroInfo();
            i.setTimestamp(b.getLong());
            i.setGravity_x(b.getDouble()); i.setGravity_y(b.getDouble()); i.setGravity_z(b.getDouble());
            i.setRotation_x(b.getDouble()); i.setRotation_y(b.getDouble()); i.setRotation_z(b.getDouble());
            infos.add(i);
        }
        return infos;
    }
}
