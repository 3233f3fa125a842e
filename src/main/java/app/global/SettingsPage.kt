package app.global

/** The route pages are BaseFragments (same members: createView, layoutId, onViewReady, the view cache). */
typealias SettingsPage = BaseFragment
