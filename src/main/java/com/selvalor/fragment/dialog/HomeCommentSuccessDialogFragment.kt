/*
 * Shows a centered, non-cancelable list of coupons after a comment succeeds, and lets the user
 * claim one. The list comes in through the companion show and is loaded into
 * CommentSuccessCouponAdapter. Tapping a row stores its position in clickPosition and asks the
 * parent fragment's HomeViewModel for that coupon. When homeCommentCouponFlag emits, the adapter
 * highlights the stored position and a claim event is tracked. The dialog must be shown from
 * inside a parent fragment, because the view model is looked up with requireParentFragment.
 */
package com.selvalor.fragment.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import com.selvalor.adapter.CommentSuccessCouponAdapter
import com.selvalor.base.ex.BottomDialogFragment
import com.selvalor.data.CommentSuccessCouponItem
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.getWindowWidth
import com.selvalor.viewModel.HomeViewModel

class HomeCommentSuccessDialogFragment : BottomDialogFragment() {
    /**
     * Position of the last tapped coupon, null until the first tap. It is read back when the view
     * model's flag reports a claim.
     */
    var clickPosition: Int? = null
    private var couponList: ArrayList<CommentSuccessCouponItem>? = null
    /**
     * Scoped to the parent fragment, so the claim request and its flag are shared with that
     * fragment. It is first accessed in onCreateView.
     */
    val viewModel by lazy { ViewModelProvider(requireParentFragment()).get(HomeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MatchWidthDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.home_comment_success_dialog, container, false)

        val closeIv = rootView.findViewById<ImageView>(R.id.closeIv)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)

        closeIv.setOnClickListener {
            dismiss()
            SensorsManager.trackEvent("EvaluationSuccessOperate", mapOf("operate_type" to "关闭"))
        }

        recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val adapter = CommentSuccessCouponAdapter().apply {
            // A missing list falls back to an empty one, which shows no rows.
            setNewInstance(couponList ?: arrayListOf())
            // The adapter's dismiss callback closes the dialog and tracks an operate_type
            // different from the close icon's.
            setOnDismissListener(object : CommentSuccessCouponAdapter.OnDismissListener {
                override fun onDismissed() {
                    dismiss()
                    SensorsManager.trackEvent("EvaluationSuccessOperate", mapOf("operate_type" to "前往查看"))
                }
            })
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // Observed with the view's lifecycle, so updates stop once the view is destroyed. If the
        // flag emits before any tap, selectedPosition becomes -1 and no row is marked.
        viewModel.homeCommentCouponFlag.observe(viewLifecycleOwner) {
            adapter.selectedPosition = clickPosition ?: -1
            adapter.notifyDataSetChanged()
            // With no tap, the tracked coupon falls back to index 0. An exception from the lookup,
            // such as indexing an empty list, is caught, and only the event is skipped.
            try {
                SensorsManager.trackEvent(
                    "EvaluationTicket",
                    mapOf("dicos_coupon_name" to adapter.data[clickPosition ?: 0].name, "dicos_coupon_id" to adapter.data[clickPosition?:0].id)
                )
            } catch (e: Exception) {
            }
        }

        // 领券
        adapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            // A row without params sends an empty string to getCoupon.
            viewModel.getCoupon(adapter.data[position].params ?: "")
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            params.verticalMargin = 0.0f
            params.horizontalMargin = 0.0f
            params.width = getWindowWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.55f
            it.attributes = params
            // The back button and outside touches cannot close it. Only the close icon or the
            // adapter's dismiss callback can.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            val outMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            // Set last, so the display width in pixels overrides the getWindowWidth value above.
            dialog?.window?.setLayout((outMetrics.widthPixels * 1), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun show(fm: FragmentManager, data: ArrayList<CommentSuccessCouponItem>?) {
            // Null data shows nothing, but an empty list still shows the dialog with no rows.
            if (data == null) {
                return
            }
            // couponList is set before show, so it is ready when onCreateView builds the adapter.
            HomeCommentSuccessDialogFragment().apply {
                this.couponList = data
                show(fm, "comment_coupon_dialog")
            }
        }
    }
}
