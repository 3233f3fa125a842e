package app.di.module;

import app.global.AppInitializer;

public final class AppStatusHolderProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<AppInitializer> {
    private final AppModule module;
    
    public AppStatusHolderProvider(AppModule module) {
        this.module = module;
    }

    public static AppStatusHolderProvider create(AppModule module) {
        return new AppStatusHolderProvider(module);
    }

    public static AppInitializer provideAppInitializer(AppModule module) {
        AppInitializer appInitializer = module.provider();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(appInitializer);
        return appInitializer;
    }

    @Override
    public AppInitializer get() {
        return provideAppInitializer(module);
    }
}
