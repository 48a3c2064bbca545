package com.selvalor.order.detail

import androidx.lifecycle.Observer
import com.selvalor.order.data.OrderDetailResp
import com.selvalor.utils.toast

/**
 * Answer of a cancel from the detail page: on success the order is fetched again, so the page
 * shows its new status.
 */
class CancelOrderObserver(
    private val activity: OrderDetailActivity,
    private val data: OrderDetailResp?
) : Observer<Boolean> {

    override fun onChanged(success: Boolean?) {
        if (success == true) {
            toast("取消成功")
            activity.viewModel.getOrderDetail(data?.order_sn ?: activity.mOrderId)
        }
    }
}
