// Stand-in for the JPush (JCore) Android SDK's JCollectionAuth: the push service is not rebuilt;
// this keeps the data-collection consent the app gives.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }
}
