package app.di.module;

import android.os.HandlerThread;

public final class HandlerThreadProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<HandlerThread> {
    private final AppModule module;
    
    public HandlerThreadProvider(AppModule module) {
        this.module = module;
    }
    
    public static HandlerThreadProvider create(AppModule module) {
        return new HandlerThreadProvider(module);
    }
    
    public static HandlerThread provideHandlerThread(AppModule module) {
        HandlerThread thread = module.createHandlerThread();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(thread);
        return thread;
    }
    
    @Override
    public HandlerThread get() {
        return provideHandlerThread(module);
    }
}
