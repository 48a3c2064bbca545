/*
 * Bottom dialog that lists the order's supported pay types, lets the user pick one, and asks the
 * activity-scoped OrderViewModel to pay with it. The show() helper is the entry point: it builds
 * the fragment, puts the list, order id and price into plain fields, then shows it. onCreate sets
 * the style and closes a restored copy that lost those fields. onCreateView wires the list and
 * buttons, and onStart pins the window to the bottom at full width. The chosen row is held in the
 * adapter's currentPosition, which the confirm button reads to get the pay_type.
 */
package com.selvalor.order.dialog

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import com.selvalor.base.ex.BottomDialogFragment
import com.selvalor.order.data.OrderSupportPayTypeV1
import com.selvalor.order.list.adapter.PayWaySelectAdapter
import com.selvalor.order.model.OrderViewModel
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth
import com.selvalor.utils.windowWidth

class PayWaySelectDialogFragment : BottomDialogFragment() {

    private var currentPosition: Int? = null

    private var supportPayWayList: ArrayList<OrderSupportPayTypeV1>? = null


    private var orderId : String?=null
    private var price : String?=null

    companion object {
        /**
         * The fields are set before show(), so they are in place when onCreate and onCreateView
         * run; a null price shows as an empty label and null data as an empty list.
         */
        fun show(fm: FragmentManager, data: ArrayList<OrderSupportPayTypeV1>?, orderId: String?, price: String?) {
            val dialog = PayWaySelectDialogFragment()
            dialog.supportPayWayList = data
            dialog.orderId = orderId
            dialog.price = price
            dialog.show(fm, "select_pay_way_dialog")
        }
    }

    /**
     * Lazy, so requireActivity() first runs on the first confirm click, when the fragment is
     * attached; the instance is shared with other code that asks the same activity for
     * OrderViewModel.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }


    private val mAdapter by lazy {
        PayWaySelectAdapter()
    }


    @Suppress("INVISIBLE_SETTER")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 创建一个根 View，并载入指定的布局文件
        val rootView = inflater.inflate(R.layout.dialog_pay_way_select, null, false)

        val closeIv= rootView.findViewById<ImageView>(R.id.closeIv)

        val priceTv= rootView.findViewById<TextView>(R.id.priceTv)
        priceTv.text= this.price ?: ""


        closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }


        rootView.findViewById<Button>(R.id.btnConfirm).setOnClickListener {


            // The pay type comes from whatever index the adapter holds, updated by item clicks;
            // the click is tracked and the dialog closes right after payOrder is called.
            orderViewModel.payOrder(orderId, mAdapter.data[mAdapter.currentPosition].pay_type)

            SensorsManager.trackEvent("GoPayClick",
                    mapOf("button_name" to "去支付"))
            dismissAllowingStateLoss()

        }


        rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = LinearLayoutManager(this@PayWaySelectDialogFragment.context)
            this.addItemDecoration(SpacesItemDecoration(dpToPx(15f)))
            adapter = mAdapter
        }

        // A null list becomes an empty one, so the adapter never holds null.
        mAdapter.data = supportPayWayList ?: arrayListOf()
        mAdapter.notifyDataSetChanged()



        // The position is stored on the adapter, which confirm reads, and on the field; a full
        // refresh then rebinds every row with the new position.
        mAdapter.setOnItemClickListener { _, _, position ->

            mAdapter.currentPosition = position

            currentPosition = position
            mAdapter.notifyDataSetChanged()

        }


        return rootView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, before the dialog is built, so the style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MatchWidthDialog)

        // The pay types and order are not kept across recreation, so a restored copy closes itself.
        if (savedInstanceState != null && supportPayWayList == null) {
            dismissAllowingStateLoss()
        }
    }


    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.verticalMargin = 0f
            layoutParams.horizontalMargin = 0f
            layoutParams.width = windowWidth
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT            // 最后把布局参数设置回去
            attributes = layoutParams

            // With cancel off, back and outside taps do nothing; only the close icon or confirm
            // dismisses.
            dialog?.setCancelable(false)

            dialog?.setCanceledOnTouchOutside(false)


            // This setLayout replaces the windowWidth set above with the display's pixel width,
            // and the height stays WRAP_CONTENT.
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            dialog?.window?.apply {
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(displayMetrics.widthPixels * 1, height)
            }
        }

    }

    /**
     * Adds a gap only below each row; the Float is truncated, so a space of 41.25 gives 41px.
     */
    class SpacesItemDecoration(private val space: Float) :
            RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = space.toInt()
        }

    }
}
