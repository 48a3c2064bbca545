/*
 * Binds each order dish row by loading the item's image_url into goodIv with Glide, using the
 * adapter's context, and by showing the dish name in goodNameTv.
 */
package com.selvalor.order.list.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.OrderDashItemBinding
import com.selvalor.order.data.OrderDishItem

class OrderDashListAdapter : BaseQuickAdapter<OrderDishItem, BaseDataBindingHolder<OrderDashItemBinding>>(R.layout.order_dash_item) {
    override fun convert(holder: BaseDataBindingHolder<OrderDashItemBinding>, item: OrderDishItem) {
        holder.dataBinding?.let {
            // Image loading is skipped when the binding has no goodIv view, so only the name is
            // set for that row.
            if (it.goodIv != null)
                Glide.with(context).load(item.image_url).into(it.goodIv)

        }
        holder.dataBinding?.goodNameTv?.setText(item.name)
    }
}
