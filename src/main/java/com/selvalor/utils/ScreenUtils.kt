/*
 * Screen-size helpers. Width and height come from the default display's metrics through the
 * application context's WindowManager. The left and right checks compare an x coordinate with half
 * that width. The unit conversions scale by display density and round to the nearest pixel.
 */
package com.selvalor.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.selvalor.MainApplication

object ScreenUtils {
    fun getWidth(mContext: Context): Int {
        val outMetrics = DisplayMetrics()
        val wm = mContext.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getHeight(mContext: Context): Int {
        val outMetrics = DisplayMetrics()
        val wm = mContext.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }


    /**
     * Strict comparison: with width 1080, x = 540 counts as neither right nor left.
     */
    fun isInRight(mContext: Context, xPos: Int): Boolean {
        return xPos > getWidth(mContext) / 2
    }

    /**
     * 判断是否半屏 小于   一半
     *
     * @return true 表示是左边,false 表示右边
     */
    fun isInLeft(mContext: Context, xPos: Int): Boolean {
        return xPos < getWidth(mContext) / 2
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Same rounding, but the density comes from the application context, so no caller context is
     * needed.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = MainApplication.getContext().resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2sp(pxValue: Float): Int {
        val scaledDensity = MainApplication.getContext().resources.displayMetrics
                .scaledDensity
        // scaledDensity includes the user's font scale: 42px at 3.0 gives 14 + 0.5 = 14.5,
        // truncated to 14.
        return (pxValue / scaledDensity + 0.5f).toInt()
    }
}
