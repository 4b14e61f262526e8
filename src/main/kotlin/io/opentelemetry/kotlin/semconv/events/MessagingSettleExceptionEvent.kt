package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents an error recorded during the settlement of a message.
 */
@ExperimentalApi
@IncubatingApi
public class MessagingSettleExceptionEvent(
  /**
   * The exception.message attribute. The exception message.
   */
  public val exceptionMessage: String? = null,
  /**
   * The exception.stacktrace attribute. A stacktrace as a string in the natural representation for the language runtime.
   */
  public val exceptionStacktrace: String? = null,
  /**
   * The exception.type attribute. The type of the exception (its fully-qualified class name, if applicable). The dynamic type of the exception should be preferred over the static type in languages that support it.
   */
  public val exceptionType: String? = null,
) : OpenTelemetryEvent {
  /**
   * Each null field is skipped, so its key is absent from the record rather than set. An empty
   * string is still written, since only null is checked.
   */
  override fun emit(logger: Logger, attributes: ((AttributesMutator) -> Unit)?) {
    logger.emit(
      eventName = "messaging.settle.exception",
    ) {
      exceptionMessage?.let {
        setStringAttribute("exception.message", it)
      }
      exceptionStacktrace?.let {
        setStringAttribute("exception.stacktrace", it)
      }
      exceptionType?.let {
        setStringAttribute("exception.type", it)
      }

      // Caller attributes run last on the same mutator, after the event's own keys, and are
      // skipped when null.
      attributes?.invoke(this)
    }
  }
}
