/*
 * Emits a faas.invocation.exception log event through the given Logger with the same three
 * optional exception.* attributes as the database variant, and only the event name differs.
 * Non-null fields are copied in order, and the caller's block runs after them.
 */
package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Emits the `faas.invocation.exception` event.
 *
 * The exception raised when the FaaS invocation fails.
 */
@ExperimentalApi
@IncubatingApi
@Suppress("DEPRECATION")
class FaasInvocationExceptionEvent(
    /** The exception message. */
    val exceptionMessage: String? = null,
    /** The exception stacktrace. */
    val exceptionStacktrace: String? = null,
    /** The exception type. */
    val exceptionType: String? = null,
) : OpenTelemetryEvent {
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        logger.emit(
            eventName = "faas.invocation.exception",
        ) {
            // An empty string is not null, so it is still written as an attribute, and only null
            // skips the key.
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
            // Called with the event's own mutator as receiver, so the caller adds further
            // attributes to this same event.
            attributes?.invoke(this)
        }
    }
}
