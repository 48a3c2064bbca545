/*
 * Shows pages of recommended services in a banner, where each page is a GridView that
 * RecommendAdapter fills from one inner list of RecommendItem. A tap on a cell builds a JSON
 * argument from that item's fields and passes it to the React Native bridge on
 * MainApplication.customPackage to open the item's target. The same tap is then reported to
 * SensorsManager.
 */
package com.selvalor.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.data.RecommendItem
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.toJson
import com.youth.banner.adapter.BannerAdapter

class MineRecommendViewPagerAdapter(
    context: Context,
    dataList: ArrayList<ArrayList<RecommendItem>>
) : BannerAdapter<ArrayList<RecommendItem>, MineRecommendViewPagerAdapter.MyViewHolder>(dataList) {

    /**
     * Created once from the constructor context and reused for every page inflated in
     * onCreateHolder.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    private val mContext: Context = context

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var gridView: GridView = view.findViewById(R.id.gridView)

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val view: View = inflater.inflate(R.layout.mine_recommend_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindView(
        holder: MyViewHolder?,
        data: ArrayList<RecommendItem>?,
        position: Int,
        size: Int
    ) {
        data?.let {
            // A new RecommendAdapter is built on each bind, so the grid always shows the list
            // bound to this page.
            val imageAdapter = RecommendAdapter(mContext, it)
            viewHolder.gridView.adapter = imageAdapter
            imageAdapter.notifyDataSetChanged()

            // A transparent selector removes the grid's pressed and focus highlight.
            viewHolder.gridView.selector = ColorDrawable(Color.TRANSPARENT)
            viewHolder.gridView.onItemClickListener =
                AdapterView.OnItemClickListener { _, v, position, _ ->
                    MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                        "JumpRNCommonJumpMethod",
                        mapOf(
                            "type" to it[position].url_type,
                            "path" to it[position].url,
                            "appId" to it[position].appid,
                            "isLogin" to (it[position].is_force_login != null &&
                                    1 == it[position].is_force_login)
                        ).toJson()
                    )
                    // Fires after the jump call. module_rank is fixed at 2, and mkt_rank comes
                    // from the item's sort rather than from its index.
                    SensorsManager.clickTrack(
                        v, mapOf(
                            "button_name" to "",
                            "destination_url" to it[position].url,
                            "mkt_name" to it[position].title,
                            "mkt_rank" to it[position].sort,
                            "module_id" to "",
                            "module_name" to "我的:推荐服务",
                            "module_rank" to 2
                        )
                    )
                }
        }
    }
}
