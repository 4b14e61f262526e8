package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents the end of a session.
 */
@ExperimentalApi
@IncubatingApi
class SessionEndEvent(
    /**
     * A unique id to identify the session.
     */
    val sessionId: String,
) : OpenTelemetryEvent {
    override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
        logger.emit(
            eventName = "session.end",
        ) {
            setStringAttribute("session.id", sessionId)
            // The caller's block runs after session.id is set, so any attributes it adds are
            // applied last. A null block adds nothing.
            attributes?.invoke(this)
        }
    }
}
