package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

@Deprecated(
    message = "Chat history is reported on `gen_ai.input.messages` attribute on spans or `gen_ai.client.inference.operation.details` event."
)
/**
 * Emits a "gen_ai.tool.message" log record. genAiSystem is its only own attribute and is omitted
 * when null, so a default instance carries only what the caller's block adds.
 */
@ExperimentalApi
@IncubatingApi
class GenAiToolMessageEvent(
    /**
     * The Generative AI product as identified by the client or server instrumentation.
     *
     * Note: The `gen_ai.system` describes a family of GenAI models with specific model identified
     * by `gen_ai.request.model` and `gen_ai.response.model` attributes. The actual GenAI product
     * may differ from the one identified by the client. For example, when using OpenAI client
     * libraries to communicate with Mistral, the `gen_ai.system` is set to `openai` based on the
     * instrumentation's best knowledge.
     *
     * For custom model, a custom friendly name SHOULD be used. If none of these options apply, the
     * `gen_ai.system` SHOULD be set to `_OTHER`.
     */
    val genAiSystem: String? = null,
) : OpenTelemetryEvent {
    public override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?
    ): Unit =
        logger.emit(eventName = "gen_ai.tool.message") {
            genAiSystem?.let { setStringAttribute("gen_ai.system", it) }
            // The caller's block runs after gen_ai.system is set, so its keys are applied last. A
            // null block adds nothing.
            attributes?.invoke(this)
        }
}
