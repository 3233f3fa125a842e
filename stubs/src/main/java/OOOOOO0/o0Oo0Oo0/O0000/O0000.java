package OOOOOO0.o0Oo0Oo0.O0000;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for retrofit2.converter.gson.GsonConverterFactory under its obfuscated name; hands on to the real one. */
public final class O0000 extends OOOOOO0.ooO0Oooo.O0000 {
    private final GsonConverterFactory delegate;

    private O0000(GsonConverterFactory delegate) {
        this.delegate = delegate;
    }

    public static O0000 o0OO00O() {
        return new O0000(GsonConverterFactory.create());
    }

    public static O0000 oOoOoOo0(Gson gson) {
        return new O0000(GsonConverterFactory.create(gson));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
