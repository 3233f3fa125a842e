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
    private AppComponentFactory() {}

    public static AppComponentBuilderImpl builder() {
        return new AppComponentBuilderImpl();
    }

    public static final class AppComponentImpl
        implements AppComponent {
        private oo00oO0o.O0000.O0000<Application> application;
        private oo00oO0o.O0000.O0000<Handler> handler;
        private oo00oO0o.O0000.O0000<HandlerThread> handlerThread;
        private oo00oO0o.O0000.O0000<AppStateChecker> appStatus;
        private oo00oO0o.O0000.O0000<RequestManager> requestManager;
        private oo00oO0o.O0000.O0000<Gson> gson;
        private oo00oO0o.O0000.O0000<Context> context;
        private oo00oO0o.O0000.O0000<AppInitializer> appInitializer;
        private final AppComponentImpl appComponent = this;

        private AppComponentImpl(AppModule module) {
            initialize(module);
        }

        private void initialize(AppModule module) {
            application = o0OOO000.o0O0OOO.O0000.O0000
                (ApplicationProvider.create(module));
            appInitializer = o0OOO000.o0O0OOO.O0000.O0000
                (AppStatusHolderProvider.create(module));
            context = o0OOO000.o0O0OOO.O0000.O0000
                (ContextProvider.create(module));
            handlerThread = o0OOO000.o0O0OOO.O0000.O0000
                (HandlerThreadProvider.create(module));
            handler = o0OOO000.o0O0OOO.O0000.O0000
                (HandlerProvider.create(module));
            appStatus = o0OOO000.o0O0OOO.O0000.O0000
                (AppStatusProvider.create(module));
            gson = o0OOO000.o0O0OOO.O0000.O0000
                (GsonProvider.create(module));
            requestManager = o0OOO000.o0O0OOO.O0000.O0000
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

        public AppComponentBuilderImpl appModule(AppModule appModule) {
            o0OOO000.o0O0OOO.oooooooo_2.o0O0OOO(appModule);
            this.module = appModule;
            return this;
        }

        public AppComponent build() {
            o0OOO000.o0O0OOO.oooooooo_2
                .O0000(this.module, AppModule.class);
            return new AppComponentImpl(this.module);
        }
    }
}
