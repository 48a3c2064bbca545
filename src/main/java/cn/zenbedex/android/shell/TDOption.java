package cn.zenbedex.android.shell;

/**
 * Options the SDK starts with. The defaults leave Config as its static block sets it.
 */
public final class TDOption {
    private String platform;
    private String partnerCode;
    private String appName;
    private String environment;
    private String domain;
    private String country;
    private String customProcessName;
    private String enterpriseUrl;
    private String customFilePath;
    private String apkSignedSHA256;
    private String applicationIdSHA256;
    private String collectLevel;
    private String tdChannel;
    private String appKey;
    private String customMessage;
    private int waitTime = 1000;
    private int blackBoxMaxSize = Integer.MAX_VALUE;
    private int httpTimeout = 15000;
    // retry, report, cache, log, initialized, send, compress, network check and auto report bits
    private int mask = 0x1836B;

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPartnerCode() {
        return this.partnerCode;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    public final void setEnvironment(String environment) {
        this.environment = environment;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCustomProcessName() {
        return this.customProcessName;
    }

    public final String getEnterpriseUrl() {
        return this.enterpriseUrl;
    }

    public final String getCustomFilePath() {
        return this.customFilePath;
    }

    public final String getApkSignedSHA256() {
        return this.apkSignedSHA256;
    }

    public final String getApplicationIdSHA256() {
        return this.applicationIdSHA256;
    }

    public final String getCollectLevel() {
        return this.collectLevel;
    }

    public final String getTDChannel() {
        return this.tdChannel;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getCustomMessage() {
        return this.customMessage;
    }

    public final int getWaitTime() {
        return this.waitTime;
    }

    public final int getBlackBoxMaxSize() {
        return this.blackBoxMaxSize;
    }

    public final int getHttpTimeout() {
        return this.httpTimeout;
    }

    public final int getMask() {
        return this.mask;
    }
}
