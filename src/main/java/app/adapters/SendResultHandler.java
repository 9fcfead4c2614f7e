/*
 * Turns message-send outcomes into queued events and keeps itself registered with the connection
 * manager according to connection state. Failures for messages the lookup knows become failure
 * events carrying a chosen message resource, a warning resource and a retry flag. Successes become
 * success events and can hand the key to the retry scheduler.
 */
package app.adapters;

import com.zalvato.R;

public class SendResultHandler extends BaseSendHandler implements SendFailureListener, SendSuccessListener {
    public final ConnectionManager connectionManager;
    public final EventQueue errorEvents = EventQueueFactory.create();
    public final MessageLookup messageLookup;
    public final RetryScheduler retryScheduler;
    public final EventQueue successEvents = EventQueueFactory.create();

    public SendResultHandler(ConnectionManager connectionManager, MessageLookup messageLookup, RetryScheduler retryScheduler) {
        NullChecks.checkNotNull(messageLookup, retryScheduler, connectionManager);
        this.messageLookup = messageLookup;
        this.retryScheduler = retryScheduler;
        this.connectionManager = connectionManager;
    }

    @Override
    public void onStateChanged(ConnectionState state, ConnectionListener connectionListener) {
        NullChecks.checkNotNull(state, 1);
        int ordinal = state.ordinal();
        // Ordinal 2 unregisters this handler and ordinal 3 registers it; every other state leaves
        // registration unchanged.
        if (ordinal != 2) {
            if (ordinal == 3) {
                this.connectionManager.register(this);
            }
            return;
        }
        this.connectionManager.unregister(this);
    }

    @Override
    public void onSendFailed(MessageKey messageKey, Integer result, Throwable th) {
        int res;
        int userWarning;
        // Failures for keys the lookup returns null for are dropped, and no event is queued.
        if (this.messageLookup.get(messageKey) != null) {
            // Only a NetworkException clears the retry flag; every other throwable, including
            // null, leaves it true.
            boolean canRetry = !(th instanceof NetworkException);
            boolean isClientError = th instanceof ClientErrorException;
            boolean isRetryable = th instanceof RetryableException;
            // A client error takes a fixed resource pair and ignores both the result code and the
            // retryable check.
            if (isClientError) {
                res = R.string.str08ae;
                userWarning = R.string.str0a7a;
            } else {
                // A network error with code 419 takes its own resource instead of the one the
                // result code would select.
                if (th instanceof NetworkException networkException && networkException.code == 419) {
                    res = R.string.str1168;
                } else {
                    // Result is unboxed here, so it must be non-null on this path; for example,
                    // result 2 selects str1162.
                    switch (result.intValue()) {
                        case 0:
                            res = R.string.str18be;
                            break;
                        case 1:
                            res = R.string.str2c2b;
                            break;
                        case 2:
                            res = R.string.str1162;
                            break;
                        case 3:
                            res = R.string.str2c16;
                            break;
                        case 4:
                            res = R.string.str2df1;
                            break;
                        default:
                            res = R.string.str2c52;
                            break;
                    }
                }
                userWarning = res;
                // A retryable throwable replaces only the warning, so the message resource still
                // reflects the result code.
                if (isRetryable) {
                    userWarning = R.string.str21a0;
                }
            }
            this.errorEvents.enqueue(new SendFailedEvent(messageKey, result, res, userWarning, canRetry));
        }
    }

    @Override
    public void onSendSucceeded(MessageKey messageKey, Integer result) {
        // The success event is queued first; a retry is then scheduled only when the result is
        // SendResult.RETRY.
        this.successEvents.enqueue(new SendSucceededEvent(messageKey, result));
        if (result == SendResult.RETRY) {
            this.retryScheduler.schedule(messageKey);
        }
    }
}
