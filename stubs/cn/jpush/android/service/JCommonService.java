// Stand-in for the JPush Android SDK's JCommonService, the service the app extends and declares
// for the push SDK; the push service is not rebuilt, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
