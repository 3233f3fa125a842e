/*
 * Resolves the app's distribution channel by trying three sources in order: HumeSDK, then
 * TurboHelper, then a channel block read from the installed APK file through ChannelReader. The
 * first non-empty result is cached in channel, while fullChannel keeps the raw value before any
 * suffix is cut. Every source applies the same normalization: a value over 30 characters is
 * rejected, and a value with exactly one underscore and an integer after it, such as "name_123",
 * is shortened to "name".
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.leon.channel.reader.ChannelReader;

import java.io.File;

import app.asset.loader.AppLog2;
import app.asset.base.SingletonBase;

public class ChannelManager extends SingletonBase {

    /**
     * Null until getChannel first runs; after that it is never null, and "" means no source
     * produced a channel.
     */
    public String channel = null;
    /**
     * Raw, unsplit value from the latest reader that accepted one; a rejected or empty value
     * leaves it unchanged.
     */
    public String fullChannel = null;

    /**
     * Returns the path of the installed base APK, or null when application info is missing or the
     * lookup throws.
     */
    public static String getApkPath(Context context){
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            String sourceDir = applicationInfo.sourceDir;
            return sourceDir;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static ChannelManager sharedInstance() {
        return (ChannelManager) getInstance(ChannelManager.class);
    }

    /**
     * Falls back to the V1 reader only when V2 returns null, not when it returns "". Examples:
     * "store_42" gives "store" with fullChannel "store_42"; "store_a" stays whole because parseInt
     * fails; "a_b_1" stays whole because the split gives three parts; an over-long value gives ""
     * and leaves fullChannel untouched.
     */
    public final String readChannel(File file) {
        String channelByV2 = "";
        try {
            channelByV2 = ChannelReader.getChannelByV2(file);
            if (channelByV2 == null) {
                channelByV2 = ChannelReader.getChannelByV1(file);
            }
            if (TextUtils.isEmpty(channelByV2)) {
                return "";
            }
            if (channelByV2.length() > 30) {
                return "";
            }
            fullChannel = channelByV2;
            String channel = channelByV2;
            if (!channelByV2.contains("_")) {
                return channelByV2;
            }
            String[] split = channelByV2.split("_");
            if (split.length != 2) {
                return channelByV2;
            }
            // Drop a numeric suffix such as "name_123"
            try {
                // Only whether parsing succeeds matters; the parsed number is thrown away.
                Integer.parseInt(split[1]);
                channel = channelByV2.split("_")[0];
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return channel;
        } catch (Throwable th2) {
            th2.printStackTrace();
            // On an unexpected error, whatever raw value was read so far is returned without
            // normalization.
            return channelByV2;
        }
    }

    /**
     * Computes the channel once and caches it, so later calls return the cached value whatever
     * context they pass. Sources are tried only while the result is still empty, so the first
     * source to give a non-empty value wins.
     */
    public String getChannel(final Context context) {
        if (channel == null) {

            channel = getCsjChannel(context);
            AppLog2.debugText("","csj_channel: " + channel);


            if(TextUtils.isEmpty(channel)) {
                channel = getKuaishouChannel(context);
            }
            AppLog2.debugText("","kuaishou_channel: " + channel);


            if(TextUtils.isEmpty(channel)) {
                channel = getGdtChannel(context);
            }
            AppLog2.debugText("","gdt_channel: " + channel);

            // The literal text "null" from a source is treated as no channel.
            if (!TextUtils.isEmpty(channel) && "null".equals(channel)) {
                channel = "";
            }
            if (TextUtils.isEmpty(channel)) {
                channel = "";
            }

        }
        AppLog2.debugText("","channel: " + channel);
        return channel;

    }

    /**
     * Normalizes like readChannel, except that an over-long value returns the marker
     * "error_kuaishou" instead of "". Because that marker is non-empty, getChannel stops on it and
     * never tries the APK reader.
     */
    public final String getKuaishouChannel(Context context) {
        String kwaiChannel = "";
        if (context == null) {
            return "";
        }
        try {
            kwaiChannel = TurboHelper.getChannel(context);
            if (TextUtils.isEmpty(kwaiChannel)) {
                return "";
            }
            if (kwaiChannel.length() <= 0) {
                return kwaiChannel;
            }
            if (kwaiChannel.length() > 30) {
                return "error_kuaishou";
            }
            fullChannel = kwaiChannel;
            if (!kwaiChannel.contains("_")) {
                return kwaiChannel;
            }
            String[] split = kwaiChannel.split("_");
            if (split.length != 2) {
                return kwaiChannel;
            }
            try {
                Integer.parseInt(split[1]);
                kwaiChannel = kwaiChannel.split("_")[0];
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return kwaiChannel;
        } catch (Throwable th2) {
            th2.printStackTrace();
            return kwaiChannel;
        }
    }

    /**
     * Runs getChannel when no raw value is cached, then maps a still-null value to "". If channel
     * was already cached, getChannel does nothing, and the result is "".
     */
    public String getFullChannel(Context context) {
        if (fullChannel == null) {
            getChannel(context);
            if (TextUtils.isEmpty(fullChannel)) {
                fullChannel = "";
            }
        }
        return fullChannel;
    }

    /**
     * Returns "" when the APK path cannot be found.
     */
    public final String getGdtChannel(Context context) {
        String apkPath = getApkPath(context);
        if (apkPath != null) {
            return readChannel(new File(apkPath));
        }
        return "";
    }

    /**
     * Works like getKuaishouChannel with the marker "error_csj", except that a non-integer suffix
     * is kept without printing a stack trace.
     */
    public final String getCsjChannel(Context context) {
        String channel = "";
        if (context == null) {
            return "";
        }
        try {
            channel = HumeSDK.getChannel(context);
                if (TextUtils.isEmpty(channel)) {
                return "";
            }
            if (channel.length() <= 0) {
                return channel;
            }
            if (channel.length() > 30) {
                return "error_csj";
            }
            fullChannel = channel;
            if (!channel.contains("_")) {
                return channel;
            }
            String[] split = channel.split("_");
            if (split.length != 2) {
                return channel;
            }
            try {
                Integer.parseInt(split[1]);
                channel = channel.split("_")[0];
            } catch (Exception ignored) {
            }
            return channel;
        } catch (Throwable th) {
            th.printStackTrace();
            return channel;
        }
    }
}
