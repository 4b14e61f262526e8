package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents the start of a session.
 */
@ExperimentalApi
@IncubatingApi
class SessionStartEvent(
    /**
     * A unique id to identify a session.
     */
    val sessionId: String,
    /**
     * The previous `session.id` for this user, when known.
     */
    val sessionPreviousId: String? = null,
) : OpenTelemetryEvent {
    override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
        logger.emit(
            eventName = "session.start",
        ) {
            setStringAttribute("session.id", sessionId)
            // When no previous id is known, session.previous_id is left out entirely rather than
            // written as an empty value.
            sessionPreviousId?.let { setStringAttribute("session.previous_id", it) }
            // Caller attributes are applied after both session fields. A null block adds none.
            attributes?.invoke(this)
        }
    }
}
