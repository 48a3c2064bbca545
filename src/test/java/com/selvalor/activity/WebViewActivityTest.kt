package com.selvalor.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.selvalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun showsThePageUnderItsTitleAndGoesBack() {
        val url = "https://app.brand.example/#/app/agreement?type=privacy"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", url).putExtra("title", "Privacy policy")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.tv2).text.toString())
        activity.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
