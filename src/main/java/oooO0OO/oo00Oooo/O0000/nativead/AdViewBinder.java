/*
 * Describes which child views of a native ad layout show the title, description, icon, media,
 * call-to-action, text and privacy mark, plus the root view holding them. A Builder gathers the
 * ids through chained setters. build then copies them into a new binder through the Builder's
 * static accessors, after which the ids cannot change. The root view comes either from the caller
 * or from inflating a layout resource when the Builder is created.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * 描述：广告视图
 */
public class AdViewBinder {
    /**
     * 0 when the binder was built from a caller-supplied root view rather than from a layout
     * resource.
     */
    public final int layoutId;
    public final int titleViewId;
    public final int descViewId;
    public final int iconViewId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int textViewId;
    public final int privacyId;
    /**
     * The view the ids are looked up in; the binder holds the same reference the Builder had.
     */
    private View rootView;

    /**
     * Private so every binder comes from Builder.build; any id whose setter was never called stays
     * 0, Java's int default.
     */
    private AdViewBinder(Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.descViewId = Builder.getDescViewId(builder);
        this.privacyId = Builder.getPrivacyId(builder);
        this.titleViewId = Builder.getTitleViewId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.textViewId = Builder.getTextViewId(builder);
        this.iconViewId = Builder.getIconViewId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.rootView = Builder.getRootView(builder);
    }

    public int getTitleViewId() {
        return this.titleViewId;
    }

    public int getDescViewId() {
        return this.descViewId;
    }

    public int getIconViewId() {
        return this.iconViewId;
    }

    public int getMediaViewId() {
        return this.mediaViewId;
    }

    public int getCallToActionId() {
        return this.callToActionId;
    }

    public int getTextViewId() {
        return this.textViewId;
    }

    public int getPrivacyId() {
        return this.privacyId;
    }

    public View getRootView() {
        return rootView;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public static final class Builder {
        private int descViewId;
        private int privacyId;
        private final int layoutId;
        private int titleViewId;
        private int mediaViewId;
        private int textViewId;
        private int iconViewId;
        private int callToActionId;
        private View rootView;

        // 开发者传入rootView
        public Builder(View view) {
            super();
            Collections.emptyMap();
            // The caller owns the layout, so no resource id exists and layoutId is fixed at 0.
            this.layoutId = 0;
            this.rootView = view;
        }

        //框架内携带布局
        public Builder(Context context, int layout) {
            super();
            Collections.emptyMap();
            this.layoutId = layout;
            // Inflated with no parent and not attached, so the root's XML layout attributes yield
            // no LayoutParams until the caller adds the view to a parent; each Builder inflates a
            // fresh view tree.
            this.rootView = LayoutInflater.from(context).inflate(layout, null, false);
        }

        /**
         * Each setter returns the same Builder so calls chain, e.g. new Builder(ctx,
         * layout).setTitleViewId(t).setIconViewId(i).build(); calling a setter twice keeps the
         * last id.
         */
        @NonNull
        public final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final Builder setDescViewId(int descView) {
            this.descViewId = descView;
            return this;
        }

        @NonNull
        public final Builder setIconViewId(int iconView) {
            this.iconViewId = iconView;
            return this;
        }

        @NonNull
        public final Builder setTitleViewId(int titleViewId) {
            this.titleViewId = titleViewId;
            return this;
        }

        @NonNull
        public final Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final Builder setTextViewId(int textViewId) {
            this.textViewId = textViewId;
            return this;
        }

        @NonNull
        public final Builder setPrivacyId(int privacyId) {
            this.privacyId = privacyId;
            return this;
        }

        @NonNull
        public final AdViewBinder build() {
            // Builds from the Builder's current state; the Builder can still be changed and built
            // again, and every binder it builds shares the same root view.
            return new AdViewBinder(this);
        }

        /**
         * Static accessors the binder's private constructor uses to read the Builder's private
         * fields.
         */
        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static View getRootView(Builder builder) {
            return builder.rootView;
        }

        public static int getPrivacyId(Builder builder) {
            return builder.privacyId;
        }

        public static int getIconViewId(Builder builder) {
            return builder.iconViewId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getTitleViewId(Builder builder) {
            return builder.titleViewId;
        }

        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getTextViewId(Builder builder) {
            return builder.textViewId;
        }

        public static int getDescViewId(Builder builder) {
            return builder.descViewId;
        }

    }
}
