/*
 * Nests the callback type, so callers name it AdListener.ResponseCallback.
 */
package app.net.http;

/** Listener types of the HTTP client; ResponseCallback gets the result of an asynchronous request. */
public interface AdListener {
    interface ResponseCallback {
        void onRequestFinish(HttpResult result);
    }
}
