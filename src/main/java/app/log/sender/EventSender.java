package app.log.sender;

import java.util.Map;

/**
 * Interface for sending events.
 */
public interface EventSender {

    /**
     * Sends a single event.
     *
     * @param eventName Name of the event
     */
    void send(String eventName);

    /**
     * Sets the delivery channel for this sender.
     *
     * @param channelKey The channel key to use
     */
    void setChannel(int channelKey);

    /**
     * Sets the timeout.
     *
     * @param timeoutMs Timeout value
     */
    void setTimeout(int timeoutMs);

    /**
     * Sets the number of retries.
     *
     * @param retries Number of retry attempts
     */
    void setRetries(int retries);

    /**
     * Sends a single event with additional headers.
     *
     * @param eventName Name of the event
     * @param headers Additional headers to include
     */
    void sendWithHeaders(String eventName, Map<String, String> headers);
}
