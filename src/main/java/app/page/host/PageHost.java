/*
 * Lifecycle owner that creates LifecycleDisposable until-transformers for any element type.
 */
package app.page.host;

import androidx.lifecycle.LifecycleOwner;

import app.state.lifecycle.LifecycleDisposable;

public interface PageHost extends LifecycleOwner {

    <T> LifecycleDisposable.UntilTransformer<T> createSource();
}
