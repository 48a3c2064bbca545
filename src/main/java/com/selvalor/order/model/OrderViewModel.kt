/*
 * Runs order cancel, detail and payment requests and publishes their results through LiveData.
 * Each method launches a coroutine on the base scope, wraps a repository call in httpFlow, and
 * posts the outcome to its own LiveData. Caught failures are passed to httpFailInfo first. Cancel
 * and detail then post false or null, but a failed payment posts nothing.
 */
package com.selvalor.order.model

import androidx.lifecycle.MutableLiveData
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onSuccess
import com.selvalor.order.data.OrderDetailResp
import com.selvalor.order.data.OrderPayResp
import com.selvalor.order.repository.OrderRepository
import com.selvalor.viewModel.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.await

class OrderViewModel : BaseViewModel() {
    private val orderRepository by lazy {  OrderRepository() }
    var orderDetailObserver = MutableLiveData<OrderDetailResp>()
    var orderPayInfo = MutableLiveData<OrderPayResp>()
    var orderCancelSuccess = MutableLiveData<Boolean>()

    /**
     * Observers see true after a successful cancel and false after any caught failure.
     */
    fun cancelOrder(orderId: String?){
        scope.launch {
            httpFlow { orderRepository.cancelOrder(orderId).await() }
                    .catch {
                        it.httpFailInfo<Any>()
                        orderCancelSuccess.postValue(false)
                    }.onSuccess {
                        orderCancelSuccess.postValue(true)
                    }
        }
    }

    fun getOrderDetail(orderId: String?) {
        scope.launch {
            httpFlow { orderRepository.getOrderDetail(orderId).await() }
                    .catch {
                        it.httpFailInfo<Any>()
                        // Posting null replaces any earlier detail, so observers can tell that the
                        // load failed.
                        orderDetailObserver.postValue(null)
                    }.onSuccess {
                        orderDetailObserver.postValue(it)
                    }
        }
    }

    fun payOrder(orderId: String?, payType: String?) {
        scope.launch {
            httpFlow { orderRepository.payOrder(orderId, payType).await() }
                .catch {
                    it.httpFailInfo<Any>()
                }.onSuccess {
                    // Copies the requested payType onto a non-null response before it is posted.
                    it?.payType = payType
                    orderPayInfo.postValue(it)
                }
        }
    }
}
