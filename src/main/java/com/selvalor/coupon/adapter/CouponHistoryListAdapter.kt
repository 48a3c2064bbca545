/*
 * Binds coupon history rows, showing each coupon's name, its validity range, its image and a tag
 * that marks it as used or expired. The tag comes from one type value shared by the whole list,
 * which convert reads each time a row binds, so setType should be called before rows bind.
 */
package com.selvalor.coupon.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.coupon.data.CouponHistoryItem
import com.selvalor.databinding.CouponHistoryItemBinding

class CouponHistoryListAdapter : BaseQuickAdapter<CouponHistoryItem, BaseDataBindingHolder<CouponHistoryItemBinding>>(
    R.layout.coupon_history_item, null) {

    // 1 为已使用，其他为已过期
    private var type = 1

    fun setType(temp: Int) {
        type = temp
    }

    override fun convert(holder: BaseDataBindingHolder<CouponHistoryItemBinding>, item: CouponHistoryItem) {
        holder.dataBinding?.couponNameTv?.text = item.name
        // Both dates need at least ten characters for substring(0, 10); if either is null or
        // shorter, the whole range shows blank.
        if ((item.begin_date?.length?:0) >= 10 && (item.end_date?.length?:0) >= 10) {
            holder.dataBinding?.couponTimeTv?.text = StringBuilder()
                .append(item.begin_date?.substring(0, 10)).append(" 至 ")
                .append(item.end_date?.substring(0, 10)).toString()
        } else {
            holder.dataBinding?.couponTimeTv?.text = ""
        }

        // Only exactly 1 shows the used tag; 0, 2 or any other value shows expired.
        if (type == 1) {
            holder.dataBinding?.tagIv?.setImageResource(R.drawable.coupon_used)
        } else {
            holder.dataBinding?.tagIv?.setImageResource(R.drawable.coupon_expire)
        }

        holder.dataBinding?.couponIv?.let {
            Glide.with(context).load(item.image_url).into(it)
        }
    }

}
