package app.chart.gauge

/**
 * A label and its value in the gauge breakdown.
 */
data class LabelValue(val label: String, var value: String)
