/*
 * Builds a native feed ad view whose background, text and media areas are placed from rectangles
 * read out of a JSON extra value. initLayout creates the child views, gives them IDs and stores an
 * AdViewBinder builder mapping those IDs in listener. isAdReady then reads the frames, sizes this
 * view to cover them, positions each child, attaches the logo layout to the media container and
 * appends the three views to views. setImageViewParams and setMediaViewParams fill the media
 * container, and isAdReady relies on fields that only initLayout creates, so initLayout must run
 * first.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GgFeedAdView extends BaseAdView {
    private FrameLayout mediaContainer;
    private LinearLayout ggLogoLayout;
    private View backgroundView;
    private TextView textView;
    private FrameLayout rootContainer;
    private final static String logTag = StringDecoder.decrypt(new byte[]{}, 167);

    public GgFeedAdView(@NonNull Context context, NativeAdInfo nativeAd) {
        super(context, nativeAd);
        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 63), ORIM.decrypt(new byte[]{}, 102) + nativeAd);
    }

    @Override
    public String getAdType() {
        return ORIM.decrypt(new byte[]{}, 179);
    }

    @Override
    public boolean isAdReady() {
        // A JSONException while parsing skips all sizing and coloring, leaving the children with
        // their earlier layout params, yet the method still attaches the logo, registers the views
        // and returns true. Sizing also needs a media frame and at least one entry in the frame
        // array.
        try {
            String extraJson = retryCount.getExtraValue(StringDecoder.decrypt(new byte[]{}, 209));
            JSONObject extra = new JSONObject(extraJson);
            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 96), StringDecoder.decrypt(new byte[]{}, 118) + extraJson);
            JSONObject mediaFrame = extra.optJSONObject(StringDecoder.decrypt(new byte[]{}, 199));
            JSONArray frames = extra.optJSONArray(ORIM.decrypt(new byte[]{}, 217));
            if (frames != null && frames.length() > 0 && mediaFrame != null) {
                JSONObject backgroundFrame = frames.optJSONObject(0);
                JSONObject textFrame = null;
                // The assignment inside the condition leaves textFrame null when there is one
                // entry or the second entry is not an object, and that null later selects the
                // fallback to the background frame.
                if (frames.length() > 1 && (textFrame = frames.optJSONObject(1)) != null) {
                    String textColor = textFrame.optString(StringDecoder.decrypt(new byte[]{}, 192));
                    // A color is applied only when it is non-empty and contains the marker string;
                    // the text frame's color becomes the text view's background, not its text
                    // color.
                    if (!TextUtils.isEmpty(textColor) && textColor.contains(StringDecoder.decrypt(new byte[]{}, 180))) {
                        this.textView.setBackgroundColor(Color.parseColor(textColor));
                    }
                }
                String backgroundColor = backgroundFrame.optString(ORIM.decrypt(new byte[]{}, 27));
                if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.contains(ORIM.decrypt(new byte[]{}, 77))) {
                    this.backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                int bgLeft = backgroundFrame.optInt(StringDecoder.decrypt(new byte[]{}, 28));
                int bgTop = backgroundFrame.optInt(StringDecoder.decrypt(new byte[]{}, 203));
                int bgWidth = backgroundFrame.optInt(StringDecoder.decrypt(new byte[]{}, 197));
                int bgHeight = backgroundFrame.optInt(StringDecoder.decrypt(new byte[]{}, 194));
                // Right and bottom edges are offset plus size, so a missing key reads as 0 through
                // optInt and collapses that edge onto the offset.
                int bgRight = bgLeft + bgWidth;
                int bgBottom = bgTop + bgHeight;
                // Without a second frame the text view takes the background frame
                int textRight = bgRight;
                int textBottom = bgBottom;
                int textLeft = bgLeft;
                int textTop = bgTop;
                int textHeight = bgHeight;
                int textWidth = bgWidth;
                if (textFrame != null) {
                    textLeft = textFrame.optInt(ORIM.decrypt(new byte[]{}, 169));
                    textTop = textFrame.optInt(StringDecoder.decrypt(new byte[]{}, 116));
                    textWidth = textFrame.optInt(StringDecoder.decrypt(new byte[]{}, 220));
                    textHeight = textFrame.optInt(ORIM.decrypt(new byte[]{}, 165));
                    textRight = textLeft + textWidth;
                    textBottom = textHeight + textTop;
                }
                int mediaLeft = mediaFrame.optInt(StringDecoder.decrypt(new byte[]{}, 178));
                int mediaTop = mediaFrame.optInt(StringDecoder.decrypt(new byte[]{}, 247));
                int mediaWidth = mediaFrame.optInt(StringDecoder.decrypt(new byte[]{}, 43));
                int mediaHeight = mediaFrame.optInt(ORIM.decrypt(new byte[]{}, 33));
                // This view spans the union of all frames; children are placed relative to its corner
                int left = Math.min(Math.min(bgLeft, textLeft), mediaLeft);
                int top = Math.min(Math.min(bgTop, textTop), mediaTop);
                int width = Math.max(Math.max(bgRight, textRight), mediaWidth + mediaLeft) - left;
                int height = Math.max(Math.max(bgBottom, textBottom), mediaHeight + mediaTop) - top;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.topMargin = top;
                layoutParams.leftMargin = left;
                setLayoutParams(layoutParams);
                // Child margins subtract this view's corner; in the example the background gets
                // top 0, left 10 and the media container top 10, left 0.
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(bgWidth, bgHeight);
                layoutParams2.topMargin = bgTop - top;
                layoutParams2.leftMargin = bgLeft - left;
                this.backgroundView.setLayoutParams(layoutParams2);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(textWidth, textHeight);
                layoutParams3.topMargin = textTop - top;
                layoutParams3.leftMargin = textLeft - left;
                this.textView.setLayoutParams(layoutParams3);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
                layoutParams4.topMargin = mediaTop - top;
                layoutParams4.leftMargin = mediaLeft - left;
                this.mediaContainer.setLayoutParams(layoutParams4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logo layout wraps its content and gravity 85 is bottom-right, so it sits in the
        // lower right corner of the media area rather than in the root container.
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams5.gravity = 85;
        this.mediaContainer.addView(this.ggLogoLayout, layoutParams5);
        setGGLogo(this.ggLogoLayout);
        // Each call appends these three views, so the list grows by three per call.
        this.views.add(this.backgroundView);
        this.views.add(this.mediaContainer);
        this.views.add(this.textView);
        return true;
    }

    @Override
    public void initLayout() {
        this.mediaContainer = new FrameLayout(getContext());
        this.backgroundView = new View(getContext());
        this.textView = new TextView(getContext());
        this.rootContainer = new FrameLayout(getContext());
        this.ggLogoLayout = new LinearLayout(getContext());
        this.ggLogoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout draws later children above earlier ones, so the background and text views
        // lie over the media container where their frames overlap.
        this.rootContainer.addView(this.mediaContainer);
        this.rootContainer.addView(this.backgroundView);
        this.rootContainer.addView(this.textView);
        // The root container wraps its content, so its size follows the children's layout params
        // set in isAdReady.
        addView(this.rootContainer, new FrameLayout.LayoutParams(-2, -2));
        this.mediaContainer.setId(R.id.o0r);
        this.backgroundView.setId(R.id.ftc);
        this.textView.setId(R.id.nqy);
        // Both start transparent and only take a color when isAdReady finds one in the frames.
        this.backgroundView.setBackgroundColor(0);
        this.textView.setBackgroundColor(0);
        this.ggLogoLayout.setId(R.id.dp8);
        // The IDs tie each child to a binder role: the text view as title, the media container as
        // media and the logo layout as icon; the builder is kept unbuilt in listener.
        this.listener = new AdViewBinder.Builder(this.rootContainer).setTitleViewId(R.id.nqy).setMediaViewId(R.id.o0r).setIconViewId(R.id.dp8);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER scales the bitmap to fit the container while keeping its aspect ratio;
        // MATCH_PARENT with gravity 17 (center) makes the image fill and center in the media area.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.e52);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.mediaContainer.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        // The supplied view fills the media container and is centered, so its size comes from the
        // media frame set in isAdReady.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.mediaContainer.addView(view, layoutParams);
    }
}
