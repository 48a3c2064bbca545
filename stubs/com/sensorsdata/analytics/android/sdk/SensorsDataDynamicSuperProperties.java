// Stand-in for the Sensors analytics SDK's SensorsDataDynamicSuperProperties callback.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
