/*
 * Renders sub-tab titles as a selectable strip: the tab at currentPosition gets green bold text on
 * the selected background, and the rest get grey normal text on the default background. Tapping a
 * tab's text stores its adapter position, passes the tap on to the adapter's item-click handling,
 * then rebinds every row so the highlight moves to the tapped tab.
 */
package com.selvalor.order.list.adapter

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.OrderListSubTabItemBinding
import com.selvalor.order.data.SubTabItem

class SubTabAdapter : BaseQuickAdapter<SubTabItem, BaseDataBindingHolder<OrderListSubTabItemBinding>>(R.layout.order_list_sub_tab_item) {
    /**
     * Selected tab index; 0 highlights the first tab until a tap changes it.
     */
    var currentPosition = 0

    override fun convert(holder: BaseDataBindingHolder<OrderListSubTabItemBinding>, item: SubTabItem) {
        holder.dataBinding?.tabTv?.text = item.title
        // 选中UI和默认UI
        if (currentPosition == holder.bindingAdapterPosition) {
            holder.dataBinding?.tabTv?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.green))
                it.setBackgroundResource(R.drawable.order_sub_tab_selected_bg)
                it.setTypeface(null, Typeface.BOLD)
            }
        } else {
            holder.dataBinding?.tabTv?.apply {
                setTextColor(ContextCompat.getColor(this@SubTabAdapter.context, R.color.color_line_999999))
                setBackgroundResource(R.drawable.order_sub_tab_default_bg)
                setTypeface(null, Typeface.NORMAL)
            }
        }
        holder.dataBinding?.tabTv?.let {
            it.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound.
                currentPosition = holder.bindingAdapterPosition
                holder.dataBinding?.tabTv?.let {
                    // setOnItemClick hands the tapped view and its position to the item-click
                    // listener registered on the adapter.
                    setOnItemClick(it, holder.bindingAdapterPosition)
                }
                // A full refresh rebinds every row, so the old tab loses its highlight; for
                // example, tapping index 2 while 0 is selected restyles both rows.
                notifyDataSetChanged()
            }
        }

    }

}
