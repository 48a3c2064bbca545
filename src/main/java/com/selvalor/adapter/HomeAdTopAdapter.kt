/*
 * Lays out the top home areas as equal-width tiles that fill the window width minus 30dp. Each
 * tile binds its title, subtitle, optional text colour and image from an Area. Taps are debounced
 * and then passed to a callback set by the caller, together with the item view and its layout
 * position.
 */
package com.selvalor.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.Area
import com.selvalor.databinding.HomeTopAdItemBinding
import com.selvalor.utils.ClickFilter
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth

class HomeAdTopAdapter : BaseQuickAdapter<Area, BaseDataBindingHolder<HomeTopAdItemBinding>>(R.layout.home_top_ad_item) {

    /**
     * Defaults to a no-op, so taps made before setOnItemClick is called do nothing.
     */
    private var onItemClick: (View, Int) -> Unit = { _, _ -> }

    fun setOnItemClick(block: (View, Int) -> Unit) {
        onItemClick = block
    }

    override fun convert(holder: BaseDataBindingHolder<HomeTopAdItemBinding>, item: Area) {
        holder.dataBinding?.parentView?.apply {
            layoutParams = layoutParams?.apply {
                // The usable width is split across all items. For example, with a 1080px window,
                // dpToPx(30) giving 90 and 3 items, each tile is (1080 - 90) / 3 = 330px wide.
                width = (getWindowWidth(this@HomeAdTopAdapter) - dpToPx(30)) / itemCount
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        holder.dataBinding?.apply {
            titleTv.text = item.title ?: ""
            subTitleTv.text = item.subtitle ?: ""
            parentView.setOnClickListener {
                // Taps that ClickFilter reports as double clicks are dropped before the callback
                // runs.
                if (ClickFilter.isDoubleClick()) return@setOnClickListener
                // layoutPosition is read when the tap happens, so it reflects where the row
                // currently sits in the list.
                onItemClick(holder.itemView, holder.layoutPosition)
            }

            if (!item.color.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string; catching it keeps the bind from crashing and leaves both texts
                // unchanged.
                try {
                    titleTv.setTextColor(Color.parseColor(item.color))
                    subTitleTv.setTextColor(Color.parseColor(item.color))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        item.image_url?.let { url ->
            holder.dataBinding?.image?.apply {
                Glide.with(this@HomeAdTopAdapter.context).load(url).into(this)
            }
        }

    }
}
