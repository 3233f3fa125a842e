/*
 * Adds nothing to Dialog; only the Context constructor is offered.
 */
package app.sdk.core.base.dialog.approve;

import android.app.Dialog;
import android.content.Context;

/** The shell's approval dialog (a plain dialog). */
public class ApproveDialog extends Dialog {
    public ApproveDialog(Context context) {
        super(context);
    }
}
