package cn.zenbedex.android.core.task;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorListener implements SensorEventListener {

    private static long lastAccelerometerTime = 0;//方向 x,y,z 轴加速度
    private static long lastMagneticTime = 0;//地磁场 x,y,z 轴的环境磁场
    private static long lastGyroscopeTime = 0;//x,y,z 轴的旋转信息，角速度
    private static long lastLightTime = 0;//light 环境光线感应

    private static long lastOrientationTime = 0;//x,y,z 轴的方向角度
    private static long lastGravityTime = 0; // x,y,z 轴的重力加速度

    private static final List accelerometerValues = new CopyOnWriteArrayList<>();
    private static final List magneticValues = new CopyOnWriteArrayList<>();
    private static final List gyroscopeValues = new CopyOnWriteArrayList<>();
    private static final List lightValues = new CopyOnWriteArrayList<>();

    private static final List orientationValues = new CopyOnWriteArrayList<>();

    private static final List gravityValues = new CopyOnWriteArrayList<>();

    private final DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(Locale.US);
    private final DecimalFormat decimalFormat = new DecimalFormat(decode("", 37), decimalSymbols);

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //每类传感器按时间间隔采样，最多保留 5 条
    @SuppressWarnings("unchecked")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if(event.values.length < 3) return;
        try {
            final long currentTime = System.currentTimeMillis();
            float x;
            float y;
            float z;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER://方向加速度
                    if (currentTime - lastAccelerometerTime > 40L) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (accelerometerValues.size() < 5) {
                            accelerometerValues.add(decode("", 88) + decimalFormat.format(x) + decode("", 125) + decimalFormat.format(y) + decode("", 48) + decimalFormat.format(z) + decode("", 96));
                        }
                        lastAccelerometerTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD://地磁场
                    if (currentTime - lastMagneticTime > 80L) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (magneticValues.size() < 5) {
                            magneticValues.add(decode("", 61) + decimalFormat.format(x) + decode("", 49) + decimalFormat.format(y) + decode("", 34) + decimalFormat.format(z) + decode("", 16));
                        }
                        lastMagneticTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE://陀螺仪
                    if (currentTime - lastGyroscopeTime > 80L) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (gyroscopeValues.size() < 5) {
                            gyroscopeValues.add(decode("", 60) + decimalFormat.format(x) + decode("", 98) + decimalFormat.format(y) + decode("", 119) + decimalFormat.format(z) + decode("", 29));
                        }
                        lastGyroscopeTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_LIGHT: //光感
                    if (currentTime - lastLightTime > 80L) {
                        int value = (int) event.values[0];
                        if (lightValues.size() < 5) {
                            lightValues.add(String.valueOf(value));
                        }
                        lastLightTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_ORIENTATION://方向
                    if (currentTime - lastOrientationTime > 50L) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (orientationValues.size() < 5) {
                            orientationValues.add(decode("", 119) + decimalFormat.format(x) + decode("", 38) + decimalFormat.format(y) + decode("", 19) + decimalFormat.format(z) + decode("", 0));
                        }
                        lastOrientationTime = System.currentTimeMillis();
                    }
                    break;
                case Sensor.TYPE_GRAVITY:// 重力
                    if (currentTime - lastGravityTime > 80L) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (gravityValues.size() < 5) {
                            gravityValues.add(decode("", 75) + decimalFormat.format(x) + decode("", 1) + decimalFormat.format(y) + decode("", 82) + decimalFormat.format(z) + decode("", 102));
                        }
                        lastGravityTime = System.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
        }
    }

    //解码混淆的字符串
    private static String decode(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x4c);
            bytes[0] ^= 9;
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
