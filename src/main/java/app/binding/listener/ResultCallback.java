/*
 * Callback reporting whether an operation succeeded, plus an accompanying message.
 */
package app.binding.listener;

public interface ResultCallback {

    void onResult(boolean success, String message);
}
