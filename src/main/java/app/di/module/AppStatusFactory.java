/*
 * Supplies the RequestManager binding by passing the Application from its provider to
 * AppModule.createRequestManager, and rejects a null result.
 */
package app.di.module;

import android.app.Application;

import com.bumptech.glide.RequestManager;

public final class AppStatusFactory
    implements dagger.internal.Factory<RequestManager> {
    private final AppModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    
    public AppStatusFactory(AppModule module, javax.inject.Provider<Application> applicationProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
    
    public static AppStatusFactory create(AppModule module, javax.inject.Provider<Application> applicationProvider)
    {
        return new AppStatusFactory(module,applicationProvider);
    }
    
    /**
     * Throws NullPointerException if createRequestManager returns null.
     */
    public static RequestManager provideRequestManager(AppModule module, Application application)
    {
        RequestManager requestManager = module.createRequestManager(application);
        dagger.internal.Preconditions.checkNotNullFromProvides(requestManager);
        return requestManager;
    }
    
    /**
     * Resolves the Application provider on every call and caches nothing itself; the component's
     * DoubleCheck wrapper makes creation happen once.
     */
    @Override
    public RequestManager get()
    {
        return provideRequestManager(module,applicationProvider.get());
    }
}
