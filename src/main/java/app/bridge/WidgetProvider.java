package app.bridge;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.cache2.ApiResponse;
import app.cache2.Callback3;
import app.fragment.host.model.ShareMessage;

/**
 * Interface for widget provider abstraction.
 */
public interface WidgetProvider {
    
    /**
     * Checks if widget support is available.
     * @return true if widget support is available
     */
    boolean isWidgetAvailable();
    
    /**
     * Checks if legacy widget support is available.
     * @return true if legacy widget support is available
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isLegacyWidgetAvailable();
    
    /**
     * Checks if legacy widget support is enabled.
     * @return true if legacy widget support is enabled
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isLegacyWidgetEnabled();
    
    /**
     * Checks widget availability with callback.
     * @param callback Callback to receive result
     */
    void checkWidget(Callback3<Boolean> callback);

    /**
     * Loads widgets for a specific channel.
     * @param channel Channel identifier
     * @param callback Callback to receive widgets
     */
    void loadWidgetsFor(int channel, Callback3<ApiResponse<List<Object>>> callback);
    
    /**
     * Loads share messages for a channel.
     * @param channel Channel identifier
     * @param callback Callback to receive share messages
     */
    void loadShareMessages(int channel, Callback3<ApiResponse<List<ShareMessage>>> callback);
    
    /**
     * Shares a message to a channel.
     * @param message Message to share
     * @param channel Channel identifier
     * @param callback Callback to receive result
     */
    void shareMessage(ShareMessage message, int channel, Callback3<ApiResponse<List<Object>>> callback);
    
    /**
     * Creates a fragment for a specific channel.
     * @param channel Channel identifier
     * @param channelName Channel display name
     * @return Fragment instance
     */
    Fragment createFragmentFor(int channel, String channelName);

    /**
     * Loads widgets.
     * @param callback Callback to receive widgets
     */
    void loadWidgets(Callback3<ApiResponse<List<Object>>> callback);

    /**
     * Creates a fragment.
     * @param channelId Channel identifier
     * @param channelName Channel display name
     * @return Fragment instance
     */
    Fragment createFragment(String channelId, String channelName);
}
