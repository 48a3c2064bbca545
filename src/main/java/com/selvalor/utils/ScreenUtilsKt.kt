/*
 * Top-level unit conversions and screen sizes built on one DisplayMetrics taken from the
 * application context. getScreenHeight uses the display's real full height on tall screens and the
 * metrics height otherwise.
 */
package com.selvalor.utils

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager

import com.selvalor.MainApplication

fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

/**
 * Initialised together with this file's other top-level state, so MainApplication.getContext()
 * must be ready before any function here first runs.
 */
private val displayMetrics = MainApplication.getContext().resources.displayMetrics

//sp转成px
fun spToPx(sp: Float): Float = sp * displayMetrics.scaledDensity + 0.5f

//sp转成px
fun spToPx(sp: Int): Int = spToPx(sp.toFloat()).toInt()

//判断是不是全面屏手机
private fun Context.isAllScreenDevice(): Boolean {
    val point = Point()
    displayObj?.getRealSize(point)
    // The ratio does not depend on orientation: 1080x2340 gives 2340 / 1080 ≈ 2.17, which passes
    // the 1.97 threshold.
    val w = if (point.x < point.y) point.x.toFloat() else point.y.toFloat()
    val h = if (point.x < point.y) point.y.toFloat() else point.x.toFloat()

    return h / w >= 1.97f
}

private val Context.displayObj get() = ((getSystemService(Context.WINDOW_SERVICE) as WindowManager))?.defaultDisplay

//获取屏幕真实高度
private fun Context.getRealScreenHeight(): Int {
    val point = Point()
    displayObj?.getRealSize(point)
    return point.y
}

@get:JvmName("SCREEN_WIDTH")
val SCREEN_WIDTH: Int get() = displayMetrics.widthPixels

@get:JvmName("getScreenHeight")
val Context.getScreenHeight: Int
    get() =
        if (this.isAllScreenDevice()) this.getRealScreenHeight()
        else displayMetrics.heightPixels
