/*
 * Binds each AdItem of a banner into an inflated item view, loads its image with Glide and reports
 * clicks and impressions to SensorsManager. The hosting code registers an OnItemClickListener
 * through setOnItemListener. Clicks pass the bound item to onItem, and each successful image load
 * passes a computed display height to viewHeight. The listener is shared state that is read at
 * click time and at load time, so it must be set before those events to receive them.
 */
package com.selvalor.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvalor.R
import com.selvalor.data.AdItem
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth
import com.youth.banner.adapter.BannerAdapter

class MineAdAdapter(val context: Context, val list: ArrayList<AdItem>) : BannerAdapter<AdItem, MineAdAdapter.BannerViewHolder>(list) {
    /**
     * Stays null until setOnItemListener runs, and every use goes through ?., so events that
     * happen before registration are dropped.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemListener(callback: OnItemClickListener) {
        this.onItemClickListener = callback
    }

    interface OnItemClickListener {
        fun onItem(data: AdItem)
        /**
         * Receives the scaled image height in pixels from onResourceReady, once for each
         * successful image load.
         */
        fun viewHeight(height: Float)
    }


    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image)

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.mine_ad_item_view, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: AdItem?, position: Int, size: Int) {
        holder?.itemView?.run {
            // The click listener is replaced on every bind, so it always carries this bind's data
            // and position. module_rank stays zero-based while mkt_rank is one-based, so position
            // 0 sends 0 and 1.
            setOnClickListener {
                data?.let {
                    onItemClickListener?.onItem(data)
                    SensorsManager.clickTrack(
                        holder.imageView, mapOf(
                            "module_rank" to position,
                            "module_name" to "个人中心:中部banner",
                            "module_id" to "member_center_banner",
                            "mkt_rank" to (position + 1),
                            "mkt_name" to data.name,
                            "destination_url" to data.jump_url
                        )
                    )
                }
            }
        }


        // Sent on each bind, not only the first, so a position that is bound again produces
        // another exposure event. data may be null here, which gives a null mkt_name.
        SensorsManager.trackEvent(
            "MktExpose", mapOf(
                "module_rank" to position,
                "module_name" to "个人中心:中部banner",
                "module_id" to "member_center_banner",
                "mkt_rank" to (position + 1),
                "mkt_name" to data?.name
            )
        )

        holder?.let { holder1 ->
            holder1.imageView?.let {
                // The URL comes from list at position rather than from data. With no image_url
                // nothing is loaded, and the view keeps whatever it showed before.
                list[position].image_url?.let { it1 ->
                    Glide.with(context).asBitmap().load(it1).addListener(object :
                        RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true marks the failure as handled, so Glide does not pass
                            // the error on to the target.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            // Scales the bitmap to the window width minus dpToPx(30f) and keeps
                            // its aspect ratio. For example, if that width is 990 px and the
                            // bitmap is 495×250, the height is 990 / 495 × 250 = 500.
                            val pic_h =
                                ((getWindowWidth() - dpToPx(30f)) / resource.width * resource.height).toFloat()
                            onItemClickListener?.viewHeight(pic_h)
                            holder.imageView.setImageBitmap(resource)
                            // Returning false also lets Glide deliver the bitmap to the target
                            // given in into(it).
                            return false
                        }
                    }).into(it)
                }
            }
        }
    }
}
