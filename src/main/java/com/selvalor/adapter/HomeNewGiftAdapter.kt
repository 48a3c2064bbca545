/*
 * Fills one pop_new_gift_item row per gift. The tag label shows only when a tag exists, the image
 * loads through Glide, the discounted price is written plain, and the original price gets a ¥
 * prefix and a strikethrough. Title and description follow; any field other than the tag that is
 * null leaves its view as it was.
 */
package com.selvalor.adapter

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.HomeNewGiftRespItem
import com.selvalor.databinding.PopNewGiftItemBinding
import com.selvalor.utils.convertToFriendlyPrice

class HomeNewGiftAdapter :
    BaseQuickAdapter<HomeNewGiftRespItem, BaseDataBindingHolder<PopNewGiftItemBinding>>(
        R.layout.pop_new_gift_item
    ) {

    override fun convert(holder: BaseDataBindingHolder<PopNewGiftItemBinding>, item: HomeNewGiftRespItem) {

        // The let block ends in an assignment, so it yields Unit and never null; the run branch
        // fires only when tag itself is null, removing the label from layout.
        item.tag?.let { tag ->
            holder.dataBinding?.tagTv?.text = tag
            holder.dataBinding?.tagTv?.visibility = View.VISIBLE
        } ?: run {
            holder.dataBinding?.tagTv?.visibility = View.GONE
        }

        item.image_url?.let {
            holder.dataBinding?.image?.let { ivImg -> Glide.with(context).load(it).into(ivImg) }
        }

        item.discount_price?.let { holder.dataBinding?.priceTv?.text = convertToFriendlyPrice(it.toLong()) }

        item.price?.let {
            val content = "¥${convertToFriendlyPrice(it.toLong())}"
            val spannableString = SpannableString(content)
            val strikethroughSpan = StrikethroughSpan()
            // 调用setSpan()设置删除线
            spannableString.setSpan(strikethroughSpan, 0, spannableString.length, 0)
            holder.dataBinding?.prePriceTv?.text =spannableString
        }

        item.gift_name?.let{ holder.dataBinding?.titleTv?.text = it }

        item.introduction?.let{ holder.dataBinding?.descTv?.text = it }


    }
}
