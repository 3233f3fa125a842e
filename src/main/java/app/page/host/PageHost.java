package app.page.host;

import androidx.lifecycle.LifecycleOwner;

import app.state.lifecycle.AdManager3;

public interface PageHost extends LifecycleOwner {

    <T> AdManager3.UntilTransformer<T> createSource();
}
