/*
 * Lays out Area entries as equal-width cells that share one horizontal strip, each filling the
 * strip's height. Title and subtitle fall back to empty text, an optional color string tints both
 * texts, and the image loads through Glide. Width depends on the adapter's current item count, so
 * cells are sized when they are bound.
 */
package com.selvalor.adapter

import android.graphics.Color
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.Area
import com.selvalor.databinding.HomeTopBottomAdItemBinding
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth

class HomeTopAdBottomAdapter :
    BaseQuickAdapter<Area, BaseDataBindingHolder<HomeTopBottomAdItemBinding>>(R.layout.home_top_bottom_ad_item) {

    override fun convert(holder: BaseDataBindingHolder<HomeTopBottomAdItemBinding>, item: Area) {

        val layoutParams: ViewGroup.LayoutParams? =
            holder.dataBinding?.parentView?.layoutParams
        // The width left after a 30dp margin is split evenly; for example, 1080px with 30dp at 3x
        // density (90px) and 3 items gives (1080 - 90) / 3 = 330px each. Integer division drops
        // any remainder.
        layoutParams?.width = (getWindowWidth(this) - dpToPx(30)) / this.itemCount
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        holder.dataBinding?.parentView?.layoutParams = layoutParams

        holder.dataBinding?.titleTv?.text = item.title?:""
        holder.dataBinding?.subTitleTv?.text = item.subtitle?:""

        // Color.parseColor throws on a string it cannot read; the catch keeps the previous text
        // colors and lets binding continue to the image.
        if (!item.color.isNullOrEmpty()) {
            try {
                holder.dataBinding?.titleTv?.setTextColor(Color.parseColor(item.color))
                holder.dataBinding?.subTitleTv?.setTextColor(Color.parseColor(item.color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        item.image_url?.let {
            holder.dataBinding?.image?.let { ivImg -> Glide.with(context).load(it).into(ivImg) }
        }

    }
}
