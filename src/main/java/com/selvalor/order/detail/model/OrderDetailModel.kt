/*
 * A view model that fetches the data for an order detail screen and publishes each result to its
 * own LiveData field for the screen to observe. Each public method launches a coroutine on the
 * base scope and awaits a Retrofit call inside httpFlow. Most methods pass failures to
 * httpFailInfo, and successful bodies go out with postValue. The calls are independent of one
 * another and share only the lazily created repositories.
 */
package com.selvalor.order.detail.model

import androidx.lifecycle.MutableLiveData
import com.selvalor.data.CommonConfigResp
import com.selvalor.data.HomePopSubmitReq
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onSuccess
import com.selvalor.order.data.OrderDetailAdReq
import com.selvalor.order.data.OrderDetailBanner
import com.selvalor.order.data.OrderDetailGiftResp
import com.selvalor.order.data.OrderDetailResp
import com.selvalor.order.data.OrderRiderInfo
import com.selvalor.order.repository.OrderRepository
import com.selvalor.repository.CommonRepository
import com.selvalor.repository.HomeRepository
import com.selvalor.utils.SpUtils
import com.selvalor.viewModel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * Description: order detail model
 *
 */
class OrderDetailModel : BaseViewModel() {
  val orderDetailResp = MutableLiveData<OrderDetailResp>()
  val riderInfo = MutableLiveData<OrderRiderInfo>()
  val orderDetailPopData = MutableLiveData<OrderDetailGiftResp?>()
  val orderDetailBannerData = MutableLiveData<ArrayList<OrderDetailBanner>?>()
  val customerCall = MutableLiveData<String>()

  private val orderRepository: OrderRepository by lazy {
    OrderRepository()
  }

  private val commonRepository: CommonRepository by lazy {
    CommonRepository()
  }

  private val homeRepository: HomeRepository by lazy {
    HomeRepository()
  }

  fun getOrderDetail(orderId: String?) {
    scope.launch {
      httpFlow {
        orderRepository.getOrderDetail(orderId).await()
      }
          .catch {
            it.httpFailInfo<Any>()
          }
          .onSuccess<OrderDetailResp?> {
            orderDetailResp.postValue(it)
          }

    }


  }

  fun getCommonConfig() {
    scope.launch {
      httpFlow {
        commonRepository.getCommonConfig().await()
      }
          .onSuccess<CommonConfigResp?> {
            // Scans every config entry and posts the value of each one whose key_name matches; a
            // null response or list posts nothing, and if several entries match, observers may see
            // only the last one.
            it?.list?.map { configList ->
              if (configList.key_name == "nkb_service_phone") {
                customerCall.postValue((configList.value.toString()))
              }
            }
          }

    }


  }

  fun queryTrackDetail(orderId: String?) {
    scope.launch {
      httpFlow {
        orderRepository.queryTrackDetail(orderId).await()
      }
          .catch {
            it.httpFailInfo<Any>()
          }
          .onSuccess<OrderRiderInfo?> {
            riderInfo.postValue((it))
          }

    }
  }

  fun getOrderDetailPop(orderId: String?) {
    scope.launch {
      httpFlow {
        orderRepository.getOrderDetailPop(orderId).await()
      }
          .catch {
            it.httpFailInfo<Any>()
          }
          .onSuccess<OrderDetailGiftResp?> {
            // Waits 200 ms before checking the shown flag and posting.
            delay(200)
            // show the pop only once per ad and order
            val orderDetailUuid="${it?.ad?.uuid}-${orderId}"
              if(!SpUtils.getBoolean(orderDetailUuid, false)){
                orderDetailPopData.postValue((it))
                // The flag is stored only after posting, so a later call with the same key posts
                // nothing.
                SpUtils.saveValue(orderDetailUuid,true)
              }

          }

    }
  }

  fun popSubmit(uuid: String?) {
    scope.launch {
      httpFlow {
        homeRepository.popSubmit(HomePopSubmitReq(uuid)).await()
      }
          .catch {
            it.httpFailInfo<Any>()
          }
          .onSuccess<Any?> {

          }

    }
  }

  fun getOrderDetailBanner(storeCode: String?, cityCode: String?,placeId:String) {
    scope.launch {
      httpFlow {
        // The single placeId is wrapped in a one-element list, as the request expects.
        val req = OrderDetailAdReq(
          store_code = storeCode,
          city_code = cityCode,
          place_id = arrayListOf(placeId)
        )
        orderRepository.getOrderDetailBanner(req).await()
      }
          .catch {
            it.httpFailInfo<Any>()
          }
          .onSuccess<ArrayList<OrderDetailBanner>?> {
            orderDetailBannerData.postValue((it))
          }

    }
  }
}
