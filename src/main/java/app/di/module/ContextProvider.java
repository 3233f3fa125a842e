package app.di.module;

import android.content.Context;

public final class ContextProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<Context> {
    private final AppModule module;
    
    public ContextProvider(AppModule module) {
        this.module = module;
    }
    
    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }
    
    public static Context provideContext(AppModule module) {
        Context context = module.context();
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(context);
        return context;
    }
    
    @Override
    public Context get() {
        return provideContext(module);
    }
}
