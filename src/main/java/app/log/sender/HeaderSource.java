package app.log.sender;

import java.util.Map;

/**
 * Provides headers as a map.
 */
public interface HeaderSource {
    /**
     * Gets all headers as a map.
     * @return Map of header name to value
     */
    Map<String, String> getHeaders();
}
