/*
 * Gson fills up to four nullable tab slots. A tab absent from the JSON stays null, and an item
 * without a type keeps the empty string.
 */
package app.settings.remote

/** Remote-config tab specs (Gson model, [app.config.model.AppConfig] field "c"): up to four tabs. */
class PromoConfig {
    var firstTab: PromoItem? = null
    var secondTab: PromoItem? = null
    var thirdTab: PromoItem? = null
    var fourthTab: PromoItem? = null

    /** One tab spec; its type picks how the tab's page is made. */
    class PromoItem {
        var type: String = ""
    }
}
