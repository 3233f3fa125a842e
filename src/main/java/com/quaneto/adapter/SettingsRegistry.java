/*
 * Extends BaseComponent; constructing it runs the base constructor, then allocates a
 * LinkedHashMap.
 */
package com.quaneto.adapter;

import com.common.base.BaseComponent;

import java.util.LinkedHashMap;

public final class SettingsRegistry extends BaseComponent {
    public SettingsRegistry() {
        super();
        new LinkedHashMap<>();
    }
}
