package com.selvalor.order.detail

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.selvalor.R
import com.selvalor.order.data.OrderStatusInfo
import com.selvalor.order.list.OrderStatus
import com.selvalor.utils.dpToPx

/**
 * Info window of the rider marker: the status title, and once the distance search has answered,
 * how far the rider is from the store (waiting for the meal) or from the receiver (delivering).
 */
class RiderInfoWindowAdapter(
    private val activity: OrderDetailActivity,
    private val orderStatusInfo: OrderStatusInfo?
) : AMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        val view = TextView(activity)
        val padding = dpToPx(8F).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white))
        view.text = getInfoText()
        return view
    }

    override fun getInfoContents(marker: Marker?): View? = null

    internal fun getInfoText(): String {
        val title = orderStatusInfo?.title ?: ""
        val distance = activity.rideDistance ?: return title
        val target = if (OrderStatus.WAITING_FOR_MEAL == orderStatusInfo?.status) "商家" else "您"
        val distanceText = if (distance >= 1000) String.format("%.1fkm", distance / 1000) else "${distance.toInt()}m"
        val minutes = ((activity.rideTime ?: 0.0) / 60).toInt()
        return if (minutes > 0) "$title\n距$target$distanceText，约${minutes}分钟" else "$title\n距$target$distanceText"
    }
}
