package com.selvalor.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.AdItemData
import com.selvalor.databinding.HomeBottomAdItemBinding

/**
 * The home campaign banners, one image per row.
 */
class HomeBottomAdAdapter :
    BaseQuickAdapter<AdItemData, BaseDataBindingHolder<HomeBottomAdItemBinding>>(R.layout.home_bottom_ad_item) {

    override fun convert(holder: BaseDataBindingHolder<HomeBottomAdItemBinding>, item: AdItemData) {
        item.image_url?.let {
            holder.dataBinding?.image?.let { ivImg -> Glide.with(context).load(it).into(ivImg) }
        }
    }
}
