package cn.zenbedex.android.device.service;

public interface CollectorListener {
    void onCollected(Collector collector);
}
