/*
 * Starts, reads and stops sensor collection through one static SensorDataListener. startListening
 * clears earlier samples, creates the listener and registers it for six sensor types. Each
 * get...Data method then returns the listener's buffered samples as text, or a decoded default
 * while no listener exists. unregisterListeners detaches the listener but leaves the field set, so
 * the getters keep returning the samples gathered so far.
 */
package cn.zenbedex.android.sensor.motion;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.List;

/**
 * <p>
 * 动作传感器
 * </p>
 * 
 *
 */
public final class SensorCollector {
    /**
     * Set only by startListening. Being non-null is what switches the getters from the default
     * text to the recorded samples, which live in SensorDataListener's static lists rather than in
     * this instance.
     */
    private static SensorDataListener listener;

    /**
     * 获取光线数据
     * @return
     */
    public static String getLightData(){
        // Starts from a decoded default. Once startListening has run, the buffered light readings
        // are returned instead, for example "[12, 15]" for two readings.
        String r=decodeText("", 33);
        if(listener!=null){
            r=SensorDataListener.getLightData();
        }
        return r;
    }

    /**
     * 获取陀螺仪数据
     * @return
     */
    public static String getGyroscopeData(){
        // Same pattern as getLightData, using a different key for the default and the gyroscope
        // buffer.
        String r=decodeText("", 32);
        if(listener!=null){
            r=SensorDataListener.getGyroscopeData();
        }
        return r;
    }
    /**
     * 获取所有传感器
     * @param manager
     * @return
     */
    public static List getSensors(SensorManager manager){
        // TYPE_ALL lists every sensor on the device, not just the six registered in
        // startListening. A null manager fails here because it is used without a check.
        List r=manager.getSensorList(Sensor.TYPE_ALL);
        return r;
    }

    /**
     * 获取重力传感器数据
     * @return
     */
    public static String getGravityData(){
        String r=decodeText("", 122);
        if(listener!=null){
            r=SensorDataListener.getGravityData();
        }
        return r;
    }

    /**
     * 取消监听
     * @param manager
     */
    public static void unregisterListeners(SensorManager manager){
        // The listener field is kept, so buffered samples stay readable until the next
        // startListening clears them.
        if(manager!=null){
            manager.unregisterListener(listener);
        }
    }

    /**
     * 获取磁力数据
     * @return
     */
    public static String getMagneticData(){
        String r=decodeText("", 2);
        if(listener!=null){
            r=SensorDataListener.getMagneticData();
        }
        return r;
    }

    /**
     * 获取加速器数据
     * @return
     */
    public static String getAccelerometerData(){
        String r=decodeText("", 72);
        if(listener!=null){
            r=SensorDataListener.getAccelerometerData();
        }
        return r;
    }

    /**
     * 解码十六进制编码、逐字节异或链接的字符串
     */
    private static String decodeText(String encoded, int key) {
        // Each pair of characters becomes one byte: the first character's position in the lookup
        // string gives the high nibble, and the second's gives the low nibble. The first byte is
        // XORed with 0x5b, and each later byte with the previous decoded byte and a key-derived
        // mask; key 33 gives mask 0x21 ^ 0x3a = 0x1b. Any failure prints the stack trace and
        // returns an empty string.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x3a);
            bytes[0] ^= 0x5b;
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

    /**
     * 开始监听
     */
    public static void startListening(SensorManager manager) {
            // Clearing first keeps an earlier session's samples out of the new one. The throttle
            // timestamps are not reset.
            SensorDataListener.clearData();
            listener = new SensorDataListener();
            if (manager != null && listener != null) {
                //    SENSOR_DELAY_FASTEST 0
                //    SENSOR_DELAY_GAME 1
                //    SENSOR_DELAY_NORMAL 3
                //    SENSOR_DELAY_UI 2
                int type = SensorManager.SENSOR_DELAY_FASTEST;
                if(Build.VERSION.SDK_INT>30){
                    type = SensorManager.SENSOR_DELAY_NORMAL;
                };
                // A sensor is registered only if the device has a default one of that type. An
                // exception part way through keeps the earlier registrations and skips the rest
                // silently.
                try {
                    // 加速度传感器
                    Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (sensor != null) {
                        manager.registerListener(listener, sensor, type);
                    }

                    // 重力感应器
                    Sensor gravitySensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                    if (gravitySensor != null) {
                        manager.registerListener(listener, gravitySensor, type);
                    }

                    //获取光线传感器
                    Sensor lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
                    if (lightSensor != null) {
                        manager.registerListener(listener, lightSensor, type);
                    }

                    //获取磁力传感器
                    Sensor magneticSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    if (magneticSensor != null) {
                        manager.registerListener(listener, magneticSensor, type);
                    }

                    //陀螺仪传感器
                    Sensor gyroscopeSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    if(gyroscopeSensor!=null){
                        manager.registerListener(listener,gyroscopeSensor,type);
                    }

                    //获取方向传感器
                    Sensor orientation = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                    if (orientation != null) {
                        manager.registerListener(listener, orientation, type);
                    }
                } catch (Exception localException) {
                }
            }
    }
}
