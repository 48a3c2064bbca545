/*
 * Subclasses the push library's JCommonService without adding any behavior.
 */
package com.selvalor.other.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

    public PushService() {
    }

}
