package com.selvalor.other.jpush

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushBroadcastReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun openedNotificationIsKeptAndBringsTheAppToTheFront() {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.MSG_ID", "m-17")
            .putExtra("cn.jpush.android.ALERT", "Your order is ready")
            .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Order")
            .putExtra("cn.jpush.android.EXTRA", """{"orderId":"7"}"""))
        shadowOf(Looper.getMainLooper()).idle()

        val message = PushBroadcastReceiver.notificationMessage
        assertEquals(listOf("m-17", "Your order is ready", "Order", """{"orderId":"7"}"""),
            listOf(message.msgId, message.notificationContent, message.notificationTitle, message.notificationExtras))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.selvalor.MainActivity", started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun openedNotificationWithoutExtrasLaunchesNothing() {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(PushBroadcastReceiver.NOTIFICATION_BUNDLE)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
