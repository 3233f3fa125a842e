/*
 * Fragment that shows the layout passed to its base class, pairs it with a WeatherViewModel and
 * caches views looked up by id in its root view.
 */
package app.ui.cache;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.BaseBindingFragment;
import app.weather.viewmodel.WeatherViewModel;
import app.weather.binding.layout2.WeatherLayoutBinding;

public final class CachedViewFragment extends BaseBindingFragment<WeatherLayoutBinding, WeatherViewModel> {

    public CachedViewFragment() { super(com.pineapple.weather.R.layout.z_z); }

    @Override
    public void initView() {
    }

    /**
     * Returns a new view model on each call.
     */
    @Override
    public WeatherViewModel createViewModel() {
        return new WeatherViewModel();
    }

    // Views looked up by id, kept until the fragment's view is destroyed
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    /**
     * Clearing after the base call drops views from the destroyed hierarchy, so a recreated view
     * never gets stale entries.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Checks the cache first, then calls findViewById on the root view, and stores a view only
     * when it is found, so missing ids are searched again on later calls. Returns null whenever
     * the fragment has no view, before its view is created or after it is destroyed.
     */
    @Override
    public View getViewById(int id) {
        View view = this.cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            if (view == null) {
                return null;
            }

            this.cachedViews.put(id, view);
        }

        return view;
    }

}
