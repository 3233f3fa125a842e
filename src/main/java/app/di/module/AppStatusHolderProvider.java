/*
 * Supplies the AppInitializer binding by calling AppModule.provider() and throwing
 * NullPointerException if that returns null.
 */
package app.di.module;

import app.global.AppInitializer;

public final class AppStatusHolderProvider
    implements dagger.internal.Factory<AppInitializer> {
    private final AppModule module;
    
    public AppStatusHolderProvider(AppModule module) {
        this.module = module;
    }

    public static AppStatusHolderProvider create(AppModule module) {
        return new AppStatusHolderProvider(module);
    }

    public static AppInitializer provideAppInitializer(AppModule module) {
        AppInitializer appInitializer = module.provider();
        dagger.internal.Preconditions.checkNotNullFromProvides(appInitializer);
        return appInitializer;
    }

    /**
     * Calls the module each time; single creation comes from the component's DoubleCheck wrapper.
     */
    @Override
    public AppInitializer get() {
        return provideAppInitializer(module);
    }
}
