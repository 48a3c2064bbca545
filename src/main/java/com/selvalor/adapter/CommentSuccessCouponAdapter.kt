/*
 * Renders coupon rows, where at most one row, the one at selectedPosition, can be marked as
 * obtained. While selectedPosition is -1, every row's button forwards clicks to the adapter's
 * item-click listener. Once a position is set, that row shows the got marker and a fixed caption,
 * and its button notifies the dismiss listener and opens the coupon bag page through the JS
 * module. Every other row gets the unget background, loses its click handler and has its original
 * caption restored from the view tag.
 */
package com.selvalor.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.data.CommentSuccessCouponItem
import com.selvalor.databinding.CommentSuccessCouponListItemBinding
import com.selvalor.utils.toJson

class CommentSuccessCouponAdapter :
    BaseQuickAdapter<CommentSuccessCouponItem, BaseDataBindingHolder<CommentSuccessCouponListItemBinding>>(R.layout.comment_success_coupon_list_item) {

    private var onDismissListener:OnDismissListener?=null

    /**
     * A value of -1 means no coupon is marked; changing it affects only rows that are bound again.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<CommentSuccessCouponListItemBinding>, item: CommentSuccessCouponItem) {
        // The marker is hidden first because holders are recycled, and a reused view may still
        // show it from an earlier selected row.
        holder.dataBinding?.gotTipsIv?.visibility = View.GONE
        if (selectedPosition != -1) {
            if (selectedPosition == getItemPosition(item)) {
                holder.dataBinding?.gotTipsIv?.visibility = View.VISIBLE
                holder.dataBinding?.couponGetTv?.setBackgroundResource(R.drawable.comment_coupon_get_bg)
                // The original caption is saved only once, so binding again does not overwrite it
                // with the replacement caption.
                if (holder.dataBinding?.couponGetTv?.tag == null) holder.dataBinding?.couponGetTv?.tag = holder.dataBinding?.couponGetTv?.text
                holder.dataBinding?.couponGetTv?.text = "去查看"
                holder.dataBinding?.couponGetTv?.setOnClickListener {
                    onDismissListener?.onDismissed()
                    MainApplication.customPackage.commonJsModule.apply {
                        callJumpPageRNMethod("JumpRNPagePath", mapOf("path" to "/pages/couponBag").toJson())
                    }
                }
            } else {
                holder.dataBinding?.couponGetTv?.setBackgroundResource(R.drawable.comment_coupon_unget_bg)
                // Clearing the listener keeps a recycled view from carrying over the selected
                // row's click action.
                holder.dataBinding?.couponGetTv?.setOnClickListener(null)
                (holder.dataBinding?.couponGetTv?.tag as? CharSequence)?.let { holder.dataBinding?.couponGetTv?.text = it }
            }
        } else {
            holder.dataBinding?.couponGetTv?.setBackgroundResource(R.drawable.comment_coupon_get_bg)
            holder.dataBinding?.couponGetTv?.setOnClickListener {
                holder.dataBinding?.couponGetTv?.apply {
                    // The position is looked up from the item when the click happens, not when the
                    // row is bound.
                    setOnItemClick(this, getItemPosition(item))
                }
            }
        }

        holder.dataBinding?.couponTv?.text = item.name

        holder.dataBinding?.couponIv?.apply {
            Glide.with(this@CommentSuccessCouponAdapter.context).load(item.image).into(this)
        }
    }

    interface OnDismissListener{
        fun onDismissed()
    }

    fun setOnDismissListener(listener: OnDismissListener){
        this.onDismissListener = listener
    }
}
