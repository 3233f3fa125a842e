package com.common.base;

/** Base of the game shell's component registries (com.quaneto.adapter.SettingsRegistry). */
public abstract class BaseComponent {
}
