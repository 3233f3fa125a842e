/*
 * Contract for a host that exposes its activity, orientation, size, duration, a visibility flag
 * and a LiveData stream of visibility values.
 */
package app.databinding.layouts;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface HostState {

    int getOrientation();

    int getWidth();

    int getHeight();

    long getDuration();

    LiveData<Integer> observeVisibility();

    Activity getActivity();

    boolean isVisible();
}
