package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event describes Gen AI response message.
 */
@Deprecated("""Chat history is reported on `gen_ai.output.messages` attribute on spans or `gen_ai.client.inference.operation.details` event.""")
@ExperimentalApi
@IncubatingApi
public class GenAiChoiceEvent(
  /**
   * The Generative AI product as identified by the client or server instrumentation.
   */
  public val genAiSystem: String? = null,
) : OpenTelemetryEvent {
  override fun emit(logger: Logger, attributes: ((AttributesMutator) -> Unit)?) {
    // When genAiSystem is null, its key is omitted. The caller's optional lambda runs after it on
    // the same mutator and can add further attributes.
    logger.emit(
      eventName = "gen_ai.choice",
      attributes = {
        genAiSystem?.run { setStringAttribute("gen_ai.system", this) }
        attributes?.invoke(this)
      }
    )
  }
}
