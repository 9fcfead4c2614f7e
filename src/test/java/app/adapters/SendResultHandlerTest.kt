/*
 * Checks SendResultHandler with a fake connection manager that logs its calls, a lookup that knows
 * only the key "m1", and a retry scheduler that records keys. Outcomes are read back from
 * errorEvents and successEvents. The tests check which connection states unregister or register
 * the handler, and which text and warning resources a failure gets from its exception or result.
 * They also check that a success with RETRY schedules a retry while a success with 0 does not.
 */
package app.adapters

import com.zalvato.R
import org.junit.Assert.*
import org.junit.Test

class SendResultHandlerTest {
    private val known = MessageKey("m1")
    private val registered = ArrayList<String>()
    private val retried = ArrayList<MessageKey>()
    private val handler = SendResultHandler(object : ConnectionManager {
        override fun register(handler: SendResultHandler) { registered.add("register") }
        override fun unregister(handler: SendResultHandler) { registered.add("unregister") }
    }, { key -> if (key == known) Message(key) else null }, { retried.add(it) })

    private fun failure(result: Int?, th: Throwable?): SendFailedEvent? {
        handler.onSendFailed(known, result, th)
        // poll gives null when the failure queued no event.
        return handler.errorEvents.poll() as SendFailedEvent?
    }

    @Test
    fun turnsSendOutcomesIntoEvents() {
        // All four states are sent in declaration order; the log holds one unregister then one
        // register, so exactly two of the states act on the manager.
        for (state in ConnectionState.values()) handler.onStateChanged(state, null)
        assertEquals(listOf("unregister", "register"), registered)

        handler.onSendFailed(known, 1, IllegalStateException())
        // With result 1 and an IllegalStateException, the test expects the same resource for text
        // and warning, with a retry offered.
        assertEquals(SendFailedEvent(known, 1, R.string.str2c2b, R.string.str2c2b, true), handler.errorEvents.poll())

        handler.onSendSucceeded(known, 0)
        handler.onSendSucceeded(known, SendResult.RETRY)
        assertEquals(SendSucceededEvent(known, 0), handler.successEvents.poll())
        assertEquals(SendSucceededEvent(known, SendResult.RETRY), handler.successEvents.poll())
        assertEquals(listOf(known), retried)
    }

    @Test
    fun failureTextsFollowTheKindOfFailure() {
        // A key that the lookup returns null for is expected to queue no event.
        handler.onSendFailed(MessageKey("unknown"), 0, null)
        assertTrue(handler.errorEvents.isEmpty())

        // ClientErrorException and RetryableException get different text and warning resources,
        // while the NetworkException codes 419 and 500 get different texts and no retry.
        assertEquals(SendFailedEvent(known, null, R.string.str08ae, R.string.str0a7a, true), failure(null, ClientErrorException()))
        assertEquals(SendFailedEvent(known, 2, R.string.str1168, R.string.str1168, false), failure(2, NetworkException(419)))
        assertEquals(SendFailedEvent(known, 2, R.string.str1162, R.string.str1162, false), failure(2, NetworkException(500)))
        assertEquals(SendFailedEvent(known, 3, R.string.str2c16, R.string.str21a0, true), failure(3, RetryableException()))

        val texts = listOf(R.string.str18be, R.string.str2c2b, R.string.str1162, R.string.str2c16, R.string.str2df1, R.string.str2c52)
        // With no exception, the text depends only on the result: results 0 to 5 match, in order,
        // the six resources in texts.
        for (result in 0..5) assertEquals(texts[result], failure(result, null)!!.text)
    }
}
