package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.cache2.ApiResponse;
import app.cache2.Callback3;

/**
 * Interface for image loading operations.
 * All loading methods return a boolean.
 * Bitmap loading methods use Callback3 to deliver results.
 */
public interface ImageLoader {
    
    /**
     * Initiates image loading into an ImageView.
     * @param imageView Target ImageView
     * @param data Image data
     * @param assetId Asset identifier
     * @param assetToken Asset token
     * @param defaultImageId Default image resource ID
     * @param errorImageId Error image resource ID
     * @return true if loading was initiated successfully
     */
    boolean loadIntoView(ImageView imageView, Object data, int assetId, int assetToken, int defaultImageId, int errorImageId);
    
    /**
     * Initiates image loading into an ImageView with error fallback.
     * @param imageView Target ImageView
     * @param data Image data
     * @param assetId Asset identifier
     * @param assetToken Asset token
     * @param defaultImageId Default image resource ID
     * @param errorImageId Error image resource ID
     * @param fallbackImageId Fallback image resource ID
     * @return true if loading was initiated successfully
     */
    boolean loadIntoViewWithError(ImageView imageView, Object data, int assetId, int assetToken, int defaultImageId, int errorImageId, int fallbackImageId);
    
    /**
     * Initiates bitmap loading.
     * @param context Context
     * @param data Image data
     * @param width Target width
     * @param height Target height
     * @param callback Callback to receive the loaded Bitmap
     * @return true if loading was initiated successfully
     */
    boolean loadBitmap(Context context, Object data, int width, int height, Callback3<ApiResponse<Bitmap>> callback);

    /**
     * Initiates bitmap loading with a callback.
     * @param context Context
     * @param data Image data
     * @param width Target width
     * @param height Target height
     * @param callback Callback to receive the loaded Bitmap
     * @return true if loading was initiated successfully
     */
    boolean loadBitmapWithCallback(Context context, Object data, int width, int height, Callback3<ApiResponse<Bitmap>> callback);
    
    /**
     * Initiates image loading into an ImageView with placeholder.
     * @param imageView Target ImageView
     * @param data Image data
     * @param assetId Asset identifier
     * @param assetToken Asset token
     * @param placeholderId Placeholder resource ID
     * @param errorId Error image resource ID
     * @return true if loading was initiated successfully
     */
    boolean loadIntoViewPlaceholder(ImageView imageView, Object data, int assetId, int assetToken, int placeholderId, int errorId);
    
    /**
     * Initiates bitmap loading with placeholder.
     * @param context Context
     * @param data Image data
     * @param width Target width
     * @param height Target height
     * @param placeholderId Placeholder resource ID
     * @param callback Callback to receive the loaded Bitmap
     * @return true if loading was initiated successfully
     */
    boolean loadBitmapWithPlaceholder(Context context, Object data, int width, int height, int placeholderId, Callback3<ApiResponse<Bitmap>> callback);
}
