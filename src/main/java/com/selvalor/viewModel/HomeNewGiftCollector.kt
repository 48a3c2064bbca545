/*
 * Decides whether the new-user gift pop shows, then always goes on to the comment pop check. Type
 * 2 needs a non-empty pop_bg_image_url, and type 1 needs a non-empty gift_list. Either of these
 * posts the value, waits 200 ms and queues a shown home_pop_new_gift entry, while null or anything
 * else queues a not-shown one.
 */
package com.selvalor.viewModel

import android.text.TextUtils
import com.selvalor.data.HomeNewGiftResp
import com.selvalor.data.HomePopData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HomeNewGiftCollector constructor(
    private val viewModel: HomeViewModel,
) : FlowCollector<HomeNewGiftResp?> {

    override suspend fun emit(value: HomeNewGiftResp?) {
        if (value?.type == 2 && !TextUtils.isEmpty(value.pop_bg_image_url)) {
            // The !! cannot fail here, because matching type 2 through the safe call needs a
            // non-null value.
            viewModel.homeNewUserGift.postValue(value!!)
            delay(200)
            viewModel.addPop(HomePopData("home_pop_new_gift", true, false, 1001))
            //根据情况判断是否要显示评论弹窗
            viewModel.getHomeCommentPop()
        } else if (value?.type == 1 && value.gift_list?.size ?: 0 > 0) {
            viewModel.homeNewUserGift.postValue(value!!)
            delay(200)
            viewModel.addPop(HomePopData("home_pop_new_gift", true, false, 1001))
            //根据情况判断是否要显示评论弹窗
            viewModel.getHomeCommentPop()
        } else {
            //不需要展示
            viewModel.addPop(HomePopData("home_pop_new_gift", false, false, 1001))
            //根据情况判断是否要显示评论弹窗
            viewModel.getHomeCommentPop()
        }
    }


}
