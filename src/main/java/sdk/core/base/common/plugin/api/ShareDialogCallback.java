/*
 * Contract for share UI that reports a share event with a label, action and game, and shows a
 * share dialog, toast or alert on an Activity.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.content.Context;

public interface ShareDialogCallback {

    void sendShareEvent(Context context, String label, String action, String game);

    void showShareDialog(Activity activity, String link);

    void showToast(Activity activity, String msg);

    void showAlert(Activity activity, String msg, String link);

}
