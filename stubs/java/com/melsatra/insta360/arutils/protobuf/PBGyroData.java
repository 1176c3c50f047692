// Stands in for the camera SDK's protobuf gyro block (data type).
package com.melsatra.insta360.arutils.protobuf;

import okio.ByteString;

public class PBGyroData {
    public ByteString gyroData;
    public Boolean isApply;
    public Long timeoffset;
    public Integer count;
    public PBGyroDataType type;

    public static class Builder {
        private final PBGyroData d = new PBGyroData();

        public Builder timeoffset(long v) { d.timeoffset = v; return this; }
        public Builder count(int v) { d.count = v; return this; }
        public Builder type(PBGyroDataType v) { d.type = v; return this; }
        public Builder isApply(boolean v) { d.isApply = v; return this; }
        public Builder gyroData(ByteString v) { d.gyroData = v; return this; }
        public PBGyroData build() { return d; }
    }
}
