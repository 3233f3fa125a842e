package app.page.host;

import androidx.lifecycle.Lifecycle;

import app.state.lifecycle.LifecycleDisposable;

public interface PageHost {
    Lifecycle getLifecycle();

    <T> LifecycleDisposable.UntilTransformer<T> createSource();
}
