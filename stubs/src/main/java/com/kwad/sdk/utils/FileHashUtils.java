package com.kwad.sdk.utils;

import java.io.File;

// Stand-in for the Kuaishou ad SDK's FileHashUtils: called members only.
public final class FileHashUtils {
    public static String getFileMd5(String path) {
        return path == null ? null : HashUtils.getFileHash(new File(path));
    }
}
