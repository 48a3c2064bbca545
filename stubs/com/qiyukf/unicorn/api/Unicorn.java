// Stand-in for the Qiyu customer-service SDK's Unicorn entry point: the service is not rebuilt;
// initSdk only marks the SDK as started.
package com.qiyukf.unicorn.api;

public class Unicorn {
    private static boolean initialized;

    public static void initSdk() {
        initialized = true;
    }
}
