package cn.zenbedex.android.device.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class ServiceCollector extends BaseCollector {
    private ServiceConnection connection;
    ThreadPoolExecutor executor = null;

    @Override
    public final void setExecutor(ThreadPoolExecutor threadpoolexecutor) {
        this.executor = threadpoolexecutor;
        try {
            Intent intent = createIntent();
            this.connection = new ServiceConnectionHandler(this);
            if (!this.context.bindService(intent, this.connection, 1)) {
                onBindFailed();
            }
        } catch (Throwable th) {
        }
    }

    public ServiceCollector(Context context, CollectorListener collectorListener) {
        super(context, collectorListener);
    }

    final void onBindFailed() {
        if (this.listener != null) {
            this.listener.onCollected(this);
        }
    }

    protected abstract Intent createIntent();

    protected abstract void onBound(IBinder ibinder);
}
