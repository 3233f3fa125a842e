/*
 * Supplies the Gson binding from AppModule.createGson(), failing with NullPointerException on a
 * null result.
 */
package app.di.module;

import com.google.gson.Gson;

public final class GsonProvider
    implements dagger.internal.Factory<Gson> {
    private final AppModule module;
    
    public GsonProvider(AppModule module)
    {
        this.module = module;
    }
    
    public static GsonProvider create(AppModule module)
    {
        return new GsonProvider(module);
    }
    public static Gson provideGson(AppModule module)
    {
        Gson gson = module.createGson();
        dagger.internal.Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }
    
    /**
     * Each call reaches createGson again; the component caches the first result.
     */
    @Override
    public Gson get()
    {
        return provideGson(module);
    }
}
