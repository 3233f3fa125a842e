/*
 * attach receives the start-up initializer; reset does nothing unless a module overrides it.
 */
package app.core.base.module.env

import app.global.AppInitializer

/** A module that takes over the start-up host when the device check fails (found through ObjectRegistry). */
interface IdSetter {
    fun attach(initializer: AppInitializer)

    // Drops what the module set up, before the account refresh is tried again.
    fun reset() {}
}
