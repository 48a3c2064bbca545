/*
 * Binds each benefit card to a list row: its image, name, an expiry date built from end_time, an
 * unused count, and a badge that shows only for the three month card types. Tapping the benefit
 * button opens BenefitDetailActivity, with different extras for pay benefits and for other
 * benefits. Tapping the use view closes the hosting CardCouponListActivity, then asks the shared
 * commonJsModule to jump to the coupons page, passing the card number and channel as JSON.
 */
package com.selvalor.coupon.adapter

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.activity.BenefitDetailActivity
import com.selvalor.coupon.CardCouponListActivity
import com.selvalor.coupon.data.BenefitCardItem
import com.selvalor.databinding.BenefitListItemBinding
import com.selvalor.utils.toJson

class BenefitCardListAdapter :
    BaseQuickAdapter<BenefitCardItem, BaseDataBindingHolder<BenefitListItemBinding>>(
        R.layout.benefit_list_item, null
    ) {
    // 月卡权益类型
    private val CARD_TYPE_MONTH_A = "month_a"
    private val CARD_TYPE_MONTH_B = "month_b"
    private val CARD_TYPE_MONTH_C = "month_c"

    private val PAY_CARD_ZX_TYPE =3 //支付权益类型

    override fun convert(holder: BaseDataBindingHolder<BenefitListItemBinding>, item: BenefitCardItem) {
        item.image_url?.let { url ->
            holder.dataBinding?.image?.let {
                Glide.with(context).load(url)
                    .into(it)
            }
        }

        holder.dataBinding?.nameTv?.text = item.benefit_name

        // Requires at least ten characters so that substring(0, 10) cannot throw; a null or
        // shorter end_time leaves the row's expiry text empty instead of stale.
        if ((item.end_time?.length?:0) >= 10) {
            holder.dataBinding?.timeTv?.text = StringBuilder().append(item.end_time?.substring(0, 10)).append(" 到期").toString()
        } else {
            holder.dataBinding?.timeTv?.text = ""
        }

        holder.dataBinding?.countIv?.text = item.unused_count.toString() + "张"

        // The badge shows only on an exact match with one of the three month types; a null or any
        // other zx_benefit_type hides it, and GONE frees its space.
        if (arrayListOf(CARD_TYPE_MONTH_A,CARD_TYPE_MONTH_B,CARD_TYPE_MONTH_C).contains(item.zx_benefit_type)) {
            holder.dataBinding?.benefitTypeIv?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.benefitTypeIv?.visibility = View.GONE
        }



        holder.dataBinding?.benefitBtnView?.setOnClickListener {

            // A benefit_type of 3 sends only zx_benefit_type; every other value sends
            // benefit_details under "imageUrl", so the detail screen gets one extra or the other,
            // never both.
            if (PAY_CARD_ZX_TYPE==item.benefit_type){
                val intent = Intent(context, BenefitDetailActivity::class.java)
                intent.putExtra("benefitType", item?.zx_benefit_type)
                context.startActivity(intent)
            }else {
                val intent = Intent(context, BenefitDetailActivity::class.java)
                intent.putExtra("imageUrl", item.benefit_details) //福利图片链接
                context.startActivity(intent)
            }
        }

        holder.dataBinding?.useCardView?.setOnClickListener {
            (context as CardCouponListActivity?)?.closePage(true)

            val rnActivity = MainApplication.customPackage.commonJsModule
            // id holds card_no already converted to JSON, so it is encoded a second time when the
            // outer map goes through toJson.
            val cardParams : Map<String, Any?> = mapOf("id" to item.card_no?.toJson(),
                "channel" to item.channel)
            val repeat : Map<String, Any?> = mapOf("type" to 3,
                "path" to "/subs/paymentCard/pages/coupons",
                "isLogin" to true,
                "appId" to "",
                "params" to cardParams)
            rnActivity.callJumpPageRNMethod("JumpRNCommonJumpMethod", repeat.toJson())
        }

    }

}
