/*
 * Error consumer that unwraps RxJava wrapper exceptions and logs the underlying throwable through
 * Logger2.logException at backend error level. Each case uses its own decoded message.
 */
package app.global;

import com.zc.dc.ORIM;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

/**
 * Determine the correct error source and what to do with it.
 */
public class RxErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        // An UndeliverableException is logged by its cause only.
        if (throwable instanceof UndeliverableException) {
            Logger2.logException(throwable.getCause(), StringDecoder.decode(new byte[]{}, 19));
        } else if (throwable instanceof OnErrorNotImplementedException) {
            // Falls back to the exception itself when it has no cause, so a non-null throwable is
            // logged.
            @SuppressWarnings("ThrowableNotThrown")
            Throwable cause = throwable.getCause();
            Logger2.logException(cause != null ? cause : throwable, StringDecoder.decode(new byte[]{}, 228));
        } else {
            Logger2.logException(throwable, ORIM.decode(new byte[]{}, 225));
        }
    }
}
