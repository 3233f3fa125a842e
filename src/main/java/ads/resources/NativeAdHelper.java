/*
 * Turns native ad data into views and records ad picture and express view sizes in the ad's extras
 * map. handleExtraInfo reads a nested map from the SDK data's extra info; when it holds a string
 * URL it builds a view through createAdView, which calls buildImageView, and stores that view as
 * the ad's media view. reportImageSize and reportExpressSize convert pixel sizes to dp through
 * DensityUtil and write them into info.getAdData().getExtras() as strings, but only when both
 * dimensions are positive. Views are built with the application context from ActivityHolder. Each
 * null or missing-input check logs through AppLog2 and returns without changing the ad.
 */
package ads.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.express.AdAdapter;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.zc.dc.StringDecoder;
import app.ads.sdk.ActivityHolder;
import app.ui.toast.DensityUtil;
import app.asset.loader.AppLog2;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

public class NativeAdHelper {

    /**
     * 获取广告图片控件：没有媒体视图时，从多图中随机取一张，否则取单图
     *
     * @param nativeAdInfo 广告
     * @return 图片控件
     */
    public static View buildImageView(NativeAdInfo nativeAdInfo) {
        // An existing media view is returned as is; a remote image view is built only when it is
        // absent.
        View imageView = nativeAdInfo.getMediaView();
        if (null == imageView) {
            List<String> imageUrls = nativeAdInfo.getImageUrls();
            String imageUrl;
            // A null or empty list falls back to the single image URL.
            if (null == imageUrls || imageUrls.isEmpty()) {
                imageUrl = nativeAdInfo.getImageUrl();
            } else {
                // 随机取得其中一张
                int random = new Random().nextInt(imageUrls.size());
                AppLog2.debugText(
                    StringDecoder.decode(new byte[]{}, 81),
                    ORIM.decode(new byte[]{}, 244) + imageUrls.size()
                        + ORIM.decode(new byte[]{}, 55) + random
                );
                // nextInt(size) returns 0 to size-1, so the index is always in range; with three
                // URLs it is 0, 1 or 2.
                imageUrl = imageUrls.get(random);
            }

            Context context = ActivityHolder.getInstance().getApplication();
            AdAdapter remoteImageView = new AdAdapter(context);
            // FIT_XY stretches the image to fill the view's bounds without keeping its aspect
            // ratio.
            remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            remoteImageView.setImageUrl(imageUrl);
            imageView = remoteImageView;
        }

        return imageView;
    }

    /**
     * 构建带图片的广告视图
     */
    public static View createAdView(NativeAdInfo info, String imageUrl, int type) {
        Context context = ActivityHolder.getInstance().getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means no parent's layout params apply to the returned view;
        // the caller attaches it.
        View parent = inflater.inflate(IdsGroupOne.LayoutRes2.imageAdLayout, null);

        // 图片容器
        FrameLayout imageLayout = parent.findViewById(IdsGroupOne.ImageIds.adContainer);

        // 图片控件
        AdAdapter remoteImageView = parent.findViewById(IdsGroupOne.ImageIds.adImage);

        // addView throws IllegalStateException if the view already has a parent, which applies
        // when buildImageView returns the ad's existing media view.
        View imageView = buildImageView(info);
        imageLayout.addView(imageView);

        // Type and URL go to the layout's own image control, which is separate from the view added
        // to the container above.
        remoteImageView.setImageType(type);
        remoteImageView.setImageUrl(imageUrl);

        return parent;
    }

