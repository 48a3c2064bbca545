package cn.zenbedex.android.location.provider;

import android.content.Context;
import android.location.LocationManager;

final class LocationUpdateTask implements Runnable {
    private LocationManager manager;
    private Context context;

    LocationUpdateTask(final LocationManager locationManager, final Context appContext) {
        manager = locationManager;
        context = appContext;
    }

    @Override
    public final void run() {
        LocationHelper.requestUpdates(manager, context);
    }
}
