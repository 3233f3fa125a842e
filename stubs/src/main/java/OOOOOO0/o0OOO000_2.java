package OOOOOO0;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Stand-in for retrofit2.CallAdapter under its obfuscated name (O0000 = responseType, o0O0OOO = adapt).
 * O0000 is CallAdapter.Factory: its O0000(...) is get(...), handed on to the real Retrofit through get.
 */
public interface o0OOO000_2<R, T> {
    Type O0000();

    T o0O0OOO(oooO0OO_2<R> call);

    abstract class O0000 extends CallAdapter.Factory {
        public o0OOO000_2<?, ?> O0000(Type returnType, Annotation[] annotations, oOOOoo00 retrofit) {
            return null;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final o0OOO000_2 adapter = O0000(returnType, annotations, new oOOOoo00(retrofit));
            if (adapter == null) return null;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.O0000();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return adapter.o0O0OOO(new oooO0OO_2<>(call));
                }
            };
        }

        public static Class<?> oooooooo(Type type) {
            return getRawType(type);
        }

        public static Type o0O0OOO(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }
    }
}
