package com.selvalor.coupon.viewModel

import androidx.lifecycle.MutableLiveData
import com.selvalor.coupon.data.BenefitDetailResp
import com.selvalor.coupon.data.BenefitListResp
import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.coupon.data.CouponListResp
import com.selvalor.coupon.data.CouponRuleReq
import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.coupon.data.CouponSubTapResp
import com.selvalor.coupon.repository.CardCouponListRepository
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onFail
import com.selvalor.network.ext.onSuccess
import com.selvalor.viewModel.BaseViewModel
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * Each request type posts to its own LiveData, so observers of one list never receive another
 * endpoint's response.
 */
class CardCouponListViewModel : BaseViewModel() {
    val couponSubTabListData = MutableLiveData<CouponSubTapResp>()

    val couponListData = MutableLiveData<CouponListResp>()

    val benefitCardListData = MutableLiveData<BenefitListResp>()

    val couponUsedHistoryListData = MutableLiveData<CouponHistoryResp>()

    /**
     * This is kept apart from the used history although both carry CouponHistoryResp, so an
     * expired page never lands in the used list.
     */
    val couponExpiredHistoryListData = MutableLiveData<CouponHistoryResp>()

    val benefitDetailData = MutableLiveData<BenefitDetailResp>()

    val couponRuleData = MutableLiveData<CouponRuleResp>()

    /**
     * The repository is built on the first request, not with the view model.
     */
    val repository: CardCouponListRepository by lazy { CardCouponListRepository() }

    fun getCouponSubTabList() {
        getScope().launch {
            // Only the success handler posts. The failure handler is empty, so after a failed
            // request observers keep the last value they had.
            httpFlow { repository.getCouponSubTabList().await() }
                .onFail { }
                .onSuccess { couponSubTap ->
                    couponSubTabListData.postValue(couponSubTap)
                }
        }
    }

    fun getCouponList(type: Int?, page: Int?) {
        getScope().launch {
            // postValue works from any thread, but if two pages finish before the main thread
            // runs, observers see only the later one.
            httpFlow { repository.getCouponList(type, page).await() }
                .onFail { }
                .onSuccess { couponList ->
                    couponListData.postValue(couponList)
                }
        }
    }

    fun getBenefitCardList(page: Int?) {
        getScope().launch {
            httpFlow { repository.getBenefitCardList(page).await() }
                .onFail { }
                .onSuccess { benefitCardList ->
                    benefitCardListData.postValue(benefitCardList)
                }
        }
    }

    fun getCouponUsedHistoryList(type: Int?, page: Int?) {
        getScope().launch {
            httpFlow { repository.getCouponHistoryList(type, page).await() }
                .onFail { }
                .onSuccess { couponUsedHistoryList ->
                    couponUsedHistoryListData.postValue(couponUsedHistoryList)
                }
        }
    }

    fun getCouponExpiredHistoryList(type: Int?, page: Int?) {
        getScope().launch {
            httpFlow { repository.getCouponHistoryList(type, page).await() }
                .onFail { }
                .onSuccess { couponExpiredHistoryList ->
                    couponExpiredHistoryListData.postValue(couponExpiredHistoryList)
                }
        }
    }

    fun getBenefitDetail(req: String?) {
        getScope().launch {
            httpFlow { repository.getBenefitDetail(req).await() }
                .onFail { }
                .onSuccess { benefitDetail ->
                    benefitDetailData.postValue(benefitDetail)
                }
        }
    }

    /**
     * Nullable arguments are passed to the repository unchanged.
     */
    fun getCouponRule(ticket_id: String?, ticket_code: String?, channel: Int?) {
        getScope().launch {
            httpFlow { repository.getCouponRule(CouponRuleReq(ticket_id, ticket_code, channel)).await() }
                .onFail { }
                .onSuccess { couponRuleResp ->
                    couponRuleData.postValue(couponRuleResp)
                }
        }
    }
}
