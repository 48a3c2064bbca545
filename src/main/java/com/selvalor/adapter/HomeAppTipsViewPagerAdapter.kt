/*
 * Supplies banner pages of app tips, inflating home_app_tips_item for each page and binding the
 * icon, title and subtitle from AppTipItemData. The tip type decides what the lower area shows.
 * Types 7 and 8 show a pickup code with its notice and hide the action button. Every other type,
 * including a null type, shows the action button labelled from btnTitle.
 */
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
import com.selvalor.data.AppTipItemData
import com.youth.banner.adapter.BannerAdapter

class HomeAppTipsViewPagerAdapter(val context: Context, list: ArrayList<AppTipItemData>) : BannerAdapter<AppTipItemData, HomeAppTipsViewPagerAdapter.MyViewHolder>(list) {
    /**
     * Each view is looked up once per holder; findViewById returns null when the layout lacks that
     * id, which is why onBindView uses safe calls.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.image)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val subTitleTv = view.findViewById<TextView>(R.id.subTitle)
        val codeTv = view.findViewById<TextView>(R.id.codeTv)
        val codeNoticeTv = view.findViewById<TextView>(R.id.codeNoticeTv)
        val actionView = view.findViewById<View>(R.id.actionView)
        val actionTv = view.findViewById<TextView>(R.id.actionTv)
    }

    /**
     * Maps a tip type to its action label; any type with no entry here gets an empty label.
     */
    val btnTitle = hashMapOf(Pair(1, "再来一单"), Pair(2, "立即领取"), Pair(3, "立即领取")
            , Pair(4, "立即续费"), Pair(5, "立即升级"), Pair(6, "立即使用"), Pair(9, "立即用券"), Pair(10, "立即用券"))

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_app_tips_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindView(holder: MyViewHolder?, data: AppTipItemData?, position: Int, size: Int) {
        holder?.apply {
            data?.apply {
                imageView?.let {
                    icon_url?.let {
                        // The icon is loaded only when both the image view and icon_url are
                        // non-null.
                        Glide.with(context).load(it).into(imageView)
                    }
                }
            }
            titleTv?.text = data?.title ?: ""
            subTitleTv?.text = data?.sub_title ?: ""
            // When data is null, its type is null, so the else branch runs and shows the action
            // area with an empty label.
            when (data?.type) {
                7, 8 -> {
                    codeTv?.visibility = View.VISIBLE
                    codeNoticeTv?.visibility = View.VISIBLE
                    actionView?.visibility = View.GONE
                    codeTv?.text = data?.pick_code ?: ""
                }
                else -> {
                    codeTv?.visibility = View.GONE
                    codeNoticeTv?.visibility = View.GONE
                    actionView?.visibility = View.VISIBLE
                    // For example, type 4 takes its mapped label, while an unmapped type such as
                    // 11 gets btnTitle[11] = null, so the text becomes "".
                    actionTv?.text = btnTitle[data?.type] ?: ""
                }
            }
        }
    }
}
