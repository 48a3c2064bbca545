package com.selvalor.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 带阴影的容器：在子 View 四周留出阴影边距，并在其后画一个带阴影的白色圆角底。
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowSize = 4 * resources.displayMetrics.density
    private val radius = 8 * resources.displayMetrics.density
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowSize, 0f, shadowSize / 4, 0x33000000)
    }

    init {
        setWillNotDraw(false)
        // A shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val pad = shadowSize.toInt()
        setPadding(pad, pad, pad, pad)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowSize, shadowSize, width - shadowSize, height - shadowSize)
        canvas.drawRoundRect(rect, radius, radius, paint)
        super.onDraw(canvas)
    }
}
