/*
 * Binds each MemberCardItem into a select_card_item row that shows its product name, its formatted
 * card number and a radio button reflecting the item's selection flag.
 */
package com.selvalor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.MemberCardItem
import com.selvalor.databinding.SelectCardItemBinding
import com.selvalor.utils.codeFormat

class CardSelectDialogAdapter :
    BaseQuickAdapter<MemberCardItem, BaseDataBindingHolder<SelectCardItemBinding>>(R.layout.select_card_item) {
    override fun convert(holder: BaseDataBindingHolder<SelectCardItemBinding>, item: MemberCardItem) {
        holder.dataBinding?.apply {
            titleTv.text = item.card_product
            // When card_no is null, the whole let expression is null, so the code text is set to
            // null rather than formatted.
            codeTv.text = item.card_no?.let { it.codeFormat() }
            // card_selected is nullable, and comparing it with true leaves the button unchecked
            // for both null and false.
            checkRb.isChecked = item.card_selected == true
        }
    }
}
