/*
 * Builds a view intent for a local file from a shareable URI and a MIME type taken from its
 * extension, and reports whether any activity accepted it.
 */
package app.asset.loader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/** Opens a downloaded file with the app the system picks for its type (an APK goes to the installer). */
public final class FileOpener {
    private FileOpener() {
    }

    public static boolean openFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) return false;
        Uri uri = uriFor(context, file);
        if (uri == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType(file))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static Uri uriFor(Context context, File file) {
        try {
            // The authority must match a FileProvider declared in the manifest; a file outside its
            // configured paths throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // From Android N a file URI in an intent throws FileUriExposedException, so no URI is
            // returned and openFile gives false; older versions use the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null;
            return Uri.fromFile(file);
        }
    }

    static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (ext.equals("apk")) return "application/vnd.android.package-archive";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
