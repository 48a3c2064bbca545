package cn.zenbedex.android.device.service;

import android.content.ComponentName;
import android.os.IBinder;

final class BindTask implements Runnable {
    private ServiceConnectionHandler connection;
    private ComponentName componentName;
    private IBinder binder;

    BindTask(ServiceConnectionHandler serviceConnectionHandler, ComponentName componentName, IBinder ibinder) {
        this.connection = serviceConnectionHandler;
        this.componentName = componentName;
        this.binder = ibinder;
    }

    @Override
    public final void run() {
        try {
            this.connection.owner.onBound(this.binder);
        } catch (Throwable th) {
            if (this.connection.owner.listener != null) {
                this.connection.owner.onBindFailed();
            }
        }
    }
}
