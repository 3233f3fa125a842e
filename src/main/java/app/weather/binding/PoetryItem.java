/*
 * Empty subclass whose entire behaviour comes from BaseViewModel.
 */
package app.weather.binding;

import app.ui.base2.BaseViewModel;

public final class PoetryItem extends BaseViewModel {
}
