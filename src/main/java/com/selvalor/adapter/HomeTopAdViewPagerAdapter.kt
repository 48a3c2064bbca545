/*
 * Backs a banner whose pages each show an ad image with a horizontal list of Area cells drawn over
 * it. The image is fetched as a bitmap, and its listener sizes the image to the window width minus
 * 40dp, with height scaled to keep the aspect ratio. It then gives the overlaid RecyclerView the
 * same box. Areas are bound through a new HomeTopAdBottomAdapter on every bind. A cell click sends
 * jump parameters as JSON to the React Native module and records a click-tracking event.
 */
package com.selvalor.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.data.Area
import com.selvalor.data.HomeAdRespItem
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth
import com.selvalor.utils.toJson
import com.youth.banner.adapter.BannerAdapter

import java.util.ArrayList

class HomeTopAdViewPagerAdapter(
    private val mContext: Context, mDatas: ArrayList<HomeAdRespItem>
) :
    BannerAdapter<HomeAdRespItem, HomeTopAdViewPagerAdapter.MyViewHolder?>(mDatas) {
    /**
     * Created from mContext at construction; onCreateHolder dereferences it with !!.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(mContext)
    /**
     * Both views are nullable so that a layout without these ids yields null instead of failing
     * here; the bind code checks them before use.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView? = view.findViewById(R.id.image)
        val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val view = inflater!!.inflate(R.layout.home_top_ad_viewpager_item, parent, false)
        return MyViewHolder(view)
    }
    /**
     * The suppression concerns the assignment to topBottomAdAdapter.data further down, whose
     * setter is not publicly visible.
     */
    @Suppress("INVISIBLE_SETTER")
    override fun onBindView(holder: MyViewHolder?, data: HomeAdRespItem?, position: Int, size: Int) {
        holder?.let {
            // A missing image view skips only the Glide load; the areas list below is still bound.
            val imageView = it.imageView ?: return@let
            Glide.with(mContext)
                .asBitmap()
                .load(data?.image_url)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val imageWidth = resource.width
                        val imageHeight = resource.height
                        // For example, a 1080px window minus 40dp at 3x density (120px) leaves
                        // 960; an image of 750×300 gives 960 / 750 × 300 = 384px of height.
                        val i = (getWindowWidth(this) - dpToPx(40F)) / imageWidth * imageHeight
                        val cardParams = imageView.layoutParams
                        // The cast requires the image's parent to be a FrameLayout and throws
                        // ClassCastException otherwise.
                        val params = cardParams as FrameLayout.LayoutParams
                        params.width = (getWindowWidth(this) - dpToPx(40F)).toInt()
                        params.height = i.toInt()
                        // The computed height is kept so the RecyclerView can be given exactly the
                        // same box as the image.
                        val imageH = params.height
                        imageView.layoutParams = params
                        // FIT_XY is used because the box already matches the bitmap's ratio, so
                        // stretching changes it only by rounding.
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        imageView.setImageBitmap(resource)


                        val recyclerViewParams = it.recyclerView?.layoutParams as FrameLayout.LayoutParams?
                        recyclerViewParams?.width = (getWindowWidth(this) - dpToPx(40F)).toInt()
                        recyclerViewParams?.height = imageH
                        it.recyclerView?.layoutParams = recyclerViewParams

                        // Returning true tells Glide the resource was handled, so Glide does not
                        // set it on the target; that is why setImageBitmap is called above.
                        return true
                    }


                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                    ): Boolean {
                        // Returning true also stops Glide's target from handling the failure, so
                        // no error drawable is applied and the view keeps its current content.
                        return true
                    }

                })
                .into(imageView)
        }

        // When areas is null, nothing here runs, and the RecyclerView keeps whatever adapter it
        // already had.
        data?.areas?.let {areas ->
            val topBottomAdAdapter = HomeTopAdBottomAdapter()
            holder?.recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            holder?.recyclerView?.adapter = topBottomAdAdapter
            topBottomAdAdapter.data = areas
            topBottomAdAdapter.setOnItemClickListener { adapter, view, position ->
                val area: Area = areas[position]
                val commonJsModule = MainApplication.customPackage.commonJsModule
                // isLogin is true only when force_login equals exactly 1; any other value,
                // including null, gives false.
                val mParams = mapOf(
                    "type" to area.jump_type,
                    "path" to area.jump_url,
                    "isLogin" to (area.force_login == 1),
                    "appId" to area.appid
                )
                // The parameter map is serialized to JSON and passed under the fixed method name
                // that the React Native side dispatches on.
                commonJsModule.callJumpPageRNMethod("JumpRNCommonJumpMethod", mParams.toJson())

                // The module fields are constants for this slot, mkt_rank is the zero-based cell
                // position, and button_name is sent as an empty string.
                val paramsData = mapOf(
                    "module_rank" to 3,
                    "module_name" to "首页:次金刚位",
                    "module_id" to "diamond",
                    "mkt_rank" to position,
                    "mkt_name" to area.name,
                    "destination_url" to area.jump_url,
                    "button_name" to ""
                )
                SensorsManager.clickTrack(view, paramsData)
            }
            // Redraws the rows from the list that was just assigned directly to data.
            topBottomAdAdapter.notifyDataSetChanged()
        }

    }
}
