package com.selvalor.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Saves pictures for the user: a bitmap goes to the public Pictures folder as a JPEG and the media
 * scanner is told about it, so it shows in the gallery.
 */
object ImageHandleUtil {

    fun saveBitmap(context: Context, bitmap: Bitmap): File? {
        return try {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "img_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            file
        } catch (e: Exception) {
            Logger.e("ImageHandleUtil", "saveBitmap failed: ${e.message}")
            null
        }
    }
}
