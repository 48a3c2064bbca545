/*
 * Feeds order detail banner images to the banner library. Each page inflates a layout holding one
 * ImageView, and Glide loads that entry's image_url into it, using the Context passed to the
 * constructor.
 */
package com.selvalor.order.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvalor.R
import com.selvalor.order.data.OrderDetailBanner
import com.youth.banner.adapter.BannerAdapter

class OrderDetailAdAdapter(val context: Context, val list: ArrayList<OrderDetailBanner>) : BannerAdapter<OrderDetailBanner, OrderDetailAdAdapter.BannerViewHolder>(list) {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once per holder, so binding does not search the view tree
         * again.
         */
        var imageView: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.mine_ad_item_view, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * The image comes from list[position] instead of the data argument, so position must index the
     * same list that was passed to BannerAdapter.
     */
    override fun onBindView(holder: BannerViewHolder?, data: OrderDetailBanner?, position: Int, size: Int) {
        holder?.itemView?.setOnClickListener {

        }
        holder?.imageView?.let { imageView ->
            list[position].image_url?.let {
                Glide.with(context).load(it).into(imageView)
            }
        }
    }

}
