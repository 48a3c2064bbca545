package com.selvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvalor.R
import com.selvalor.data.AdItemData
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of the pull-down "second floor" banner: one full-screen ad image each.
 */
class HomeSecondAdAdapter(val context: Context, list: ArrayList<AdItemData>) :
    BannerAdapter<AdItemData, HomeSecondAdAdapter.MyViewHolder>(list) {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val textTv: TextView = view.findViewById(R.id.text)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_second_ad_item, parent, false))
    }

    override fun onBindView(holder: MyViewHolder, data: AdItemData?, position: Int, size: Int) {
        holder.textTv.text = data?.click_desc ?: ""
        data?.image_url?.let { Glide.with(context).load(it).into(holder.imageView) }
    }
}
