/*
 * A single-argument consumer, plus a shared Dialog singleton that wraps DialogLauncher's dialog in
 * an Observable. Subscribing shows the dialog. Each cancel or close result is emitted and other
 * results are ignored. The stream never completes or errors on its own.
 */
package app.cache2;

import androidx.fragment.app.FragmentManager;
import app.dialog.launcher.DialogLauncher;
import app.net.session.ActionType;
import io.reactivex.rxjava3.core.Observable;

/** Takes one value (a result, a flag, a builder to adjust). */
public interface Callback3<T> {
    void accept(T value);

    /** The launch page's dialog (its fragment mode). */
    static Dialog instance() {
        return Dialog.INSTANCE;
    }

    /** Shows the sheet dialog ad of {@link DialogLauncher} and emits once the dialog closes. */
    final class Dialog {
        static final Dialog INSTANCE = new Dialog();

        /** The launch dialog's ad id is not in the tree (the code's ad ids are hidden, "" at run time). */
        public Observable<ActionType> show(FragmentManager fragmentManager) {
            // The dialog is shown once per subscription, so subscribing twice shows it twice.
            return Observable.create(emitter -> DialogLauncher.INSTANCE.showWrapped("", fragmentManager, true, type -> {
                if (type == ActionType.CANCEL || type == ActionType.CLOSE) emitter.onNext(type);
            }));
        }
    }
}
