package app.remote.api;

import kotlin.coroutines.Continuation;

import app.countdown.timer.ConfigHolder;

public interface RemoteDataSource {
    Object loadConfig(Continuation<? super ConfigHolder> cont);

    void setMode(int mode);

    Object fetchCount(String key, Continuation<? super Integer> cont);

    Object fetchCountWithFallback(String key, boolean usePrimary, Continuation<? super Integer> cont);
}
