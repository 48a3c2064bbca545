/*
 * Renders a row of sub-tabs showing each name with its total, styling only the tab at
 * currentPosition as selected. A tap stores the tapped position, passes it to the base adapter's
 * item-click handling, then calls notifyDataSetChanged so every tab is bound again and restyled.
 */
package com.selvalor.coupon.adapter

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.coupon.data.CouponSubTabItem
import com.selvalor.databinding.CouponSubTabItemBinding

class CouponSubTabAdapter() : BaseQuickAdapter<CouponSubTabItem, BaseDataBindingHolder<CouponSubTabItemBinding>>(
    R.layout.coupon_sub_tab_item
) {

    /**
     * Index of the highlighted tab; starting at 0 highlights the first tab until one is tapped.
     */
    private var currentPosition : Int = 0

    override fun convert(holder: BaseDataBindingHolder<CouponSubTabItemBinding>, item: CouponSubTabItem) {
        // For example, name "Valid" with total 3 shows "Valid(3)".
        holder.dataBinding?.tabTv?.setText(item.name + "(" + item.total + ")")

        //点击后切换状态
        if (currentPosition == holder.bindingAdapterPosition) {

            holder.dataBinding?.tabTv?.setTextColor(ContextCompat.getColor(context, R.color.green))
            holder.dataBinding?.tabTv?.setBackgroundResource(R.drawable.order_sub_tab_selected_bg)
            holder.dataBinding?.tabTv?.setTypeface(null, Typeface.BOLD)

        } else {
            holder.dataBinding?.tabTv?.setTextColor(ContextCompat.getColor(context, R.color.color_line_999999))
            holder.dataBinding?.tabTv?.setBackgroundResource(R.drawable.order_sub_tab_default_bg)
            holder.dataBinding?.tabTv?.setTypeface(null, Typeface.NORMAL)
        }

        //点击事件
        holder.dataBinding?.tabTv?.setOnClickListener {
            // Position is taken at tap time rather than bind time, so it matches the tab's current
            // place in the list.
            currentPosition = holder.bindingAdapterPosition
            holder.dataBinding?.tabTv?.let { it1 -> setOnItemClick(it1, holder.bindingAdapterPosition) }
            //刷新
            notifyDataSetChanged()
        }
    }
}
