package com.selvalor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 首页下拉刷新头（放在 TwoLevelHeader 里）：按刷新状态显示提示文字；
 * 首页有二楼时（setHomeSecondEnable(true)）下拉提示可继续下拉进入二楼。
 */
class CustomHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val tipsTv = TextView(context)
    private var homeSecondEnable = false

    init {
        tipsTv.gravity = Gravity.CENTER
        tipsTv.setTextColor(0xFF666666.toInt())
        addView(tipsTv, LayoutParams(LayoutParams.MATCH_PARENT, (60 * resources.displayMetrics.density).toInt()))
    }

    fun setHomeSecondEnable(enable: Boolean) {
        homeSecondEnable = enable
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> tipsTv.text = if (homeSecondEnable) "下拉刷新，继续下拉有惊喜" else "下拉刷新"
            RefreshState.ReleaseToRefresh -> tipsTv.text = "释放立即刷新"
            RefreshState.ReleaseToTwoLevel -> tipsTv.text = "释放进入二楼"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> tipsTv.text = "正在刷新..."
            else -> {}
        }
    }
}
