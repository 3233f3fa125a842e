/*
 * Supplies the HandlerThread binding from AppModule.createHandlerThread(), failing with
 * NullPointerException on null.
 */
package app.di.module;

import android.os.HandlerThread;

public final class HandlerThreadProvider
    implements dagger.internal.Factory<HandlerThread> {
    private final AppModule module;
    
    public HandlerThreadProvider(AppModule module) {
        this.module = module;
    }
    
    public static HandlerThreadProvider create(AppModule module) {
        return new HandlerThreadProvider(module);
    }
    
    /**
     * Returns the module's thread as it is, without starting it; only a null result is rejected.
     */
    public static HandlerThread provideHandlerThread(AppModule module) {
        HandlerThread thread = module.createHandlerThread();
        dagger.internal.Preconditions.checkNotNullFromProvides(thread);
        return thread;
    }
    
    /**
     * Uncached; the component's wrapper makes later getters share the first thread.
     */
    @Override
    public HandlerThread get() {
        return provideHandlerThread(module);
    }
}
