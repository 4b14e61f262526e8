package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event describes Gen AI assistant message.
 */
@Deprecated("""Chat history is reported on `gen_ai.input.messages` attribute on spans or `gen_ai.client.inference.operation.details` event.""")
@ExperimentalApi
@IncubatingApi
public class GenAiAssistantMessageEvent(
  /**
   * The Generative AI product as identified by the client or server instrumentation.
   */
  public val genAiSystem: String? = null,
) : OpenTelemetryEvent {
  /**
   * gen_ai.system is added only when genAiSystem is non-null. Any caller attributes are then
   * applied on the same mutator. If both are null, this method sets no attributes.
   */
  override fun emit(logger: Logger, attributes: ((AttributesMutator) -> Unit)?) {
    logger.emit(
      eventName = "gen_ai.assistant.message",
      attributes = {
        genAiSystem?.run { setStringAttribute("gen_ai.system", this) }
        attributes?.invoke(this)
      }
    )
  }
}
