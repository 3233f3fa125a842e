/*
 * Returns one fixed drawable resource as the icon that this AdListener subclass reports.
 */
package com.k.widget;

import com.pineapple.weather.R;

import lib.ui.base.icon.AdListener;

public final class WeatherIconProvider extends AdListener {
    @Override
    public int getIconResId() {
        return R.drawable.nhz;
    }
}
