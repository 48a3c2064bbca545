package cn.zenbedex.mobrisk;

/**
 * Receives the outcome of a liveness check.
 */
public interface TDRiskLivenessCallback {
    void onSuccess(String result);

    void onError(String code, String msg, String seqId);
}
