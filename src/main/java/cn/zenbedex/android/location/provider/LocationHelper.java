package cn.zenbedex.android.location.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import cn.zenbedex.android.location.permission.PermissionUtil;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {

	// 位置更新监听
	static PrimaryListener primaryListener;
	static FallbackListener fallbackListener;

	static {
		// decoded once at class load; the results are not used
		decodeString("", 75);
		decodeString("", 126);
	}

	public static String getWifiSsid(final WifiInfo wifiInfo) {
		String ssid = "";
		if(null != wifiInfo) {
			ssid = wifiInfo.getSSID();
		}
		return ssid;
	}

	public static String getWifiScanJson(final WifiManager wifiManager) {
		JSONArray jsonWifi = null;
		try {
			final List<ScanResult> wifi = wifiManager.getScanResults();
			if (null != wifi) {
				int count = wifi.size();
				if(count > 0) {
					if (count > 10) {
						count = 10;
					}
					jsonWifi = new JSONArray();
					JSONArray jsonItem;
					for(int j = 0; j < count; ++j) {
						jsonItem = new JSONArray();
						jsonItem.put(wifi.get(j).BSSID);
						jsonItem.put(wifi.get(j).SSID);
						jsonItem.put(wifi.get(j).level);
						jsonWifi.put(jsonItem);
					}
					return jsonWifi.toString();
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

    private static HandlerThread handlerThread = null;
    private static Handler handler = null;

    private static synchronized void scheduleLocationRequest(final LocationManager locationManager, final Context context) {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(decodeString("", 39));
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.post(new LocationUpdateTask(locationManager, context));
    }

    public static String getLocationJson(final Context context, final LocationManager locationManager, final boolean enabled,
                                         final int checkFlag) {
		String ret = "";
		if(enabled && (PermissionUtil.hasPermission(context, decodeString("", 29))
            || (PermissionUtil.hasPermission(context, decodeString("", 80))))) {
            final JSONObject jsonObject = new JSONObject();
            if (locationManager.getProviders(true) != null) {
                Location location = null;
                boolean provide = false;
                String[] providers = {decodeString("", 34), decodeString("", 47)};
                String bestProviderName = null;
                for (String item : providers) {
                    try {
                        location = locationManager.getLastKnownLocation(item);
                        if (location != null) {
                            bestProviderName = item;
                            break;
                        }
                    } catch (Throwable ex) {
                    }
                }
                if (location == null) {
                    // no cached location: request fresh updates
                    scheduleLocationRequest(locationManager, context);
                } else {
                    if (invokeReflectedCheck(location, bestProviderName, checkFlag)) {
                        provide = true;
                        scheduleLocationRequest(locationManager, context);
                    }
                    try {
                        jsonObject.put(decodeString("", 50), location.getProvider());
                        jsonObject.put(decodeString("", 38), location.getLatitude());
                        jsonObject.put(decodeString("", 23), location.getLongitude());
                        jsonObject.put(decodeString("", 106), location.getAccuracy());
                        if (provide) {
                            jsonObject.put(decodeString("", 66), 1);
                        }
                        ret = jsonObject.toString();
                    } catch (JSONException ex) {
                    }
                }
            }
		}
		return ret;
	}

    public static int getLocationStatus(final Context context, final LocationManager locationManager, final boolean enabled) {
        int retint = -1;
        if (enabled) {
            retint = 0;
            boolean permGranted = false;
            boolean firstProviderEnabled = false;
            boolean secondProviderEnabled = false;
            final String firstPermission = decodeString("", 22);
            final String secondPermission = decodeString("", 88);
            final int firstResult = context.checkPermission(firstPermission, Process.myPid(), Process.myUid());
            final int secondResult = context.checkPermission(secondPermission, Process.myPid(), Process.myUid());
            if (firstResult == PackageManager.PERMISSION_GRANTED || secondResult == PackageManager.PERMISSION_GRANTED) {
                permGranted = true;
            }
            firstProviderEnabled = locationManager.isProviderEnabled(decodeString("", 14));
            secondProviderEnabled = locationManager.isProviderEnabled(decodeString("", 70));
            if (firstProviderEnabled || secondProviderEnabled) {
                retint |= 1;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                retint |= 2;
            } else {
                if (permGranted) {
                    retint |= 2;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (PermissionUtil.hasPermission(context, decodeString("", 111))) {
                        retint |= 4;
                    }
                }
            }
        }
        return retint;
    }

    static void requestUpdates(final LocationManager mLocationManger, final Context mContext) {
        if (mLocationManger != null && mLocationManger.getProviders(true) != null) {
            try {
                if (mLocationManger.isProviderEnabled(decodeString("", 59))) {
                    if (primaryListener == null) {
                        primaryListener = new PrimaryListener(mLocationManger);
                    }
                    mLocationManger.requestLocationUpdates(decodeString("", 125), 0L, 1F, primaryListener);
                }
            } catch (Throwable ignored) {
            }
            try {
                if (mLocationManger.isProviderEnabled(decodeString("", 54))) {
                    if (fallbackListener == null) {
                        fallbackListener = new FallbackListener(mLocationManger);
                    }
                    mLocationManger.requestLocationUpdates(decodeString("", 17), 0L, 1F, fallbackListener);
                }
            } catch (Throwable t) {
            }
        }
    }

    static void removeUpdates(final LocationManager mLocationManger) {
        if (mLocationManger != null) {
            if (fallbackListener != null) {
                mLocationManger.removeUpdates(fallbackListener);
                fallbackListener = null;
            }
            if (primaryListener != null) {
                mLocationManger.removeUpdates(primaryListener);
                primaryListener = null;
            }
        }
    }

    static void stopHandlerThread() {
        synchronized (LocationHelper.class) {
            if (handlerThread != null) {
                handler.removeCallbacksAndMessages(null);
                handlerThread.quit();
                handlerThread = null;
                handler = null;
            }
        }
    }

    private static final class PrimaryListener implements LocationListener {
        private final LocationManager manager;

        private PrimaryListener(final LocationManager locationManager) {
            manager = locationManager;
        }

        @Override
        public final void onStatusChanged(final String provider, final int status, final Bundle extras) {

        }

        @Override
        public final void onProviderEnabled(final String provider) {

        }

        @Override
        public final void onProviderDisabled(final String provider) {
            removeUpdates(this.manager);
            stopHandlerThread();
        }

        @Override
        public final void onLocationChanged(final Location location) {
            removeUpdates(this.manager);
            stopHandlerThread();
        }

        @Override
        public final void onFlushComplete(final int requestCode) {

        }
    }

    private static final class FallbackListener implements LocationListener {
        private final LocationManager manager;

        private FallbackListener(final LocationManager locationManager) {
            manager = locationManager;
        }

        @Override
        public final void onStatusChanged(final String provider, final int status, final Bundle extras) {

        }

        @Override
        public final void onProviderEnabled(final String provider) {

        }

        @Override
        public final void onProviderDisabled(final String provider) {
            removeUpdates(manager);
            stopHandlerThread();
        }

        @Override
        public final void onLocationChanged(final Location location) {
            removeUpdates(manager);
            stopHandlerThread();
        }

        @Override
        public final void onFlushComplete(final int requestCode) {

        }
    }

    private static boolean invokeReflectedCheck(final Location location, final String providerName, final int checkFlag) {
        Object postVerifyObj = null;
        try {
            final Class clazz = Class.forName(decodeString("", 3));
            final Method method = clazz.getDeclaredMethod(decodeString("", 88), int.class, Object.class);
            postVerifyObj = method.invoke(clazz, checkFlag, new Object[]{location, providerName});
        } catch (Throwable ignored) {
        }
        boolean postVerify = false;
        if (postVerifyObj != null) {
            postVerify = (Boolean) postVerifyObj;
        }
        return postVerify;
    }

    static String decodeString(final String encoded, int key) {
        String str = "";
        try {
            final byte[] bytes = new byte[encoded.length() / 2];
            final char[] charArray = encoded.toCharArray();
            for (int i = 0; i < bytes.length; ++i) {
                final int n = i << 1;
                bytes[i] = (byte) (("".indexOf(charArray[n]) << 4) | "".indexOf(charArray[n + 1]));
            }
            key ^= 0x69;
            bytes[0] ^= 0x7d;
            byte b = bytes[0];
            for (int j = 1; j < bytes.length; ++j) {
                bytes[j] = (byte) (b ^ bytes[j] ^ key);
                b = bytes[j];
            }
            str = new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str;
    }
}
