/*
 * Places two orders through PayManager and records the error codes PayManager2 reports to its
 * state listeners, along with the EventMessage types posted on the default EventBus.
 * PaymentChannel.answerPaid controls the channel's answer. The first order, unpaid, reports 1, and
 * the second, paid after answerPaid(true), reports 0. The @After method sets the answer back to
 * unpaid so later tests start from it. The main looper is idled after each order so the queued
 * callbacks run before the next step.
 */
package app.pay.order

import ad.bridge.EventMessage
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.channel.PaymentChannel

/** The shell's pay module (PayManager, started by PayLifecycleImpl at the app's start) orders through the pay SDK. */
@RunWith(RobolectricTestRunner::class)
class PayManagerTest {
    class Messages {
        val types = mutableListOf<Int>()

        @Subscribe
        fun on(message: EventMessage) {
            types += message.type
        }
    }

    @After
    fun unpaidAgain() = PaymentChannel.answerPaid(false)

    @Test
    fun orderAnswersUnpaidUnlessTheTestSaysPaid() {
        RuntimeEnvironment.getApplication()
        val messages = Messages()
        EventBus.getDefault().register(messages)
        val codes = mutableListOf<Int>()
        PayManager2.getPayManager().addPayStateListener(object : PayManager2.PayStateListener {
            override fun onPayState(params: PayParams) { codes += params.errorCode }
            override fun onPayChannel(channel: PayChannel) {}
        })

        // the order's keys are hidden strings (""): one value stands for all of them
        PayManager.getInstance().orderPay(hashMapOf<String, Any>("" to "6"))
        shadowOf(Looper.getMainLooper()).idle()
        // Only orders placed after this call are answered as paid.
        PaymentChannel.answerPaid(true)
        PayManager.getInstance().orderPay(hashMapOf<String, Any>("" to "6"))
        shadowOf(Looper.getMainLooper()).idle()
        // Unregistering before the assertions stops later posts from changing the list.
        EventBus.getDefault().unregister(messages)

        assertEquals(listOf(1, 0), codes)
        assertTrue(messages.types.contains(11))
    }
}
