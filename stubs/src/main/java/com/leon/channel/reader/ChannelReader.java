package com.leon.channel.reader;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for VasDolly's ChannelReader (com.leon.channel:reader, not on Maven Central): no V2 signing-block
 * reader; the V1 channel is the APK's zip comment.
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannelByV2(File apk) {
        return null;
    }

    public static String getChannelByV1(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            // Returns the whole zip comment as the channel, while VasDolly's reader extracts only
            // its own length-marked channel from that comment.
            return zip.getComment();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
