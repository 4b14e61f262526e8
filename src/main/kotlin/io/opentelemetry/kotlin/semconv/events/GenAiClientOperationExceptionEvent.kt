package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Event emitted when a Generative AI client operation fails with an exception.
 */
@Deprecated("Moved to the [OpenTelemetry GenAI semantic conventions repository](https://github.com/open-telemetry/semantic-conventions-genai).")
@ExperimentalApi
@IncubatingApi
public class GenAiClientOperationExceptionEvent(
    /**
     * The exception message.
     */
    public val exceptionMessage: String? = null,
    /**
     * A stacktrace as a string in the natural representation for the language runtime.
     */
    public val exceptionStacktrace: String? = null,
    /**
     * The type of the exception (its fully-qualified class name, if applicable).
     */
    public val exceptionType: String? = null,
) : OpenTelemetryEvent {
    /**
     * Emits a gen_ai.client.operation.exception log record. Each exception field is written only
     * when non-null, so an event with none set carries only what the caller's lambda adds.
     */
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        logger.emit(
            eventName = "gen_ai.client.operation.exception",
        ) {
            this@GenAiClientOperationExceptionEvent.exceptionMessage?.let {
                setStringAttribute("exception.message", it)
            }
            this@GenAiClientOperationExceptionEvent.exceptionStacktrace?.let {
                setStringAttribute("exception.stacktrace", it)
            }
            this@GenAiClientOperationExceptionEvent.exceptionType?.let {
                setStringAttribute("exception.type", it)
            }
            // Runs after the exception attributes, so the caller's additions are applied last.
            attributes?.invoke(this)
        }
    }
}
