/*
 * Fetches coupon and benefit data for a card-coupon screen and exposes each kind of result through
 * its own LiveData field. Every public method follows one pattern: it launches a coroutine from
 * getScope(), wraps a request helper in a cold flow, sends any thrown error to a matching failure
 * handler through catch, and passes emitted values to a collector. The calls are independent, and
 * nothing cancels an earlier launch, so overlapping calls for the same data can finish in any
 * order.
 */
package com.selvalor.coupon.viewModel

import androidx.lifecycle.MutableLiveData
import com.selvalor.coupon.data.BenefitDetailResp
import com.selvalor.coupon.data.BenefitListResp
import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.coupon.data.CouponListResp
import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.coupon.data.CouponSubTapResp
import com.selvalor.coupon.repository.CardCouponListRepository
import com.selvalor.viewModel.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CardCouponListViewModel : BaseViewModel() {
    val couponSubTabListData = MutableLiveData<CouponSubTapResp>()

    val couponListData = MutableLiveData<CouponListResp>()

    val benefitCardListData = MutableLiveData<BenefitListResp>()

    val couponUsedHistoryListData = MutableLiveData<CouponHistoryResp>()

    val couponExpiredHistoryListData = MutableLiveData<CouponHistoryResp>()

    val benefitDetailData = MutableLiveData<BenefitDetailResp>()

    val couponRuleData = MutableLiveData<CouponRuleResp>()

    /**
     * Created on first access, with RepositoryFactory as the lazy initializer. Kotlin's default
     * lazy mode synchronizes that first creation across threads.
     */
    val repository: CardCouponListRepository by lazy(RepositoryFactory)

    fun getCouponSubTabList() {
        getScope().launch {
            // Only the collector posts. The failure handler posts nothing, so after a failed
            // request observers keep the last value they had.
            flow { couponSubTabHttpFlow(this) }.catch { couponSubTabOnFail(it) }
                .collect(CouponSubTabListCollector(this@CardCouponListViewModel))
        }
    }

    /**
     * The type and page values are passed through unchanged, nulls included. This class applies no
     * defaults or range checks to them.
     */
    fun getCouponList(type: Int?, page: Int?) {
        getScope().launch {
            flow { CouponListFlowBlock(this@CardCouponListViewModel, type, page)(this) }
                .catch { CouponListFailHandler()(this, it) }
                .collect(CouponListCollector(this@CardCouponListViewModel))
        }
    }

    fun getBenefitCardList(page: Int?) {
        getScope().launch {
            // postValue lets the value be set from the coroutine's thread. If several posts arrive
            // before the main thread runs, observers see only the last one.
            flow { fetchBenefitCardList(this@CardCouponListViewModel, page) }
                .catch { onBenefitCardListFail(it) }
                .collect { benefitCardList ->
                    benefitCardListData.postValue(benefitCardList)
                }
        }
    }

    fun getCouponUsedHistoryList(type: Int?, page: Int?) {
        getScope().launch {
            flow { couponUsedHistoryHttpFlow(this, type, page) }.catch { couponUsedHistoryOnFail(it) }
                .collect(CouponHistoryCollector(this@CardCouponListViewModel))
        }
    }

    fun getCouponExpiredHistoryList(type: Int?, page: Int?) {
        getScope().launch {
            flow { fetchCouponExpiredHistoryList(this@CardCouponListViewModel, type, page) }
                .catch { CouponExpiredHistoryFailHandler()(this, it) }
                .collect(CouponExpiredHistoryCollector(this@CardCouponListViewModel))
        }
    }

    fun getBenefitDetail(req: String?) {
        getScope().launch {
            flow { fetchBenefitDetail(this@CardCouponListViewModel, req) }.catch { onBenefitDetailFail(it) }
                .collect(BenefitDetailCollector(this@CardCouponListViewModel))
        }
    }

    fun getCouponRule(ticket_id: String?, ticket_code: String?, channel: Int?) {
        getScope().launch {
            // The flow block and the failure handler are new objects built on each call and then
            // invoked like functions.
            flow { CouponRuleFlowBlock(this@CardCouponListViewModel, ticket_id, ticket_code, channel)(this) }
                .catch { CouponRuleFailHandler()(this, it) }
                .collect(CouponRuleCollector(this@CardCouponListViewModel))
        }
    }
}
