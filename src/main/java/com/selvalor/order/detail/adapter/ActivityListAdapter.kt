/*
 * Binds each order promotion entry to a list row, where the promotion type decides which badge
 * icon, if any, appears beside the promotion description.
 */
package com.selvalor.order.detail.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.OrderDetailActivityItemBinding
import com.selvalor.order.data.OrderActivityItem

class ActivityListAdapter :
    BaseQuickAdapter<OrderActivityItem, BaseDataBindingHolder<OrderDetailActivityItemBinding>>(R.layout.order_detail_activity_item) {

    companion object {
        /**
         * These values are matched against promotion_type in convert: 10 shows the gift badge and
         * 12 shows the reduce badge.
         */
        const val ACTIVE_TYPE_GIFT = 10
        const val ACTIVE_TYPE_FULL_MINUS = 12
    }

    override fun convert(holder: BaseDataBindingHolder<OrderDetailActivityItemBinding>, item: OrderActivityItem) {
        if (item.promotion_type != null && ACTIVE_TYPE_FULL_MINUS == item.promotion_type) {
            holder.dataBinding?.activityIv?.visibility = View.VISIBLE
            holder.dataBinding?.activityIv?.setImageResource(R.drawable.reduce_icon)
        } else if (item.promotion_type != null && ACTIVE_TYPE_GIFT == item.promotion_type) {
            holder.dataBinding?.activityIv?.visibility = View.VISIBLE
            holder.dataBinding?.activityIv?.setImageResource(R.drawable.order_gift_icon)
        } else {
            // Any other type, including null, sets the icon to GONE, so a recycled row never keeps
            // the badge from an earlier item.
            holder.dataBinding?.activityIv?.visibility = View.GONE
        }
        // The description is set in every branch, so the row always shows text even without an
        // icon.
        holder.dataBinding?.activityNameTv?.text = item.promotion_desc
    }

}
