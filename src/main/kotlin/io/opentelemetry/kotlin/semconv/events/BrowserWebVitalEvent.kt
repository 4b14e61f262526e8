/*
 * Records one browser web-vital measurement as a log event named browser.web_vital. The
 * constructor holds the values and emit hands them to the given Logger. Delta, id, name and value
 * are written every time, while navigation type and rating are written only when non-null, and
 * then the caller's extra attribute block runs.
 */
package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Emits the `browser.web_vital` event.
 */
@ExperimentalApi
@IncubatingApi
@Suppress("DEPRECATION")
class BrowserWebVitalEvent(
    val browserWebVitalDelta: Double,
    val browserWebVitalId: String,
    val browserWebVitalName: String,
    val browserWebVitalNavigationType: String? = null,
    val browserWebVitalRating: String? = null,
    val browserWebVitalValue: Double,
) : OpenTelemetryEvent {
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        logger.emit(
            eventName = "browser.web_vital",
        ) {
            setDoubleAttribute(
                "browser.web_vital.delta",
                browserWebVitalDelta,
            )
            setStringAttribute(
                "browser.web_vital.id",
                browserWebVitalId,
            )
            setStringAttribute(
                "browser.web_vital.name",
                browserWebVitalName,
            )
            // A null optional field is left out entirely rather than written as an empty value,
            // and the check also lets the compiler treat the property as a non-null String.
            if (browserWebVitalNavigationType != null) {
                setStringAttribute(
                    "browser.web_vital.navigation_type",
                    browserWebVitalNavigationType,
                )
            }
            if (browserWebVitalRating != null) {
                setStringAttribute(
                    "browser.web_vital.rating",
                    browserWebVitalRating,
                )
            }
            setDoubleAttribute(
                "browser.web_vital.value",
                browserWebVitalValue,
            )
            // Runs after the built-in attributes, so any key it sets is written after them, and a
            // null block adds nothing.
            attributes?.invoke(this)
        }
    }
}
