/*
 * Renders one row per condiment of a dish, showing the quantity and the name, plus a discount
 * badge when the condiment's icon_flg is non-empty.
 */
package com.selvalor.order.detail.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.DishCondimentItemBinding
import com.selvalor.order.data.Condiment

class DishCondimentAdapter : BaseQuickAdapter<Condiment, BaseDataBindingHolder<DishCondimentItemBinding>>(R.layout.dish_condiment_item) {

    override fun convert(holder: BaseDataBindingHolder<DishCondimentItemBinding>, item: Condiment) {
        // For example, quantity 2 and name "Sauce" produce "X2  Sauce", with two spaces before the
        // name.
        holder.dataBinding?.nameTv?.text = "X" + item.quantity + "  " + item.name
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge, and hiding it resets
        // rows that the list reuses.
        if (!TextUtils.isEmpty(item.icon_flg)) {
            holder.dataBinding?.image?.setImageResource(R.drawable.discount_icon)
            holder.dataBinding?.image?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.image?.visibility = View.GONE
        }
    }

}
