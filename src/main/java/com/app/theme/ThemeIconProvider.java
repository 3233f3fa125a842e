/*
 * Supplies one fixed drawable resource as the icon through getIconRes.
 */
package com.app.theme;

import com.pineapple.weather.R;

import lib.widget.base.icon.AdListener;

public final class ThemeIconProvider extends AdListener {
    @Override
    public int getIconRes() {
        return R.drawable.qs0;
    }
}
