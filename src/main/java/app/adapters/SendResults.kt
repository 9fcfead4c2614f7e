package app.adapters

/** The connection states the caller reports, in the order SendResultHandler relies on. */
enum class ConnectionState { IDLE, CONNECTING, DISCONNECTED, CONNECTED }

/** The source of a connection state change, as the caller hands it in. */
interface ConnectionListener

abstract class BaseSendHandler {
    abstract fun onStateChanged(state: ConnectionState, connectionListener: ConnectionListener?)
}

interface SendFailureListener { fun onSendFailed(messageKey: MessageKey, result: Int?, th: Throwable?) }
interface SendSuccessListener { fun onSendSucceeded(messageKey: MessageKey, result: Int?) }

interface ConnectionManager {
    fun register(handler: SendResultHandler)
    fun unregister(handler: SendResultHandler)
}

/** Gives the message with a key, or null when it is unknown. */
fun interface MessageLookup { fun get(key: MessageKey): Message? }
fun interface RetryScheduler { fun schedule(key: MessageKey) }

/** Events in the order they were queued; a screen takes them with poll(). */
class EventQueue : java.util.ArrayDeque<Any>() { fun enqueue(event: Any) { add(event) } }

object EventQueueFactory { @JvmStatic fun create() = EventQueue() }

object SendResult {
    /** The send result that asks for a retry. */
    const val RETRY = 1
}

data class SendFailedEvent(val key: MessageKey, val result: Int?, val text: Int, val userWarning: Int, val canRetry: Boolean)
data class SendSucceededEvent(val key: MessageKey, val result: Int?)

class NetworkException(@JvmField val code: Int) : Exception()
class ClientErrorException : Exception()
class RetryableException : Exception()

object NullChecks {
    @JvmStatic
    fun checkNotNull(a: Any?, b: Any?, c: Any?) { checkNotNull(a, 0); checkNotNull(b, 1); checkNotNull(c, 2) }

    @JvmStatic
    fun checkNotNull(value: Any?, index: Int) { if (value == null) throw NullPointerException("Parameter $index is null") }
}
