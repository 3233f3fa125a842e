package com.kwad.sdk.core.local;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

// Stand-in for the Kuaishou ad SDK's LocalStorage: writes a page's image into the app's pictures folder,
// named by the target name and the image's own file name.
public final class LocalStorage {
    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String targetName) {
        if (context == null || bytes == null) {
            return LocalWriteResult.FAIL;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, targetName + (fileName == null ? "" : fileName.replace('/', '_')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (Exception e) {
            return LocalWriteResult.FAIL;
        }
    }
}
