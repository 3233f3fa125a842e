/*
 * A static slot for one approval dialog; it is null until something assigns it, so readers must
 * check for null.
 */
package app.sdk.core.base.dialog;

import app.sdk.core.base.dialog.approve.ApproveDialog;

/** The shell's common dialogs: the approval dialog the pay flow shows once the SDK has made one. */
public final class DialogManager {
    public static ApproveDialog approveDialog;

    private DialogManager() {
    }
}
