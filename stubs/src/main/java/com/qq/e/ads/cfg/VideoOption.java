// Stand-in for Tencent GDT (an ad SDK, not rebuilt): video options of its ads (kept, not used by the plain ads).
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;

    private VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted;

        public Builder setAutoPlayMuted(boolean muted) { autoPlayMuted = muted; return this; }
        /**
         * These setters drop their argument and only autoPlayMuted is kept, while GDT's builder
         * keeps every setting.
         */
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setEnableDetailPage(boolean enable) { return this; }
        public Builder setNeedCoverImage(boolean need) { return this; }
        public Builder setNeedProgressBar(boolean need) { return this; }
        public VideoOption build() { return new VideoOption(this); }
    }
}
