// Stands in for the camera SDK's extra-data store (metadata stand-in: keeps each file's data in memory).
package com.melsatra.insta360.arutils.utils;

import java.util.HashMap;
import java.util.Map;

public class ExtraDataOperator {
    private static final ExtraDataOperator INSTANCE = new ExtraDataOperator();
    private final Map<String, Data> mData = new HashMap<>();

    public static class FailedException extends Exception {
        public FailedException(String message) {
            super(message);
        }
    }

    public static class Data {
        private int version;
        private Info info = new Info();
        private ExtraData extraData = new ExtraData();

        public int getVersion() { return version; }
        public void setVersion(int version) { this.version = version; }
        public Info getInfo() { return info; }
        public void setInfo(Info info) { this.info = info; }
        public ExtraData getExtraData() { return extraData; }
        public void setExtraData(ExtraData extraData) { this.extraData = extraData; }

        public static class Info {
            private String offset;
            private Gyro gyro = new Gyro();
            private long creationTime;
            private Gps gps;

            public String getOffset() { return offset; }
            public void setOffset(String offset) { this.offset = offset; }
            public Gyro getGyro() { return gyro; }
            public void setGyro(Gyro gyro) { this.gyro = gyro; }
            public long getCreationTime() { return creationTime; }
            public void setCreationTime(long creationTime) { this.creationTime = creationTime; }
            public Gps getGps() { return gps; }
            public void setGps(Gps gps) { this.gps = gps; }

            public static class Gyro {
                public float ax, ay, az, gx, gy, gz;

                public float[] getGyro() {
                    return new float[]{ax, ay, az, gx, gy, gz};
                }
            }

            public static class Gps {
                public double altitude, latitude, longitude;
            }
        }

        public static class ExtraData {
            private boolean gyroEnabled;
            private boolean rmPurple;
            private float[] euler = new float[3];

            public void setGyroEnabled(boolean gyroEnabled) { this.gyroEnabled = gyroEnabled; }
            public boolean isRmPurple() { return rmPurple; }
            public float[] getEuler() { return euler; }
        }
    }

    public static ExtraDataOperator getInstace() {
        return INSTANCE;
    }

    public synchronized Data getData(String path) {
        Data data = mData.get(path);
        if (data == null) {
            data = new Data();
            mData.put(path, data);
        }
        return data;
    }

    public void save(String path) {
    }

    public synchronized void updateData(String path, Data data) {
        if (data != null) mData.put(path, data);
    }

    public static void copyExtraDataFromOtherFile(String from, String to) {
        INSTANCE.updateData(to, INSTANCE.getData(from));
    }
}
