package com.login.module

/** The login feature module, which the module registry names (com.torvelia.registry.ModuleRegistryInitializer); its content is not in the tree. */
class LoginModule
