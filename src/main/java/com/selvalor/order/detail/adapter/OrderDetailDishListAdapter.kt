/*
 * Binds each ordered dish to a row with its image, name, price and count, a type icon for gift,
 * coupon or makeup entries, an optional inline activity badge before the name, a nested condiment
 * list and a tag list. Freight entries get only the image, name and tags, because their price and
 * condiment views are hidden. Condiments combine the dish's option with condiment_list and go to a
 * new DishCondimentAdapter. Tags combine menu_tag_v1 with vip_menu and go to
 * OrderDetailDishTagAdapter. The visibility of the coupon icon, price view, condiment list and tag
 * list is set on every bind.
 */
package com.selvalor.order.detail.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.OrderDetailDishListItemBinding
import com.selvalor.order.data.Condiment
import com.selvalor.order.data.OrderDishItem
import com.selvalor.utils.convertToFriendlyPrice
import com.selvalor.utils.dpToPx

class OrderDetailDishListAdapter : BaseQuickAdapter<OrderDishItem, BaseDataBindingHolder<OrderDetailDishListItemBinding>>(R.layout.order_detail_dish_list_item) {

    companion object {
        /**
         * 订单菜品的菜品类型
         */
        const val VARIETY_TYPE_MAKEUP = 1
        const val VARIETY_TYPE_MAKE = 2
        const val VARIETY_TYPE_DOUBLE = 3
        const val VARIETY_TYPE_ZX_CARD = 4
        const val VARIETY_TYPE_JX_CARD = 5
        const val VARIETY_TYPE_FREIGHT = 6 // 运费
        const val VARIETY_TYPE_GIFT = 10 // 赠品
        const val VARIETY_TYPE_COUPONS = 11 // 优惠券类型
    }

    /**
     * Silences Kotlin's invisible-setter error, so property assignments in this method compile
     * even where the setter is not public.
     */
    @Suppress("INVISIBLE_SETTER")
    override fun convert(holder: BaseDataBindingHolder<OrderDetailDishListItemBinding>, item: OrderDishItem) {
        // The dish image is loaded only when image_url is non-null.
        item.image_url?.let {
            holder.dataBinding?.dishImage?.let { imageView ->
                Glide.with(context).load(it).into(imageView)
            }
        }

        holder.dataBinding?.dishNameTv?.text = item.name
        // The icon is hidden first, so only the gift, coupon and makeup branches below reveal it,
        // and every other type, including null, leaves it hidden.
        holder.dataBinding?.couponIv?.visibility = View.GONE
        // Freight rows skip the price, count, condiment and badge logic entirely.
        if (item.type != null && VARIETY_TYPE_FREIGHT == item.type) {
            holder.dataBinding?.dishCondimentRecyclerView?.visibility = View.GONE
            holder.dataBinding?.normalPriceView?.visibility = View.GONE
        } else {
            holder.dataBinding?.normalPriceView?.visibility = View.VISIBLE
            holder.dataBinding?.couponIv?.let {
                // The cast requires couponIv's parent to be a LinearLayout, otherwise it throws
                // ClassCastException. The icon is resized to 18dp square on each bind.
                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = dpToPx(18f).toInt()
                layoutParams.height = dpToPx(18f).toInt()

                holder.dataBinding?.couponIv?.visibility = View.GONE
                holder.dataBinding?.couponIv?.layoutParams = layoutParams

                if (item.type != null && VARIETY_TYPE_GIFT == item.type) {
                    holder.dataBinding?.couponIv?.setImageResource(R.drawable.order_gift_icon)
                    holder.dataBinding?.couponIv?.visibility = View.VISIBLE
                } else if (item.type != null && VARIETY_TYPE_COUPONS == item.type) {
                    holder.dataBinding?.couponIv?.setImageResource(R.drawable.stamp_coupon_icon)
                    holder.dataBinding?.couponIv?.visibility = View.VISIBLE
                } else if (item.type != null && VARIETY_TYPE_MAKEUP == item.type) {
                    holder.dataBinding?.couponIv?.setImageResource(R.drawable.jjg_icon)
                    holder.dataBinding?.couponIv?.visibility = View.VISIBLE
                }

                // A non-empty activity_icon_flag replaces the plain name set above with a version
                // carrying the icon.
                if (!TextUtils.isEmpty(item.activity_icon_flag)) {
                    // The leading spaces leave room for the activity icon span
                    val builder = SpannableString("  ${item.name}")
                    val drawable = ContextCompat.getDrawable(context, R.drawable.cart_dish_activity_icon)
                    drawable?.setBounds(
                        0,
                        0,
                        dpToPx(24f).toInt(),
                        dpToPx(14f).toInt()
                    )
                    // The span covers only index 0, the first of the two leading spaces, and draws
                    // it as a 24x14dp image on the baseline. The second space separates the icon
                    // from the name. If the drawable is null, the name simply shows with the
                    // leading spaces.
                    drawable?.let { builder.setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }

                    holder.dataBinding?.dishNameTv?.text = builder
                }
            }

            // The option entry, when present, comes first, and condiment_list entries follow in
            // their order.
            val list = ArrayList<Condiment>()
            if (!TextUtils.isEmpty(item.option_name)) {
                val option = Condiment("", item.quantity, item.option_name, "")
                list.add(option)
            }
            item.condiment_list?.let { list.addAll(it) }
            if (list.size > 0) {
                // A new layout manager and adapter are created on every bind instead of reusing
                // the nested list's existing ones.
                val adapter1 = DishCondimentAdapter()
                holder.dataBinding?.dishCondimentRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                holder.dataBinding?.dishCondimentRecyclerView?.adapter = adapter1
                adapter1.data = list
                adapter1.notifyDataSetChanged()
                holder.dataBinding?.dishCondimentRecyclerView?.visibility = View.VISIBLE
            } else {
                holder.dataBinding?.dishCondimentRecyclerView?.visibility = View.GONE
            }

            holder.dataBinding?.realPriceTv?.let {
                // A null price is shown as 0. toLong drops any fractional part before formatting.
                it.text = (item.price?.toLong() ?: 0L).convertToFriendlyPrice()
            }
            // For example, quantity 3 shows "X3".
            holder.dataBinding?.countTv?.text = "X${item.quantity}"
        }

        // Tags are menu_tag_v1 entries in order, with vip_menu appended last. For example, one
        // menu tag plus a vip_menu value gives two rows.
        holder.dataBinding?.tagRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val tagList = ArrayList<String>()
        item.menu_tag_v1?.let {
            if (it.size > 0) {
                tagList.addAll(it)
            }
        }
        // vip_menu is added only when it is non-null and non-empty, which is why the !! below
        // cannot throw.
        if (item.vip_menu != null && !TextUtils.isEmpty(item.vip_menu)) {
            tagList.add(item.vip_menu!!)
        }
        if (tagList.size > 0) {
            holder.dataBinding?.tagRecyclerView?.visibility = View.VISIBLE
            // The tag adapter is built with the finished list and attached on each bind, and an
            // empty list hides the view instead.
            val tagAdapter = OrderDetailDishTagAdapter(context, tagList)
            holder.dataBinding?.tagRecyclerView?.adapter = tagAdapter
            tagAdapter.notifyDataSetChanged()
        } else {
            holder.dataBinding?.tagRecyclerView?.visibility = View.GONE
        }
    }

}
