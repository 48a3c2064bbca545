/*
 * Shows a centered prompt that asks the user to rate an order or a dish, built from a
 * HomeCommentResp passed in through the companion show. The back button and outside touches cannot
 * close it. The response must be set before the fragment is shown: onCreate reads its comment_type
 * to pick the label sent with every tracking event, and onCreateView reads it again to choose
 * which image view to fill. The close icon only tracks the tap and dismisses. The confirm button
 * dismisses and, when new_page is present, opens it in CommonWebViewActivity with auth and device
 * query parameters appended.
 */
package com.selvalor.fragment.dialog

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.selvalor.R
import com.selvalor.activity.CommonWebViewActivity
import com.selvalor.base.ex.BottomDialogFragment
import com.selvalor.data.HomeCommentResp
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.UUIDUtils
import com.selvalor.utils.UserInfoUtils
import com.selvalor.utils.getAppKey
import com.selvalor.utils.getWindowWidth

class HomeCommentDialogFragment : BottomDialogFragment() {
    private var homeCommentResp: HomeCommentResp? = null
    /**
     * Tracking label for this popup. It starts as the order variant, and onCreate switches it to
     * the dish variant, so its value is only final after onCreate.
     */
    private var type: String = "订单尾随弹框"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MatchWidthDialog)
        // Only the exact value "dish" selects the dish label. A null response, a null type or any
        // other value keeps the order label.
        if (homeCommentResp?.comment_type == "dish") {
            type = "商品尾随弹框"
        }
        // Exposure is tracked once per fragment creation, before the view exists.
        SensorsManager.trackEvent("EvaluationExpose", mapOf("dicos_pop_type" to type))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.home_comment_dialog, null, false)

        val closeIv = rootView.findViewById<ImageView>(R.id.closeIv)
        val confirmBtn = rootView.findViewById<TextView>(R.id.confirmBtn) // 立即打分的按钮

        closeIv.setOnClickListener {
            SensorsManager.trackEvent(
                "EvaluationOperate",
                mapOf("operate_type" to "关闭", "dicos_pop_type" to type)
            )
            dismiss()
        }

        confirmBtn.setOnClickListener {
            dismiss()
            // When new_page is null, the button only dismisses and opens nothing.
            if (homeCommentResp != null) {
                val newPage = homeCommentResp?.new_page
                newPage?.apply {
                    val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                    // Inside apply, this is the new_page string, and the query parameters are
                    // appended to it as-is. The token, app key and device id are read at click
                    // time.
                    intent.putExtra(
                        "url",
                        "${this}?Authorization-Token=${UserInfoUtils.getUserToken()}&Authorization-AppKey=${getAppKey()}&App-Version=v2.0.7&App-Platform=android&App-DeviceID=${UUIDUtils.getUUID()}&channel=1&brandId=1"
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("from", "comment")
                    startActivity(intent)
                }
            }
        }

        val goodBgIv = rootView.findViewById<View>(R.id.goodBgIv)
        val goodIv = rootView.findViewById<ImageView>(R.id.goodIv)
        val defaultIv = rootView.findViewById<ImageView>(R.id.defaultIv)
        // A dish comment shows the product image over its background view. Any other type hides
        // both and loads the same img_url into the default image instead.
        if (homeCommentResp?.comment_type == "dish") {
            goodBgIv.visibility = View.VISIBLE
            goodIv.visibility = View.VISIBLE
            defaultIv.visibility = View.GONE
            Glide.with(this).load(homeCommentResp?.img_url).into(goodIv)
        } else {
            goodBgIv.visibility = View.GONE
            goodIv.visibility = View.GONE
            defaultIv.visibility = View.VISIBLE
            Glide.with(this).load(homeCommentResp?.img_url).into(defaultIv)
        }


        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog window exists. If there is no window, nothing is
        // changed.
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            params.verticalMargin = 0.0f
            params.horizontalMargin = 0.0f
            params.width = getWindowWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.55f
            it.attributes = params
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            val outMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            // This is applied last, so the display width in pixels replaces the getWindowWidth
            // value set above, and the height stays wrap-content.
            dialog?.window?.setLayout((outMetrics.widthPixels * 1), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun show(fm: FragmentManager, data: HomeCommentResp?) {
            // A null response shows nothing, so callers can pass a failed result straight in.
            if (data == null) {
                return
            }
            // The response is assigned before show, so it is already set when onCreate and
            // onCreateView run.
            HomeCommentDialogFragment().apply {
                this.homeCommentResp = data
                show(fm, "comment_dialog")
            }
        }
    }

}
