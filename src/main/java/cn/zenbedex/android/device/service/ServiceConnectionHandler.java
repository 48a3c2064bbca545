package cn.zenbedex.android.device.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

final class ServiceConnectionHandler implements ServiceConnection {
    final ServiceCollector owner;

    ServiceConnectionHandler(ServiceCollector serviceCollector) {
        this.owner = serviceCollector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder ibinder) {
        if (this.owner.executor == null) {
            this.owner.executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        this.owner.executor.submit(new BindTask(this, componentName, ibinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
