package ad.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of the game shell's entry screen (com.norlatia.launch.DeepLinkActivity): on entry it asks for the
 * dangerous permissions the app declares and does not hold yet (request code 1; the screen hands the answer back
 * through {@link #launchTarget}), or launches the target at once when none is missing. The target is the app's
 * launcher screen, started with the entry's link and extras; the entry screen then closes.
 */
public final class PrivacySplash {
    public static final int REQUEST_PERMISSIONS = 1;
    private static final PrivacySplash INSTANCE = new PrivacySplash();

    private Uri data;
    private Bundle extras;

    private PrivacySplash() {
    }

    public static PrivacySplash getInstance() {
        return INSTANCE;
    }

    /** The entry screen is up: nothing is entered yet. */
    public void onActivityResume(Activity activity) {
        data = null;
        extras = null;
    }

    public void onActivityEntry(Activity activity, Uri data, Bundle extras) {
        this.data = data;
        this.extras = extras;
        String[] missing = missingPermissions(activity);
        if (missing.length > 0) {
            activity.requestPermissions(missing, REQUEST_PERMISSIONS);
        } else {
            launchTarget(activity);
        }
    }

    public void launchTarget(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.setData(data);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
        activity.finish();
    }

    private static String[] missingPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        String[] requested;
        try {
            requested = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            requested = null;
        }
        for (String permission : requested == null ? new String[0] : requested) {
            try {
                PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                boolean dangerous = (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                        == PermissionInfo.PROTECTION_DANGEROUS;
                if (dangerous && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // a permission the system does not know is not asked for
            }
        }
        return missing.toArray(new String[0]);
    }
}
