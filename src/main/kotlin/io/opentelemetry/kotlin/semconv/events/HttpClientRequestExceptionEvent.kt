package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Emits an "http.client.request.exception" log record. All three exception fields are optional,
 * and each is written only when non-null. An instance built with no arguments carries only what
 * the caller's block adds.
 */
@ExperimentalApi
@IncubatingApi
class HttpClientRequestExceptionEvent(
    /**
     * The exception message.
     *
     * Note: This is the message passed to a thrown/raised exception. If you are unsure whether to
     * populate this field or the `exception.stacktrace` field, prefer populating this field when
     * the value is a single-line descriptive message and would be appropriate as a displayed title
     * for an exception occurrence. In contrast, `exception.stacktrace` should be used when the
     * value contains relevant details not appropriate as a title, such as a multi-line message or
     * a full formatted stack trace.
     */
    val exceptionMessage: String? = null,
    /**
     * A stacktrace as a string in the natural representation for the language runtime. The
     * representation is to be determined and documented by each language SIG.
     *
     * Note: This is the full formatted message. If you are unsure whether to populate this field
     * or the `exception.message` field, prefer populating this field if the value is multi-line or
     * would not be an appropriate title for a readable exception occurrence rendering.
     */
    val exceptionStacktrace: String? = null,
    /** The type of the exception (its fully-qualified class name, if applicable). */
    val exceptionType: String? = null,
) : OpenTelemetryEvent {
    public override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?
    ): Unit =
        logger.emit(eventName = "http.client.request.exception") {
            exceptionMessage?.let { setStringAttribute("exception.message", it) }
            exceptionStacktrace?.let { setStringAttribute("exception.stacktrace", it) }
            exceptionType?.let { setStringAttribute("exception.type", it) }
            // This runs after the exception.* keys are set, so the caller's block is applied last.
            // A null block adds nothing.
            attributes?.invoke(this)
        }
}
