/*
 * Declares the accessors through which the rest of the app gets its shared objects from the
 * dependency graph: a Handler and HandlerThread, the state checker, Context, Application,
 * initializer, Gson and a Glide RequestManager.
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

public abstract interface AppComponent {
    /**
     * AppComponentFactory.AppComponentImpl backs each getter with a cached provider, so repeated
     * calls on one component return the same object.
     */
    public abstract Handler getHandler();

    public abstract AppStateChecker getAppStatus();

    public abstract Context getContext();

    public abstract Application getApplication();

    public abstract AppInitializer getAppInitializer();

    public abstract Gson getGson();

    public abstract HandlerThread getHandlerThread();

    public abstract void inject(AppInitializer p1);

    public abstract RequestManager getRequestManager();
}
