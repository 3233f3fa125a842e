/*
 * Provides a PluginMarker implementation that DRouter can find, registered with cache set to 2. It
 * declares no methods; building an instance creates three MutableLiveData objects.
 */
package app.live.service;

import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Service;

import app.base.plugins.PluginMarker;

@Service(function = PluginMarker.class, cache = 2)
public final class LiveDataService implements PluginMarker {
    public LiveDataService() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
