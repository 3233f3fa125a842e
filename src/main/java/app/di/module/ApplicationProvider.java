/*
 * Supplies the Application binding from AppModule.application(); a null return throws
 * NullPointerException.
 */
package app.di.module;

import android.app.Application;

public final class ApplicationProvider
    implements dagger.internal.Factory<Application> {
    private final AppModule module;
    
    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule module) {
        Application application = module.application();
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    /**
     * The component's wrapped instance of this factory also feeds AppStatusFactory, so the request
     * manager receives this same Application.
     */
    @Override
    public Application get() {
        return provideApplication(module);
    }
}
