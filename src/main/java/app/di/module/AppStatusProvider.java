/*
 * Supplies the AppStateChecker binding from AppModule.getManagerHolder(), turning a null result
 * into a NullPointerException.
 */
package app.di.module;

import app.global.AppStateChecker;

public final class AppStatusProvider
    implements dagger.internal.Factory<AppStateChecker> {
    private final AppModule module;
    
    public AppStatusProvider(AppModule module) {
        this.module = module;
    }
    
    public static AppStatusProvider create(AppModule module) {
        return new AppStatusProvider(module);
    }
    
    public static AppStateChecker provideAppStatus(AppModule module) {
        AppStateChecker appStatus = module.getManagerHolder();
        dagger.internal.Preconditions.checkNotNullFromProvides(appStatus);
        return appStatus;
    }
    
    /**
     * Uncached: every call asks the module again unless wrapped, as AppComponentImpl does.
     */
    @Override
    public AppStateChecker get() {
        return provideAppStatus(module);
    }
}
