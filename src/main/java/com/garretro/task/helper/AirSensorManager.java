/*
 * Keeps one lazily created instance that listens to the accelerometer and the gyroscope and hands
 * out their latest readings as snapshots. initSensor must run first to get the SensorManager;
 * resumeSensor and pauseSensor then register and unregister one shared listener. Accelerometer
 * events overwrite the negated axis values. Gyroscope rates are integrated over time into angles
 * kept in radians and mirrored in degrees. getGyro copies the current fields into an AirGyro whose
 * values never change afterwards.
 */
package com.garretro.task.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AirSensorManager {
    private float tax = 0, tay = 0, taz = 0;//累计角度
    /**
     * Negated accelerometer axis values from the most recent event, not accumulated.
     */
    private float tgx = 0, tgy = 0, tgz = 0;//加速度

    private static AirSensorManager instance;
    /**
     * Running per-axis angle in radians, summed from gyroscope rate times elapsed time; only
     * resetting this array restarts the total.
     */
    private float[] angle = new float[3];
    /**
     * Nanosecond time of the previous gyroscope event; 0 means there is no previous sample to
     * integrate from.
     */
    private long timestamp;
    private SensorManager mSensorManager;
    private Sensor mSensorAccelerometer = null;
    private Sensor mSensorGyroscope = null;
    /**
     * Converts sensor event nanoseconds to seconds, e.g. a 20,000,000 ns gap becomes 0.02 s.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;


    private AirSensorManager() {

    }

    /**
     * Created on first call; every later call returns the same object and its accumulated state.
     */
    public static AirSensorManager getInstance() {
        if (null == instance) {
            instance = new AirSensorManager();
        }
        return instance;
    }

    /**
     * Must run before resumeSensor or pauseSensor, which use mSensorManager. A sensor the device
     * lacks stays null.
     */
    public void initSensor(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            mSensorGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
    }

    public void resumeSensor() {
        // Clearing the timestamp makes the first gyroscope event after a pause only seed the time,
        // so the paused gap is not integrated. The accumulated angle is kept.
        timestamp = 0;
        // The accelerometer is registered at game rate and the gyroscope at normal rate, both on
        // the same listener.
        mSensorManager.registerListener(sensorEventListener, mSensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(sensorEventListener, mSensorGyroscope, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void pauseSensor() {
        mSensorManager.unregisterListener(sensorEventListener);
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] values = event.values;
                tgx = -values[0];
                tgy = -values[1];
                tgz = -values[2];
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // The first sample after a reset has no interval, so it only records its time
                // below.
                if (timestamp != 0) {
                    // Example: at 1.0 rad/s over 0.02 s, the axis angle grows by 0.02 rad, about
                    // 1.15 degrees after conversion.
                    float dT = (event.timestamp - timestamp) * NS2S;
                    angle[0] += event.values[0] * dT;
                    angle[1] += event.values[1] * dT;
                    angle[2] += event.values[2] * dT;
                    tax = (float) Math.toDegrees(angle[0]);
                    tay = (float) Math.toDegrees(angle[1]);
                    taz = (float) Math.toDegrees(angle[2]);

                }
                timestamp = event.timestamp;
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Builds a new object from the current fields, so later sensor events do not change a snapshot
     * already returned.
     */
    public AirGyro getGyro() {
        return new AirGyro(tax, tay, taz, tgx, tgy, tgz);
    }

    /**
     * ax to az hold the accumulated gyroscope angles in degrees; gx to gz hold the negated
     * accelerometer values.
     */
    public class AirGyro {
        private float ax = 0;
        private float ay = 0;
        private float az = 0;
        private float gx = 0;
        private float gy = 0;
        private float gz = 0;

        public AirGyro(float fax, float fay, float faz, float fgx, float fgy, float fgz) {
            ax = fax;
            ay = fay;
            az = faz;
            gx = fgx;
            gy = fgy;
            gz = fgz;
        }

        public float getAx() {
            return ax;
        }

        public float getAy() {
            return ay;
        }

        public float getAz() {
            return az;
        }

        public float getGx() {
            return gx;
        }

        public float getGy() {
            return gy;
        }

        public float getGz() {
            return gz;
        }
    }
}
