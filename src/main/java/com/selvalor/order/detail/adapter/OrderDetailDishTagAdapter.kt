/*
 * Shows each string in the list as a tag label whose outlined, rounded background is built in code
 * rather than taken from the layout. Position maps straight to the list index, and the item count
 * is the list size, so an empty list shows no tags.
 */
package com.selvalor.order.detail.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import com.selvalor.utils.dpToPx

class OrderDetailDishTagAdapter(val context: Context, private val items: ArrayList<String>) : RecyclerView.Adapter<OrderDetailDishTagAdapter.MyViewHolder>() {


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tagTv)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.order_detail_dish_tag_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val text = items[position]
        holder.textView.text = text

        // A new drawable is made on every bind, so recycled holders never share one mutable
        // background object.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_white))
        gradientDrawable.cornerRadius = dpToPx(2f)
        // dpToPx returns a Float but setStroke needs an Int width, so the fraction is dropped,
        // e.g. 2.75 becomes 2; the stroke color is a fixed ARGB literal, not a resource.
        gradientDrawable.setStroke(dpToPx(1f).toInt(), 0xFFE00009.toInt())
        holder.textView.background = gradientDrawable

    }

    override fun getItemCount(): Int {
        return items.size
    }


}
