/*
 * Binds each coupon to a list row: Glide loads its image, a status tag appears for coupons that
 * expire soon or are not yet effective, a nested horizontal list shows its threshold tags, and the
 * date range, count and channel are filled in. Taps on the row's info icon, info text and action
 * button go to one CouponItemClickListener as a coupon plus "rule" or "use". The listener is
 * registered through setOnItemClickListener and read only when a tap fires.
 */
package com.selvalor.coupon.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.coupon.data.CouponItem
import com.selvalor.databinding.CouponBagListItemBinding

class CouponListAdapter() : BaseQuickAdapter<CouponItem, BaseDataBindingHolder<CouponBagListItemBinding>>(
    R.layout.coupon_bag_list_item
) {
    /**
     * Read inside the click lambdas at tap time, so a listener set after rows are bound still gets
     * taps; while null, taps are dropped.
     */
    private var mListener: CouponItemClickListener? = null

    /**
     * Only SOON_EXPIRE and INEFFECTIVE are compared in convert; any other status, USABLE included,
     * gets a hidden tag and the active button background.
     */
    val COUPON_STATUS_USABLE: Int = 1
    val COUPON_STATUS_SOON_EXPIRE: Int = 2
    val COUPON_STATUS_INEFFECTIVE: Int = 3

    override fun convert(holder: BaseDataBindingHolder<CouponBagListItemBinding>, item: CouponItem) {
        val couponIv = item.image_url
        // A null image_url skips the Glide load for this row.
        couponIv?.let {
            holder.dataBinding?.couponIv?.let { it1 ->
                Glide.with(context)
                    .load(it)
                    .into(
                        it1
                    )
            }
        }

        // Reset before the checks because holders are recycled; without it a tag from a previously
        // bound coupon would stay visible.
        holder.dataBinding?.tagTv?.setVisibility(View.GONE)
        val couponStatus = item.coupon_status
        // For example, status 2 shows the expiring-soon label on its background, 3 shows the
        // not-yet-effective label on the other background, and 1 leaves the tag hidden.
        if (couponStatus != null && COUPON_STATUS_SOON_EXPIRE == couponStatus) {
            holder.dataBinding?.tagTv?.setVisibility(View.VISIBLE)
            holder.dataBinding?.tagTv?.setText("即将过期")
            holder.dataBinding?.tagTv?.setBackgroundResource(R.drawable.coupon_list_item_tag_bg)
        }
        else if (couponStatus != null && COUPON_STATUS_INEFFECTIVE == couponStatus) {
            holder.dataBinding?.tagTv?.setVisibility(View.VISIBLE)
            holder.dataBinding?.tagTv?.setText("未生效")
            holder.dataBinding?.tagTv?.setBackgroundResource(R.drawable.coupon_list_item_tag_effect_bg)
        }

        holder.dataBinding?.couponNameTv?.setText(item.name)

        val tags = item.threshold_tags
        if (tags != null && tags.size > 0) {
            holder.dataBinding?.tagRecyclerView?.setVisibility(View.VISIBLE)

            //使用线性布局、
            holder.dataBinding?.tagRecyclerView?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new CouponTagListAdapter and layout manager are set on every bind, so the nested
            // list always shows this coupon's tags.
            val listAdapter = CouponTagListAdapter(context, tags)
            holder.dataBinding?.tagRecyclerView?.setAdapter(listAdapter)
            listAdapter.notifyDataSetChanged()
        }
        else {
            holder.dataBinding?.tagRecyclerView?.setVisibility(View.GONE)
        }

        val begin_date = item.begin_date
        val end_date = item.end_date
        holder.dataBinding?.couponTimeTv.apply {
            // Shows the first ten characters of each date joined by " 至 ". The length checks keep
            // substring from throwing, and a missing or shorter value clears the text so a
            // recycled row shows no old range.
            if (begin_date != null && end_date != null && begin_date.length >= 10 && end_date.length >= 10){
                this?.setText(begin_date.substring(0, 10) + " 至 " + end_date.substring(0, 10))
            }
            else {
                this?.setText("")
            }
        }

        holder.dataBinding?.countTv?.setText(item.num.toString() + "次")

        //未生效置灰
        val couponStatus1 = item.coupon_status
        // Only an INEFFECTIVE coupon gets the greyed button background; a null status counts as
        // usable.
        if (couponStatus1 == null || COUPON_STATUS_INEFFECTIVE != couponStatus1) {
            holder.dataBinding?.actionBtn?.setBackgroundResource(R.drawable.coupon_use_bg)
        }
        else {
            holder.dataBinding?.actionBtn?.setBackgroundResource(R.drawable.coupon_unuse_bg)
        }

        holder.dataBinding?.bottomRightTv?.setText(item.third_channel)

        // The info icon and the info text both report "rule".
        holder.dataBinding?.infoIv?.setOnClickListener{
            mListener?.onItemClick(item, "rule")
        }
        holder.dataBinding?.infoTv?.setOnClickListener{
            mListener?.onItemClick(item, "rule")
        }
        holder.dataBinding?.actionBtn?.setOnClickListener{
            // Status is read again when tapped; an INEFFECTIVE coupon's button does nothing, and
            // any other status reports "use".
            val couponStatus = item.coupon_status
            //未生效
            if (couponStatus != null && COUPON_STATUS_INEFFECTIVE == couponStatus) {

            }
            else {
                mListener?.onItemClick(item, "use")
            }
        }
    }

    fun setOnItemClickListener(listener: CouponItemClickListener) {
        mListener = listener
    }

    interface CouponItemClickListener {
        /**
         * clickType is "rule" from the info views or "use" from the action button.
         */
        fun onItemClick(item: CouponItem, clickType: String)
    }
}
