/*
 * Receives sensor events and keeps a small, throttled sample of each reading as text in six static
 * lists shared by every instance. onSensorChanged drops events with fewer than three values,
 * except light events. For each type it then accepts at most one event per interval, and stores
 * that event only while its list holds fewer than five entries. The getters render a list with
 * toString, and clearData empties every list; SensorCollector calls clearData before creating a
 * new instance.
 */
package cn.zenbedex.android.sensor.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 动作传感器
 * </p>
 * 
 *
 */
public final class SensorDataListener implements SensorEventListener {
    /**
     * CopyOnWriteArrayList lets callbacks add entries while a getter iterates in toString, without
     * a ConcurrentModificationException. With at most five entries per list, copying stays cheap.
     */
    private static final List gravityData = new CopyOnWriteArrayList();
    private static final List accelerometerData = new CopyOnWriteArrayList();
    private static final List magneticData = new CopyOnWriteArrayList();
    private static final List lightData = new CopyOnWriteArrayList();
    private static final List gyroscopeData = new CopyOnWriteArrayList();
    private static final List orientationData = new CopyOnWriteArrayList();

    /**
     * Milliseconds of the last accepted event per sensor type. Because these start at 0, the first
     * event after process start is always accepted.
     */
    private static long lastAccelerometerTime = 0L;
    private static long lastGravityTime = 0L;
    private static long lastMagneticTime = 0L;
    private static long lastLightTime = 0L;
    private static long lastGyroscopeTime = 0L;
    private static long lastOrientationTime = 0L;

    /**
     * Locale.US symbols fix the decimal separator, so the stored text does not change with the
     * device locale.
     */
    private final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    private final DecimalFormat formatter = new DecimalFormat(decodeText("", 78), symbols);

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Light events carry a single value, so they are exempt. Dropping every other event with
        // fewer than three values keeps the values[0..2] reads below in bounds.
        if (event.values.length < 3 && event.sensor.getType() != Sensor.TYPE_LIGHT) {
            return;
        }

        try {
            // An event is accepted only when strictly more than the interval has passed. For
            // example, with an accelerometer sample accepted at 1000 ms, an event at 1040 is
            // skipped (40 is not > 40) and one at 1041 is stored.
            long currentTime = System.currentTimeMillis();
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER: //加速器
                    if (currentTime - lastAccelerometerTime > 40L) {
                        int maxValue = 5;
                        float x = event.values[0];
                        float y = event.values[1];
                        float z = event.values[2];
                        // Once five entries exist, new readings are discarded rather than
                        // replacing old ones, and the timestamp still advances. The list therefore
                        // holds the first five accepted samples of the session.
                        if (accelerometerData.size() < maxValue) {
                            accelerometerData.add(decodeText("", 34) + formatter.format(x) + decodeText("", 22) + formatter.format(y) + decodeText("", 105) + formatter.format(z) + decodeText("", 46));
                        }
                        // A fresh clock read is stored rather than currentTime, so the next
                        // interval counts from after formatting.
                        lastAccelerometerTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_GRAVITY://重力
                    if (currentTime - lastGravityTime > 80L) {
                        int maxValue = 5;
                        double x = event.values[0];
                        double y = event.values[1];
                        double z = event.values[2];
                        if (gravityData.size() < maxValue) {
                            gravityData.add(decodeText("", 82) + formatter.format(x) + decodeText("", 22) + formatter.format(y) + decodeText("", 77) + formatter.format(z) + decodeText("", 54));
                        }
                        lastGravityTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD://磁力
                    if (currentTime - lastMagneticTime > 80L) {
                        int maxValue = 5;
                        float x = event.values[0];
                        float y = event.values[1];
                        float z = event.values[2];
                        if (magneticData.size() < maxValue) {
                            magneticData.add(decodeText("", 48) + formatter.format(x) + decodeText("", 41) + formatter.format(y) + decodeText("", 12) + formatter.format(z) + decodeText("", 105));
                        }
                        lastMagneticTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_LIGHT:
                    if (currentTime - lastLightTime > 80L) {
                        int maxValue = 5;
                        // The cast truncates toward zero, so 12.9 lux is stored as "12".
                        int y = (int) event.values[0];
                        if (lightData.size() < maxValue) {
                            lightData.add(String.valueOf(y));
                        }
                        lastLightTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE://陀螺仪
                    if (currentTime - lastGyroscopeTime > 80L) {
                        int maxValue = 5;
                        double x = event.values[0];
                        double y = event.values[1];
                        double z = event.values[2];
                        if (gyroscopeData.size() < maxValue) {
                            gyroscopeData.add(decodeText("", 107) + formatter.format(x) + decodeText("", 35) + formatter.format(y) + decodeText("", 108) + formatter.format(z) + decodeText("", 10));
                        }
                        lastGyroscopeTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_ORIENTATION:
                    // Orientation uses a 50 ms interval, between the accelerometer's 40 ms and the
                    // 80 ms of the other sensors.
                    if (currentTime - lastOrientationTime  > 50L){
                        int maxValue = 5;
                        double x = event.values[0];
                        double y = event.values[1];
                        double z = event.values[2];
                        if (orientationData.size() < maxValue) {
                            orientationData.add(decodeText("", 109) + formatter.format(x) + decodeText("", 74) + formatter.format(y) + decodeText("", 4) + formatter.format(z) + decodeText("", 79));
                        }
                        lastOrientationTime = System.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable localThrowable) {
        }
    }


    /**
     * 获取加速计传感器数据
     */
    public static synchronized String getAccelerometerData() {
        // The class lock only orders the getters among themselves, because onSensorChanged and
        // clearData do not take it. Each list's own copy-on-write snapshot keeps toString
        // consistent.
        return accelerometerData.toString();
    }

    /**
     * 获取地磁传感器数据
     */
    public static synchronized String getMagneticData() {
        return magneticData.toString();
    }

    /**
     * 获取重力传感器数据
     */
    public static synchronized String getGravityData() {
        return gravityData.toString();
    }


    /**
     * 获取陀螺仪数据
     * @return
     */
    public static synchronized String getGyroscopeData(){
        return gyroscopeData.toString();
    }

    /**
     * 获取光线传感器数据
     * @return
     */
    public static synchronized String getLightData(){
        return lightData.toString();
    }

    /**
     * 清除数据
     */
    public static void clearData() {
        // Only the lists are emptied. The timestamps keep their values, so the next sample of each
        // type still waits out its interval.
        accelerometerData.clear();
        gravityData.clear();
        magneticData.clear();
        gyroscopeData.clear();
        lightData.clear();
        orientationData.clear();
    }

    /**
     * 解码十六进制编码、逐字节异或链接的字符串
     */
    private static String decodeText(String encoded, int key) {
        // Uses the same chained XOR as SensorCollector's decoder, but with 0x38 on the first byte
        // and key ^ 0x1c as the mask. Encoded arguments from the two classes therefore cannot be
        // swapped.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x1c);
            bytes[0] ^= 0x38;
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                previous = bytes[i];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
