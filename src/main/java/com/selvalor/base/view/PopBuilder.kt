/*
 * Fills a fresh default params object through the lambda, then builds the window from it.
 */
package com.selvalor.base.view

import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> buildPop(builderAction: AiPopParams<T>.() -> Unit): DicosPopWindow<T> {
    val params = AiPopParams<T>()
    params.builderAction()
    return DicosPopWindow(params)
}
