/*
 * Supplies the Context binding from AppModule.context(), throwing NullPointerException if the
 * module returns null.
 */
package app.di.module;

import android.content.Context;

public final class ContextProvider
    implements dagger.internal.Factory<Context> {
    private final AppModule module;
    
    public ContextProvider(AppModule module) {
        this.module = module;
    }
    
    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }
    
    public static Context provideContext(AppModule module) {
        Context context = module.context();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }
    
    /**
     * Delegates to the static method on each call; no value is stored here.
     */
    @Override
    public Context get() {
        return provideContext(module);
    }
}
