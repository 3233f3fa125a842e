package com.ad.module

/** The ad feature module, which the module registry names (com.torvelia.registry.ModuleRegistryInitializer); its content is not in the tree. */
class AdModule
