package app.weather.binding;

import app.weather.core.viewmodel.BaseViewModel;

public final class PoetryItem extends BaseViewModel {
}
