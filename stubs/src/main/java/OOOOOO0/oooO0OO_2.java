package OOOOOO0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stand-in for retrofit2.Call under its obfuscated name (O0000 = enqueue); hands on to the real Call. */
public final class oooO0OO_2<T> {
    private final Call<T> call;

    public oooO0OO_2(Call<T> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }

    public void O0000(o0OO00O_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.o0O0OOO(oooO0OO_2.this, new oOooO00O<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.O0000(oooO0OO_2.this, t);
            }
        });
    }
}
