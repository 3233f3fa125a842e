package app.ui.fragment.dialog

/** Marks an activity that hosts ads; their views get the activity-level view hooks. */
interface AdHostActivity
