package app.di.module;

import com.google.gson.Gson;

public final class GsonProvider
    implements o0OOO000.o0O0OOO.o0O0OOO_2<Gson> {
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
        o0OOO000.o0O0OOO.oooooooo_2.oooooooo(gson);
        return gson;
    }
    
    @Override
    public Gson get()
    {
        return provideGson(module);
    }
}