    /**
     * 保留图片宽高信息
     */
    public static void reportImageSize(NativeAdInfo info,
                                       NativeUnifiedADData adData) {
        if (null == info || null == adData) {
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 89),
                ORIM.decode(new byte[]{}, 36));
            return;
        }

        int pictureWidth = adData.getPictureWidth();
        int pictureHeight = adData.getPictureHeight();
        // Both sides must be positive; a width of 0, for example, takes the else branch and is
        // only logged.
        if (pictureWidth > 0 && pictureHeight > 0) {
            // With null extras the size is still logged but nothing is stored.
            HashMap<String, String> extras = info.getAdData().getExtras();
            if (extras != null) {
                // The extras map holds strings, so the dp value is stored as text.
                String width = String.valueOf(
                    DensityUtil.pxToDp(
                        ActivityHolder.getInstance().getApplication(),
                        pictureWidth)
                );
                extras.put(StringDecoder.decode(new byte[]{}, 252), width);

                String height = String.valueOf(
                    DensityUtil.pxToDp(
                        ActivityHolder.getInstance().getApplication(),
                        pictureHeight)
                );
                extras.put(StringDecoder.decode(new byte[]{}, 167), height);
            }

            String msg = StringDecoder.decode(new byte[]{}, 108) + pictureWidth
                + ORIM.decode(new byte[]{}, 169) + pictureHeight;
            AppLog2.debugText(ORIM.decode(new byte[]{}, 181), msg);
        } else {
            String msg = ORIM.decode(new byte[]{}, 119) + pictureWidth
                + ORIM.decode(new byte[]{}, 101) + pictureHeight;
            AppLog2.debugText(ORIM.decode(new byte[]{}, 134), msg);
        }
    }

    /**
     * Follows a nested map in the SDK's extra info and, when it holds a string URL, replaces the
     * ad's media view with one from createAdView; each missing or wrong-typed value is logged and
     * leaves the ad unchanged.
     */
    public static void handleExtraInfo(NativeAdInfo adInfo, NativeUnifiedADData adData) {
        String tag;
        String textInfo;
        if (null == adInfo || null == adData) {
            textInfo = StringDecoder.decode(new byte[]{}, 197) + adInfo
                + ORIM.decode(new byte[]{}, 198) + adData;
            tag = StringDecoder.decode(new byte[]{}, 18);
            AppLog2.debugTagged(tag, textInfo);
            return;
        }

        Map<String, Object> extraInfo = adData.getExtraInfo();
        if (null == extraInfo) {
            textInfo = StringDecoder.decode(new byte[]{}, 15);
            tag = ORIM.decode(new byte[]{}, 212);
            AppLog2.debugTagged(tag, textInfo);
            return;
        }

        Object data = extraInfo.get(ORIM.decode(new byte[]{}, 91));
        // instanceof is false for null, so a missing key also ends here.
        if (!(data instanceof Map)) {
            textInfo = StringDecoder.decode(new byte[]{}, 48) + data;
            tag = StringDecoder.decode(new byte[]{}, 32);
            AppLog2.debugTagged(tag, textInfo);
            return;
        }

        // Only the outer type is checked, so the String keys are assumed, not verified.
        @SuppressWarnings("unchecked")
        Map<String, Object> dataMap = (Map<String, Object>) data;
        Object url = dataMap.get(StringDecoder.decode(new byte[]{}, 164));

        if (url instanceof String) {
            // 图片类型为2时传1，否则传0
            int imageType = (Integer) dataMap.get(ORIM.decode(new byte[]{}, 235));
            int type = imageType == 2 ? 1 : 0;
            // createAdView calls buildImageView, which reads the media view before this setter
            // runs, so the new view is built from the earlier one.
            adInfo.setMediaView(createAdView(adInfo, url.toString(), type));
            return;
        }

        textInfo = StringDecoder.decode(new byte[]{}, 83) + url;
        tag = StringDecoder.decode(new byte[]{}, 41);
        AppLog2.debugTagged(tag, textInfo);
    }

    /**
     * Records the size of the express view's first child, margins included, in the ad's extras as
     * dp strings.
     */
    public static void reportExpressSize(NativeAdInfo info,
                                         NativeExpressADView adExpressView) {
        if (null == info || null == adExpressView) {
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 5),
                StringDecoder.decode(new byte[]{}, 244));
            return;
        }

        int count = adExpressView.getChildCount();
        // With no children there is nothing to measure, so it only logs.
        if (count <= 0) {
            AppLog2.debugText(ORIM.decode(new byte[]{}, 244),
                ORIM.decode(new byte[]{}, 202));
            return;
        }

        View child = adExpressView.getChildAt(0);
        // The cast requires FrameLayout params; any other type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        int width = params.width;
        int height = params.height;
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail this check and are only logged.
        if (width > 0 && height > 0) {
            // 加上布局边距
            width = width + params.leftMargin + params.rightMargin;
            height = height + params.topMargin + params.bottomMargin;

            HashMap<String, String> extras = info.getAdData().getExtras();
            if (extras != null) {
                String width0 = String.valueOf(
                    DensityUtil.pxToDp(
                        ActivityHolder.getInstance().getApplication(),
                        width)
                );
                extras.put(StringDecoder.decode(new byte[]{}, 237), width0);

                String height0 = String.valueOf(
                    DensityUtil.pxToDp(
                        ActivityHolder.getInstance().getApplication(),
                        height)
                );
                extras.put(StringDecoder.decode(new byte[]{}, 192), height0);
            }

            // The logged values are the pixel sizes with margins, not the dp values stored above.
            String msg = ORIM.decode(new byte[]{}, 94) + width
                + ORIM.decode(new byte[]{}, 21) + height;
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 115), msg);
        } else {
            String msg = ORIM.decode(new byte[]{}, 10) + width
                + StringDecoder.decode(new byte[]{}, 48) + height;
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 225), msg);
        }
    }
}
