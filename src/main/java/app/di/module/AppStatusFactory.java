package app.di.module;

import android.app.Application;

import com.bumptech.glide.RequestManager;

public final class AppStatusFactory
    implements o0OOO000.o0O0OOO.o0O0OOO_2<RequestManager> {
    private final AppModule module;
    private final oo00oO0o.O0000.O0000<Application> applicationProvider;
    
    public AppStatusFactory(AppModule module, oo00oO0o.O0000.O0000<Application> applicationProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
    
    public static AppStatusFactory create(AppModule module, oo00oO0o.O0000.O0000<Application> applicationProvider)
    {
        return new AppStatusFactory(module,applicationProvider);
    }
    
    public static RequestManager provideRequestManager(AppModule module, Application application)
    {
        RequestManager requestManager = module.createRequestManager(application);
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(requestManager);
        return requestManager;
    }
    
    @Override
    public RequestManager get()
    {
        return provideRequestManager(module,applicationProvider.get());
    }
}
