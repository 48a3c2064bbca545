package cn.zenbedex.android.core.task;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.core.task.pool.Task;

final class LocationProvider implements Task {
    private Context context;
    private final LocationManager locationManager;

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.getLocation(context, locationManager);
    }

    private LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }


    public static LocationProvider create(Context context, LocationManager locationManager) {
        return new LocationProvider(context, locationManager);
    }
}
