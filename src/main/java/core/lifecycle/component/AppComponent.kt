package core.lifecycle.component

/** Marks a component of the app's module system (the registry's modules and their initializers). */
interface AppComponent
