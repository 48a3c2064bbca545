/*
 * Fills each welfare task row from a TaskListItem. Glide loads the icon only when icon_url is
 * present, and the title and subtitle fall back to empty text. The action label depends on
 * is_have.
 */
package com.selvalor.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import com.selvalor.data.TaskListItem
import com.selvalor.databinding.WelfareTaskItemBinding

class TaskAdapter:BaseQuickAdapter<TaskListItem, BaseDataBindingHolder<WelfareTaskItemBinding>>(R.layout.welfare_task_item) {
    override fun convert(holder: BaseDataBindingHolder<WelfareTaskItemBinding>, item: TaskListItem) {
        item.icon_url?.let {
            holder.dataBinding?.icon?.run {
                Glide.with(this@TaskAdapter.context).load(it).into(this)
            }
        }

        holder.dataBinding?.titleTv?.run {
            text = item.title ?: ""
        }

        holder.dataBinding?.subTitleTv?.run {
            text = item.sub_title ?: ""
        }

        holder.dataBinding?.actionTv?.run {
            // Only is_have equal to 2 selects the first label; any other value, including null,
            // selects the second.
            text = if(2 == item.is_have){
                "去领取"
            }else{
                "去查看"
            }
        }
    }
}
