package cn.zenbedex.android.device;

import org.json.JSONObject;

/**
 * A source of device info for DeviceInfo: its result, its preferred result, and the info as JSON.
 */
public abstract class InfoProvider {
    Object result;
    Object preferredResult;

    public abstract JSONObject toJson();

    public abstract boolean isDisabled();

    public abstract boolean isPreferred();
}
