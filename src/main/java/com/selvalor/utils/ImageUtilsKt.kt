/*
 * Two ways to store a bitmap. saveToLocal requests storage read and write permissions, hands the
 * bitmap to ImageHandleUtil once they are granted, and reports true, or reports false on denial.
 * saveToCache writes the bitmap as a JPEG under the app cache and passes a FileProvider content
 * Uri for it to the callback, so the image can be shared.
 */
package com.selvalor.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.yanzhenjie.permission.AndPermission

import java.io.File

/**
 * 安全的将bitmap存到本地
 */
fun saveToLocal(bitmap: Bitmap, context: Context, onSaved: ((Boolean) -> Unit)? = null) {

	// onSaved runs only from the permission callbacks, so it fires after the user answers. True is
	// reported without checking any result from saveBitmap.
	AndPermission.with(context).runtime().permission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)).onGranted {
		ImageHandleUtil.saveBitmap(context, bitmap)
		onSaved?.invoke(true)
	}.onDenied {
		onSaved?.invoke(false)
	}.start()
}

/**
 * 把bitmap存到本地临时文件夹，以实现分享图片
 */
fun Bitmap.saveToCache(context: Context, name: String = "share", onSaved: ((Uri) -> Unit)? = null) {

	// A fixed name per label, so each call with the default name overwrites img_share_temp.jpg.
	val cacheName = "img_${name}_temp.jpg"
	val cachePath = "${context.applicationContext.cacheDir}/images"
	val dir = File(cachePath)
	if (!dir.exists()) dir.mkdirs()
	val file = File(dir, cacheName)
	file.outputStream().use {
		this.compress(Bitmap.CompressFormat.JPEG, 100, it)
	}
	// The authority must match a declared FileProvider whose paths cover cache/images, or
	// getUriForFile throws.
	val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
	onSaved?.invoke(uri)
}
