/*
 * Feeds a GridView with RecommendItem cells that each show a title and an icon. Recycled views are
 * reused through a ViewHolder stored in the view's tag.
 */
package com.selvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selvalor.R
import com.selvalor.data.RecommendItem

class RecommendAdapter(val context: Context, val data: ArrayList<RecommendItem>) : BaseAdapter() {

    /**
     * Caches the cell's text and icon views, so findViewById runs only when a view is first
     * inflated.
     */
    class ViewHolder {
        var iv: ImageView? = null
        var tx: TextView? = null
    }


    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an item's id changes if data changes order.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        //先判断view是否为空，如果为空就设置
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, so the layout parameters on the root of recommend_item
            // are not resolved against the grid.
            convertView = inflater.inflate(R.layout.recommend_item, null, false)
            holder = ViewHolder()
            holder.tx = convertView?.findViewById<TextView>(R.id.tx)
            holder.iv = convertView?.findViewById<ImageView>(R.id.iconIv)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        if (holder.tx != null) {
            holder.tx?.text = data[position].title ?: ""
        }

        // A local resId is set first. If icon_url is also present, the Glide load below replaces
        // that image once it completes.
        data[position].resId?.let {
            if (holder.iv != null) {
                holder.iv?.setImageResource(it)
            }
        }

        data[position].icon_url?.let {
            if (holder.iv != null) {
                Glide.with(context).load(it).into(holder.iv!!)
            }
        }

        return convertView!!
    }
}
