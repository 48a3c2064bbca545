package cn.zenbedex.mobrisk;

/**
 * Receives the risk SDK's events.
 */
public interface TDRiskCallback {
    void onEvent(String event);
}
