/*
 * Declares a source that emits Fragment instances as an RxJava Observable.
 */
package app.fragment.launch;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentStream {
    Observable<Fragment> getFragments();
}
