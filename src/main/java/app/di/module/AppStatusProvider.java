package app.di.module;

import app.global.AppStateChecker;

public final class AppStatusProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<AppStateChecker> {
    private final AppModule module;
    
    public AppStatusProvider(AppModule module) {
        this.module = module;
    }
    
    public static AppStatusProvider create(AppModule module) {
        return new AppStatusProvider(module);
    }
    
    public static AppStateChecker provideAppStatus(AppModule module) {
        AppStateChecker appStatus = module.getManagerHolder();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(appStatus);
        return appStatus;
    }
    
    @Override
    public AppStateChecker get() {
        return provideAppStatus(module);
    }
}
