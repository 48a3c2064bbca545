package com.selvalor.order.detail

import androidx.lifecycle.Observer
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.selvalor.order.data.OrderRiderInfo
import com.selvalor.order.data.OrderStatusInfo
import com.selvalor.order.list.OrderStatus
import com.selvalor.utils.dpToPx

/**
 * Puts the rider on the map: one rider marker (moved on later answers), the camera on the rider
 * and the store (waiting for the meal) or the receiver (delivering), then a distance search from
 * the rider to that point, whose answer the marker's info window shows.
 */
class RiderInfoObserver(
    private val activity: OrderDetailActivity,
    private val orderStatusInfo: OrderStatusInfo?
) : Observer<OrderRiderInfo> {

    override fun onChanged(riderInfo: OrderRiderInfo?) {
        val lat = riderInfo?.rider_lat ?: return
        val lng = riderInfo.rider_lng ?: return
        val riderLatLng = LatLng(lat, lng)
        val map = activity.binding.mapView.map
        val marker = activity.riderMarker
        if (marker == null) {
            activity.riderMarker = map.addMarker(MarkerOptions().position(riderLatLng))
        } else {
            marker.position = riderLatLng
        }

        val detail = activity.viewModel.orderDetailResp.value
        val destination = if (OrderStatus.WAITING_FOR_MEAL == orderStatusInfo?.status) {
            LatLng(detail?.store_latitude ?: 0.0, detail?.store_longitude ?: 0.0)
        } else {
            LatLng(detail?.receiver_latitude ?: 0.0, detail?.receiver_longitude ?: 0.0)
        }
        map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                activity.getLatLngBounds(arrayListOf(riderLatLng, destination)), dpToPx(60F).toInt()
            )
        )
        activity.riderMarker?.showInfoWindow()
        activity.startSearchDistance(
            LatLonPoint(lat, lng), LatLonPoint(destination.latitude, destination.longitude)
        )
    }
}
