package o0OO00O.O0000.O0000.O0000;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import OOOOOO0.o0OOO000_2;
import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Stand-in for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory under its obfuscated name (oooO0OO = createWithScheduler). */
public final class oOoOoOo0_2 {
    private oOoOoOo0_2() {
    }

    public static o0OOO000_2.O0000 oooO0OO(Scheduler scheduler) {
        final RxJava3CallAdapterFactory delegate = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
        return new o0OOO000_2.O0000() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return delegate.get(returnType, annotations, retrofit);
            }
        };
    }
}
