/*
 * Builds the configuration object that OfflinePlayerCompo passes to the player component's init.
 * It supplies a native-library loader backed by SoLoaderHelper and a CompoWrapper, and each method
 * creates a new object per call.
 */
package com.kwad.components.offline.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.plugin.loader.wrapper.CompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.loader.SoLoaderHelper;

import com.zc.dc.StringDecoder;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override
    public final ISoLoader soLoader() {
        // loadSo forwards the context and listener unchanged, so the listener receives whatever
        // outcome SoLoaderHelper reports.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                SoLoaderHelper.load(context, soLoadListener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // The wrapper's name argument is decoded on every call.
        return new CompoWrapper(StringDecoder.decode(new byte[]{}, 108));
    }
}
