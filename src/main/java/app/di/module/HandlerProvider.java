package app.di.module;

import android.os.Handler;

public final class HandlerProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<Handler> {
    private final AppModule module;
    
    public HandlerProvider(AppModule module) {
        this.module = module;
    }
    
    public static HandlerProvider create(AppModule module) {
        return new HandlerProvider(module);
    }
    
    public static Handler provideHandler(AppModule module) {
        Handler handler = module.createHandler();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(handler);
        return handler;
    }
    
    @Override
    public Handler get() {
        return provideHandler(module);
    }
}
