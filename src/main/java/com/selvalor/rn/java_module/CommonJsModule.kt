/*
 * Exposes a React Native native module named CommonJsModule, through which JavaScript can register
 * a callback and Android code can emit events to JavaScript. The constants are the action names
 * and page paths used on both sides.
 */
package com.selvalor.rn.java_module

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

class CommonJsModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule() {
    companion object {
        const val ACTION_JUMP_PAGE_NAME_POINT = "/pages/myPoints"
        const val ACTION_JUMP_PAGE_NAME_COUPON = "/pages/couponBag"
        const val ACTION_JUMP_PAGE_NAME_WXPAY = "wxPay"
        const val ACTION_JUMP_PAGE_NAME_ALIPAY = "aliPay"
        const val COUPON_BAG_PATH = "/pages/couponBag"
        const val CARD_BAG_LIST_DETAIL_PATH = "/subs/paymentCard/pages/coupons"

        const val ACTION_JUMP_COMMON_METHOD = "JumpRNCommonJumpMethod"

        const val ACTION_TAB_METHOD = "HideTabBar"
        const val ACTION_JUMP_PAGE_PATH = "JumpRNPagePath"
    }

    private val NAME = "CommonJsModule"

    override fun getName(): String {
        return NAME
    }

    private var mySettingsRNMethod: Callback? = null

    @ReactMethod
    fun setJumpRNSettingsMethod(myRNMethod: Callback) {
        // Each call replaces the previously stored callback.
        mySettingsRNMethod = myRNMethod
    }

    //Android 端调RN端方法
    fun callJumpPageRNMethod(actionName: String, data: Any) {
        val jsModule: DeviceEventManagerModule.RCTDeviceEventEmitter? =
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        // The safe call skips the emit when getJSModule returns null, so nothing is sent and no
        // error is raised.
        jsModule?.emit(actionName, data)
    }


}
