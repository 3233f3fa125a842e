package app.base.page;

import android.app.Activity;

/**
 * Generic page host.
 */
public interface PageHost {

    Activity getActivity();
}
