/*
 * Supplies the Handler binding from AppModule.createHandler(), throwing NullPointerException when
 * it returns null.
 */
package app.di.module;

import android.os.Handler;

public final class HandlerProvider
    implements dagger.internal.Factory<Handler> {
    private final AppModule module;
    
    public HandlerProvider(AppModule module) {
        this.module = module;
    }
    
    public static HandlerProvider create(AppModule module) {
        return new HandlerProvider(module);
    }
    
    public static Handler provideHandler(AppModule module) {
        Handler handler = module.createHandler();
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
    
    /**
     * No caching here; AppComponentImpl wraps this factory so one Handler is shared per component.
     */
    @Override
    public Handler get() {
        return provideHandler(module);
    }
}
