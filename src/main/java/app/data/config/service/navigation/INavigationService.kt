package app.data.config.service.navigation

/** The navigation service the config module looks up by route. */
interface INavigationService
