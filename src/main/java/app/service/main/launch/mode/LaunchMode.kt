package app.service.main.launch.mode

/** How the launch page shows its ad before it opens its route: [value] is what its mode extra holds. */
enum class LaunchMode(val value: String) {
    /** A dialog over the launch page. */
    FRAGMENT("fragment"),

    /** A full-screen ad page. */
    ACTIVITY("activity")
}
