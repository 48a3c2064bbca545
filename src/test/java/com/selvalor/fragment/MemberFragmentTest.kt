package com.selvalor.fragment

import android.view.View
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager
import com.selvalor.utils.codeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {

    /** E1: the saved (first) card's number and title, counts; the code itself can't be decrypted here. */
    @Test
    fun showsTheSelectedCardsMemberCode() {
        val h = TabHarness("tok-alice")
        val manager = MemberFragmentRNManager(h.js.context)
        h.mount(manager)
        val fragment = manager.getFragment() as MemberFragment
        assertTrue(h.idleUntil { fragment.binding.cardNoTv.text.isNotEmpty() })
        val b = fragment.binding
        assertEquals("6200100010001".codeFormat(), b.cardNoTv.text.toString())
        assertEquals("集享卡", b.cardTitleTv.text.toString())
        assertEquals("12 张", b.couponTv.text.toString())
        assertEquals(View.VISIBLE, b.switchView.visibility)
        assertEquals(View.VISIBLE, b.qrCodeFailView.visibility)
    }
}
