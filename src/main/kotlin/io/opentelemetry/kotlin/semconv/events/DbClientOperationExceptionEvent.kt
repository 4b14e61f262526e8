/*
 * Emits a db.client.operation.exception log event through the given Logger, copying whichever of
 * message, stacktrace and type are non-null into exception.* attributes and then running the
 * caller's optional attribute block.
 */
package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Emits the `db.client.operation.exception` event.
 */
@ExperimentalApi
@IncubatingApi
@Suppress("DEPRECATION")
class DbClientOperationExceptionEvent(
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
            eventName = "db.client.operation.exception",
        ) {
            // All three fields are optional, so an instance built with no arguments emits only the
            // event name and whatever the caller's block adds.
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
            // The safe call skips a null block.
            attributes?.invoke(this)
        }
    }
}
