/*
 * Binds each supported pay type to a row with a label, an icon and a radio button, and checks the
 * row whose position equals currentPosition. Callers change currentPosition and then refresh the
 * list so the check moves, since nothing in this adapter triggers a rebind itself.
 */
package com.selvalor.order.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.databinding.PayWaySelectItemBinding
import com.selvalor.order.data.OrderSupportPayTypeV1

class PayWaySelectAdapter : BaseQuickAdapter<OrderSupportPayTypeV1, BaseDataBindingHolder<PayWaySelectItemBinding>>(R.layout.pay_way_select_item) {
    /**
     * Index of the selected pay type; it starts at 0, so the first row is checked until a caller
     * changes it.
     */
    var currentPosition = 0

    override fun convert(holder: BaseDataBindingHolder<PayWaySelectItemBinding>, item: OrderSupportPayTypeV1) {
        // Only the two pay_type values below set a label and icon; any other value leaves the
        // row's text and image unchanged.
        when {
            "alipay" == item.pay_type -> {
                holder.dataBinding?.payNameTv?.setText("支付宝")
                holder.dataBinding?.payIcon?.setImageResource(R.drawable.ali_pay)
            }
            "wechat" == item.pay_type -> {
                holder.dataBinding?.payNameTv?.setText("微信")
                holder.dataBinding?.payIcon?.setImageResource(R.drawable.wx_pay)
            }
        }

        // getItemPosition finds the item's index in the data list; for example, with
        // currentPosition 1 only the second pay type is checked.
        if (currentPosition == getItemPosition(item)) {
            holder.dataBinding?.checkRb?.isChecked = true
        } else {
            holder.dataBinding?.checkRb?.isChecked = false
        }
    }
}
