package ad.express.splash;

import com.pineapple.weather.R;

/** Resources of the Baidu ad views: the ad logo. */
public final class SplashResources {
    public static int logoResId = R.drawable.frl;

    private SplashResources() {
    }
}
