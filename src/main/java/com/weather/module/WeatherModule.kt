package com.weather.module

/** The weather feature module, which the module registry names (com.torvelia.registry.ModuleRegistryInitializer); its content is not in the tree. */
class WeatherModule
