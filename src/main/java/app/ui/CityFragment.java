/*
 * A FragmentDialog typed to WeatherListBinding and built on the ggn layout. It keeps a public map
 * of views keyed by integer and empties that map whenever its view is destroyed.
 */
package app.ui;

import android.view.View;

import com.pineapple.weather.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.FragmentDialog;
import app.ui.databinding.WeatherListBinding;

public final class CityFragment
    extends FragmentDialog< WeatherListBinding >
{

// PUBLIC ======================================

    public void clearViewCache()
    {
        views.clear();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        
        // Runs after the base teardown, so cached Views from the destroyed hierarchy are not kept
        // alive by the fragment.
        clearViewCache();
    }

// ATTR --------------------------------------------------------------------

    public Map< Integer, View > views = new LinkedHashMap<>();

// INIT --------------------------------------------------------------------

    public CityFragment()
    {
        // This is the same layout id that WeatherListBinding inflates.
        super( R.layout.ggn );
    }

}
