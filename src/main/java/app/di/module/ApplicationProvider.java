package app.di.module;

import android.app.Application;

public final class ApplicationProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<Application> {
    private final AppModule module;
    
    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule module) {
        Application application = module.application();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(application);
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
