/*
 * Loads the url extra in a WebView and exposes WebAppInterface to its pages as the JavaScript
 * object "Android". When a page calls postMessage, the message is parsed as CommentSuccessResp. A
 * "back" result with data is posted on the default EventBus, an EvaluationOperate event is tracked
 * with the stored type, and the activity closes.
 */
package com.selvalor.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.data.CommentSuccessResp
import com.selvalor.databinding.ActivityCommonWebViewBinding
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.Logger
import com.google.gson.Gson
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import org.greenrobot.eventbus.EventBus

class CommonWebViewActivity : BaseActivity<ActivityCommonWebViewBinding>(){
    override fun getPageName(): String = "CommonWebViewActivity"
    private var mFrom: String? = null
    private var mType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarOnly {
            fitWindow
            light = true
            colorRes = R.color.color_FFFFEFC3
        }
        val url = intent.getStringExtra("url")
        url?.also {
            binding.webView.loadUrl(it)
        }
        mFrom = intent.getStringExtra("from")
        // type is read only when from is "comment"; otherwise mType stays null and the tracked
        // dicos_pop_type is null.
        if ("comment" == mFrom) {
            mType = intent.getStringExtra("type")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.backIv.setOnClickListener { finish() }
        val webSettings = binding.webView.settings
        // JavaScript must be enabled for the page to reach the injected "Android" object.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.cacheMode = -1
        binding.webView.addJavascriptInterface(WebAppInterface(this), "Android")
    }

    class WebAppInterface(var mContext: Context) {
        @JavascriptInterface
        fun postMessage(message: String) {
            Logger.e("message", message)
            if (!TextUtils.isEmpty(message)) {
                val gson = Gson()
                val commentSuccessResp = gson.fromJson(message, CommentSuccessResp::class.java)
                if (commentSuccessResp?.type == "back" && commentSuccessResp.data != null) {
                    EventBus.getDefault().post(commentSuccessResp)
                }
            }
            SensorsManager.trackEvent("EvaluationOperate", mapOf(
                    "operate_type" to "提交",
                    "dicos_pop_type" to (mContext as CommonWebViewActivity?)?.mType
            ))
            (mContext as CommonWebViewActivity?)?.finish()
        }
    }
}
