/*
 * Builds the application dependency graph from an AppModule. The builder requires a module, and
 * build() creates an AppComponentImpl whose initialize step wraps each per-type factory in
 * Dagger's DoubleCheck. Each getter then delegates to its wrapped provider, so each module method
 * runs at most once per component and later calls return the cached object. The request manager
 * factory is given the cached application provider, so it receives that same Application.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import com.bumptech.glide.RequestManager;
import app.global.AppInitializer;
import app.global.AppStateChecker;

public final class AppComponentFactory  {
    /**
     * Private, so components are only obtained through builder().
     */
    private AppComponentFactory() {}

    public static AppComponentBuilderImpl builder() {
        return new AppComponentBuilderImpl();
    }

    public static final class AppComponentImpl
        implements AppComponent {
        /**
         * Each provider field is assigned once in initialize; DoubleCheck makes get() create the
         * value on first use and cache it.
         */
        private javax.inject.Provider<Application> application;
        private javax.inject.Provider<Handler> handler;
        private javax.inject.Provider<HandlerThread> handlerThread;
        private javax.inject.Provider<AppStateChecker> appStatus;
        private javax.inject.Provider<RequestManager> requestManager;
        private javax.inject.Provider<Gson> gson;
        private javax.inject.Provider<Context> context;
        private javax.inject.Provider<AppInitializer> appInitializer;
        private final AppComponentImpl appComponent = this;

        private AppComponentImpl(AppModule module) {
            initialize(module);
        }

        /**
         * Creating the wrappers calls no module method; each module method first runs when its
         * getter is called.
         */
        private void initialize(AppModule module) {
            application = dagger.internal.DoubleCheck.provider
                (ApplicationProvider.create(module));
            appInitializer = dagger.internal.DoubleCheck.provider
                (AppStatusHolderProvider.create(module));
            context = dagger.internal.DoubleCheck.provider
                (ContextProvider.create(module));
            handlerThread = dagger.internal.DoubleCheck.provider
                (HandlerThreadProvider.create(module));
            handler = dagger.internal.DoubleCheck.provider
                (HandlerProvider.create(module));
            appStatus = dagger.internal.DoubleCheck.provider
                (AppStatusProvider.create(module));
            gson = dagger.internal.DoubleCheck.provider
                (GsonProvider.create(module));
            // Must come after application is assigned: the factory keeps the field's current
            // value, and a null provider would fail on the first get().
            requestManager = dagger.internal.DoubleCheck.provider
                (AppStatusFactory.create(module, application));
        }

        @Override
        public Handler getHandler() {
            return handler.get();
        }

        @Override
        public AppStateChecker getAppStatus() {
            return appStatus.get();
        }

        @Override
        public Context getContext() {
            return context.get();
        }

        @Override
        public Application getApplication() {
            return application.get();
        }

        @Override
        public AppInitializer getAppInitializer() {
            return appInitializer.get();
        }

        @Override
        public Gson getGson() {
            return gson.get();
        }

        @Override
        public HandlerThread getHandlerThread() {
            return handlerThread.get();
        }

        @Override
        public RequestManager getRequestManager() {
            return requestManager.get();
        }

        @Override
        public void inject(AppInitializer initializer) {}
    }

    public static final class AppComponentBuilderImpl {
        private AppModule module;

        private AppComponentBuilderImpl() {}

        /**
         * A null module throws NullPointerException here, at the call site, not later in build().
         */
        public AppComponentBuilderImpl appModule(AppModule appModule) {
            dagger.internal.Preconditions.checkNotNull(appModule);
            this.module = appModule;
            return this;
        }

        /**
         * Throws IllegalStateException if appModule was never called; each call returns a new
         * component with its own caches.
         */
        public AppComponent build() {
            dagger.internal.Preconditions
                .checkBuilderRequirement(this.module, AppModule.class);
            return new AppComponentImpl(this.module);
        }
    }
}
