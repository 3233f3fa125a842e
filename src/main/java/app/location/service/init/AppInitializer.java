/*
 * Interface whose attach(Context) is the contract. Its constant begin$ runs begin$() once when the
 * interface initializes, which loads Holder and makes two decoder calls whose results are
 * discarded.
 */
package app.location.service.init;

import android.content.Context;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public interface AppInitializer {
    // Evaluated when the interface is initialized; forces Holder to load.
    boolean begin$ = begin$();

    void attach(Context context);

    final class Holder {
        public static final Holder instance = new Holder();

        static {
            ORIM.decrypt(new byte[]{},14);
        }
    }

    static boolean begin$() {
        Holder holder = Holder.instance;
        StringDecoder.decrypt(new byte[]{},209);
        return true;
    }
}
