package cn.zenbedex.android.device.service;

import java.util.concurrent.ThreadPoolExecutor;

public interface Collector {
    String getAlias();

    String getDetail();

    String getLog();

    String getSource();

    String getSummary();

    String getValue();

    boolean isReady();

    void setExecutor(ThreadPoolExecutor threadpoolexecutor);
}
