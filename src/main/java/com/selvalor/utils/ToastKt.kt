/*
 * Shows short toasts with a custom layout through the application context. Both functions ignore
 * null or empty text. They differ only in gravity, centre versus bottom, each with a 32dp y
 * offset.
 */
package com.selvalor.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.selvalor.MainApplication
import com.selvalor.R

/**
 * @description 自定义Toast
 */
fun toast(content: String?) {
    if (!content.isNullOrEmpty()) {
        val toast = Toast.makeText(MainApplication.getContext(), content, Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, dpToPx(32))
        toast.show()
    }
}

fun toastTx(content: String?) {
    if (!content.isNullOrEmpty()) {
        // The text is passed as null because the custom view set below shows the content.
        val toast = Toast.makeText(MainApplication.getContext(), null, Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        toast.view = view
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(32))
        toast.show()
    }
}
