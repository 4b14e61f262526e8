/*
 * Emits a log event named exception through the given Logger. Unlike the other exception events
 * here it also carries a boolean exception.escaped flag, and it has no incubating marker. Each of
 * its four fields becomes an attribute only when non-null, and the caller's attribute block runs
 * after them.
 */
package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger

/**
 * Emits the `exception` event.
 */
@ExperimentalApi
@Suppress("DEPRECATION")
class ExceptionEvent(
    /**
     * Indicates that the exception escaped the scope of the span.
     */
    val exceptionEscaped: Boolean? = null,
    /**
     * The exception message.
     */
    val exceptionMessage: String? = null,
    /**
     * The exception stacktrace as a string.
     */
    val exceptionStacktrace: String? = null,
    /**
     * The type of the exception.
     */
    val exceptionType: String? = null,
) : OpenTelemetryEvent {
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        logger.emit(
            eventName = "exception",
        ) {
            // The flag is a nullable Boolean, so null means not stated and is left out, while
            // false is written as an explicit false value.
            if (exceptionEscaped != null) {
                setBooleanAttribute(
                    "exception.escaped",
                    exceptionEscaped,
                )
            }
            if (exceptionMessage != null) {
                setStringAttribute(
                    "exception.message",
                    exceptionMessage,
                )
            }
            if (exceptionStacktrace != null) {
                setStringAttribute(
                    "exception.stacktrace",
                    exceptionStacktrace,
                )
            }
            if (exceptionType != null) {
                setStringAttribute(
                    "exception.type",
                    exceptionType,
                )
            }
            // Runs last, and passing null adds nothing further.
            attributes?.invoke(this)
        }
    }
}
