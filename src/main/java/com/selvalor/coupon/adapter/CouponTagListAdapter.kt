/*
 * Displays a coupon's threshold tag strings, one TextView per string, reading the list passed in
 * directly with no copy.
 */
package com.selvalor.coupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R

/**
 * 优惠券门槛标签列表
 */
class CouponTagListAdapter(val context: Context, val data: ArrayList<String>) :
    RecyclerView.Adapter<CouponTagListAdapter.MyViewHolder>() {

    /**
     * Inflated with a null parent, so the item layout's root layout attributes are not applied
     * against the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //给ViewHolder设置布局文件
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.coupon_tag_item, null))
    }

    override fun getItemCount(): Int {
        //返回Item总条数
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tagNameTv.text = data.get(position)
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Found once when the holder is created, so binding only sets text.
         */
        val tagNameTv: TextView = view.findViewById(R.id.tagNameTv)
    }
}
