package com.selvalor.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** D1-D4, D6, D8, D9: logged in, onResume loads the member header, the nearby store, then the page. */
    @Test
    fun loggedInHeaderStoreAndPageData() {
        val home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.view<TextView>(R.id.titleTv).text == "小爱" })
        assertEquals(View.VISIBLE, home.view<View>(R.id.loginView).visibility)
        assertEquals("860", home.view<TextView>(R.id.pointCountTv).text.toString())
        assertEquals("12", home.view<TextView>(R.id.cardCountTv).text.toString())
        assertTrue(home.until { (home.view<RecyclerView>(R.id.bottomAdRecyclerView).adapter?.itemCount ?: 0) > 0 })
        assertTrue(home.until { home.view<RecyclerView>(R.id.topAdRecyclerView).adapter?.itemCount == 2 })
        assertTrue(home.until { home.live("homeAd2DataObserver") != null && home.live("homeAppTipsObserver") != null })
        assertEquals(View.VISIBLE, home.view<View>(R.id.appTipsViewPager).visibility)
    }
}
