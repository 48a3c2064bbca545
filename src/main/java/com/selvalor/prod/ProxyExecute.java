/*
 * Runs two demonstration calls through IWMInvocationHandler.CreateProxy and prints numbered
 * markers between steps, so the last marker shown locates a failing step.
 */
package com.selvalor.prod;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

class ProxyExecute {

    public static void personProxy() {
        try {
            System.out.println("ORWIN Proxy 1");
            Person dicos = new Person();

            System.out.println("ORWIN Proxy 2");
            // The cast needs CreateProxy to return a Human; otherwise ClassCastException reaches
            // the catch below.
            Human dicosProxy = (Human) IWMInvocationHandler.CreateProxy(dicos, Human.class);
            System.out.println("ORWIN Proxy 3");
            dicosProxy.talk();
            System.out.println("ORWIN Proxy 4");
            dicosProxy.walk();
            System.out.println("ORWIN Proxy 5");
            // walk is called twice; if calls reach dicos, it prints 1 then 2.
            dicosProxy.walk();
            System.out.println("ORWIN Proxy 6");
        } catch (Exception e) {
            System.out.println("ORWIN Proxy failed!");
            Log.e("ORWIN", "proxy fail", e);
        }
    }

    public static void wifiProxy(Context context) {
        try {
            System.out.println("ORWIN wifiProxy 1");
            // A null from getSystemService makes the next line throw NullPointerException, which
            // the catch logs.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            System.out.println("ORWIN wifiProxy 2");
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            System.out.println("ORWIN wifiProxy 3");
            // The proxy is created only to exercise the handler; the result is not used
            IWMInvocationHandler.CreateProxy(wifiInfo, Parcelable.class);
            // The MAC address is read from wifiInfo itself, not through a proxy.
            Log.e("ORWIN ", "MacAddress " + wifiInfo.getMacAddress());
            System.out.println("ORWIN wifiProxy 4");

        } catch (Exception e) {
            Log.e("ORWIN", "wifiProxy", e);
        }
    }
}
