package com.selvalor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import java.io.File

/**
 * The phone-size check of notes/screens.md: lays [root] out at 1080x2200 px (a pop-up's content may
 * take less: [exact] false), draws it to target/phone-size/[name].png to be looked at, and fails on two
 * shown texts drawn over each other, on a clickable view with no size, and on a clickable view whose
 * centre a finger can't reach because another clickable view lies over it. An exception in layout is
 * the crash a phone would have, and fails the test by itself. Use it with
 * `@GraphicsMode(GraphicsMode.Mode.NATIVE)` and `@Config(qualifiers = "w360dp-h733dp-xxhdpi")`.
 */
fun checkPhoneSize(root: View, name: String, exact: Boolean = true) {
    root.layOutAtPhoneSize(exact)
    val bitmap = Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    root.draw(Canvas(bitmap))
    File("target/phone-size").mkdirs()
    File("target/phone-size/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

    val shown = mutableListOf<View>()
    fun collect(v: View) {
        if (v.visibility != View.VISIBLE || v.alpha == 0f) return
        shown.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(root)
    val faults = mutableListOf<String>()
    val texts = shown.filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        .mapNotNull { tv -> textBounds(root, tv)?.let { tv to it } }
    for (i in texts.indices) for (j in i + 1 until texts.size) {
        val (a, ra) = texts[i]
        val (b, rb) = texts[j]
        val both = Rect(ra)
        if (both.intersect(rb) && both.width() > 2 && both.height() > 2)
            faults.add("texts over each other: ${describe(a)} $ra and ${describe(b)} $rb")
    }
    for (v in shown.filter { it.isClickable || it.hasOnClickListeners() }) {
        val r = boundsIn(root, v)
        // Sized, but moved out of sight (scrolled away, slid off by a translation): a finger gets there when it shows.
        if (r == null && generateSequence(v) { it.parent as? View }.takeWhile { it !== root }.all { it.width > 0 && it.height > 0 }) continue
        if (v.width == 0 || v.height == 0 || r == null || r.isEmpty) {
            faults.add("clickable view with no size: ${describe(v)}")
            continue
        }
        if (!r.contains(r.centerX(), r.centerY()) || r.centerY() >= root.height || r.centerX() >= root.width) continue
        val hit = hit(root, r.centerX().toFloat(), r.centerY().toFloat())
        if (hit != null && hit !== v && !isInside(hit, v) && !isInside(v, hit))
            faults.add("clickable view under another: ${describe(v)} under ${describe(hit)}")
    }
    if (faults.isNotEmpty()) fail("$name at 1080x2200:\n" + faults.joinToString("\n"))
}

/** Measures and lays this view out on a 1080x2200 px phone: all of it, or at most it ([exact] false). */
fun View.layOutAtPhoneSize(exact: Boolean = true) {
    val mode = if (exact) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
    measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(2200, mode))
    layout(0, 0, measuredWidth, measuredHeight)
}

private fun describe(v: View): String {
    val id = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")
    val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
    return "${v.javaClass.simpleName}#$id$text"
}

private fun isInside(v: View, ancestor: View): Boolean {
    var p = v.parent
    while (p is View) { if (p === ancestor) return true; p = p.parent }
    return false
}

/** [r] (in [v]'s coordinates) moved into [root]'s, clipped by every parent on the way; null if clipped away. */
private fun clipUp(root: View, v: View, r: Rect): Rect? {
    var cur = v
    while (cur !== root) {
        val parent = cur.parent as? ViewGroup ?: return null
        r.offset(cur.left - parent.scrollX + cur.translationX.toInt(), cur.top - parent.scrollY + cur.translationY.toInt())
        if (!r.intersect(0, 0, parent.width, parent.height)) return null
        cur = parent
    }
    return r
}

private fun boundsIn(root: View, v: View): Rect? = clipUp(root, v, Rect(0, 0, v.width, v.height))

/** Where [tv] draws its text, in [root]'s coordinates. */
private fun textBounds(root: View, tv: TextView): Rect? {
    val layout = tv.layout ?: return null
    if (layout.lineCount == 0) return null
    var left = Float.MAX_VALUE
    var right = 0f
    for (i in 0 until layout.lineCount) {
        left = minOf(left, layout.getLineLeft(i))
        right = maxOf(right, layout.getLineRight(i))
    }
    val box = tv.height - tv.extendedPaddingTop - tv.extendedPaddingBottom
    val offset = when (tv.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
        Gravity.CENTER_VERTICAL -> maxOf(0, (box - layout.height) / 2)
        Gravity.BOTTOM -> maxOf(0, box - layout.height)
        else -> 0
    }
    val top = tv.extendedPaddingTop + offset
    val r = Rect(tv.compoundPaddingLeft + left.toInt() - tv.scrollX, top,
        tv.compoundPaddingLeft + right.toInt() - tv.scrollX, top + minOf(layout.height, box))
    if (!r.intersect(0, 0, tv.width, tv.height)) return null
    return clipUp(root, tv, r)
}

/** The view a finger at (x, y) in [v]'s coordinates reaches: the topmost clickable one, as touch dispatch picks it. */
private fun hit(v: View, x: Float, y: Float): View? {
    if (v.visibility != View.VISIBLE) return null
    if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) {
        val c = v.getChildAt(i)
        val cx = x + v.scrollX - c.left - c.translationX
        val cy = y + v.scrollY - c.top - c.translationY
        if (cx >= 0 && cy >= 0 && cx < c.width && cy < c.height) hit(c, cx, cy)?.let { return it }
    }
    return if (v.isClickable || v.hasOnClickListeners()) v else null
}
