package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Event emitted with the details of a Generative AI client inference operation.
 */
@Deprecated("Moved to the [OpenTelemetry GenAI semantic conventions repository](https://github.com/open-telemetry/semantic-conventions-genai).")
@ExperimentalApi
@IncubatingApi
public class GenAiClientInferenceOperationDetailsEvent(
    /**
     * Error type.
     */
    public val errorType: String? = null,
    /**
     * The conversation ID identifies a conversation.
     */
    public val genAiConversationId: String? = null,
    /**
     * Any conversation message.
     */
    public val genAiInputMessages: AnyValue? = null,
    /**
     * The name of the operation being performed.
     */
    public val genAiOperationName: String,
    /**
     * One model-generated response message.
     */
    public val genAiOutputMessages: AnyValue? = null,
    /**
     * The type of the requested semantic output.
     */
    public val genAiOutputType: String? = null,
    /**
     * The number of choice candidates to generate for a given prompt.
     */
    public val genAiRequestChoiceCount: Long? = null,
    /**
     * The frequency penalty setting for the GenAI request.
     */
    public val genAiRequestFrequencyPenalty: Double? = null,
    /**
     * The maximum number of tokens the model generates for a request.
     */
    public val genAiRequestMaxTokens: Long? = null,
    /**
     * The name of the GenAI model a request is being made to.
     */
    public val genAiRequestModel: String? = null,
    /**
     * The presence penalty setting for the GenAI request.
     */
    public val genAiRequestPresencePenalty: Double? = null,
    /**
     * The seed value of the GenAI request.
     */
    public val genAiRequestSeed: Long? = null,
    /**
     * List of sequences that the model will use to stop generating further tokens.
     */
    public val genAiRequestStopSequences: List<String>? = null,
    /**
     * Whether the GenAI response is expected to be streamed.
     */
    public val genAiRequestStream: Boolean? = null,
    /**
     * The temperature setting for the GenAI request.
     */
    public val genAiRequestTemperature: Double? = null,
    /**
     * The top_p sampling setting for the GenAI request.
     */
    public val genAiRequestTopP: Double? = null,
    /**
     * Array of reason the model stopped generating tokens, corresponding to each generation received.
     */
    public val genAiResponseFinishReasons: List<String>? = null,
    /**
     * The unique identifier for the completion.
     */
    public val genAiResponseId: String? = null,
    /**
     * The name of the model that generated the response.
     */
    public val genAiResponseModel: String? = null,
    /**
     * The model's time to receive the first chunk of its response from the start of the request.
     */
    public val genAiResponseTimeToFirstChunk: Double? = null,
    /**
     * The system message or instructions provided to the GenAI model separately from the chat history.
     */
    public val genAiSystemInstructions: AnyValue? = null,
    /**
     * The list of source system tool definitions available to the GenAI agent or model.
     */
    public val genAiToolDefinitions: AnyValue? = null,
    /**
     * The number of input tokens (prompt, input, etc.) used to create a cache entry.
     */
    public val genAiUsageCacheCreationInputTokens: Long? = null,
    /**
     * The number of input tokens (prompt, input, etc.) read from a cache entry.
     */
    public val genAiUsageCacheReadInputTokens: Long? = null,
    /**
     * The number of tokens used in the GenAI input (prompt).
     */
    public val genAiUsageInputTokens: Long? = null,
    /**
     * The number of tokens used in the GenAI response (completion).
     */
    public val genAiUsageOutputTokens: Long? = null,
    /**
     * The number of reasoning tokens used in the GenAI operation.
     */
    public val genAiUsageReasoningOutputTokens: Long? = null,
    /**
     * Server domain name, IP address or Unix domain socket name.
     */
    public val serverAddress: String? = null,
    /**
     * The server port.
     */
    public val serverPort: Long? = null,
) : OpenTelemetryEvent {
    // Writes one log record named gen_ai.client.inference.operation.details through the given
    // logger. Each nullable property becomes an attribute only when it is non-null. Zero, empty
    // strings and empty lists are still written, because only null is checked.
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        // Attributes are set inside the logger's builder lambda, where AttributesMutator is the
        // receiver. Properties are read through this@GenAiClientInferenceOperationDetailsEvent so
        // they resolve to the event and not to a member of that receiver.
        logger.emit(
            eventName = "gen_ai.client.inference.operation.details",
        ) {
            // When errorType is null, error.type is left off the record entirely rather than
            // written as an empty value.
            this@GenAiClientInferenceOperationDetailsEvent.errorType?.let {
                setStringAttribute("error.type", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiConversationId?.let {
                setStringAttribute("gen_ai.conversation.id", it)
            }
            // Messages are structured values, so they go through setAnyValueAttribute instead of
            // being flattened to a string.
            this@GenAiClientInferenceOperationDetailsEvent.genAiInputMessages?.let {
                setAnyValueAttribute("gen_ai.input.messages", it)
            }
            // This is the only unconditional attribute. genAiOperationName is non-null, so every
            // record carries gen_ai.operation.name.
            setStringAttribute("gen_ai.operation.name", this@GenAiClientInferenceOperationDetailsEvent.genAiOperationName)
            this@GenAiClientInferenceOperationDetailsEvent.genAiOutputMessages?.let {
                setAnyValueAttribute("gen_ai.output.messages", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiOutputType?.let {
                setStringAttribute("gen_ai.output.type", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestChoiceCount?.let {
                setLongAttribute("gen_ai.request.choice.count", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestFrequencyPenalty?.let {
                setDoubleAttribute("gen_ai.request.frequency_penalty", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestMaxTokens?.let {
                setLongAttribute("gen_ai.request.max_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestModel?.let {
                setStringAttribute("gen_ai.request.model", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestPresencePenalty?.let {
                setDoubleAttribute("gen_ai.request.presence_penalty", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestSeed?.let {
                setLongAttribute("gen_ai.request.seed", it)
            }
            // The whole list becomes a single string-list attribute, not one attribute per stop
            // sequence. An empty list still produces the attribute.
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestStopSequences?.let {
                setStringListAttribute("gen_ai.request.stop_sequences", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestStream?.let {
                setBooleanAttribute("gen_ai.request.stream", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestTemperature?.let {
                setDoubleAttribute("gen_ai.request.temperature", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiRequestTopP?.let {
                setDoubleAttribute("gen_ai.request.top_p", it)
            }
            // The finish reasons are written as one list, in the order supplied, so each entry
            // keeps its position relative to the generations it describes.
            this@GenAiClientInferenceOperationDetailsEvent.genAiResponseFinishReasons?.let {
                setStringListAttribute("gen_ai.response.finish_reasons", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiResponseId?.let {
                setStringAttribute("gen_ai.response.id", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiResponseModel?.let {
                setStringAttribute("gen_ai.response.model", it)
            }
            // The value is kept as a Double so a fractional time survives unchanged.
            this@GenAiClientInferenceOperationDetailsEvent.genAiResponseTimeToFirstChunk?.let {
                setDoubleAttribute("gen_ai.response.time_to_first_chunk", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiSystemInstructions?.let {
                setAnyValueAttribute("gen_ai.system_instructions", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiToolDefinitions?.let {
                setAnyValueAttribute("gen_ai.tool.definitions", it)
            }
            // Cache token counts are separate attributes from gen_ai.usage.input_tokens. Nothing
            // is summed or checked here, so each count goes out exactly as supplied.
            this@GenAiClientInferenceOperationDetailsEvent.genAiUsageCacheCreationInputTokens?.let {
                setLongAttribute("gen_ai.usage.cache_creation.input_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiUsageCacheReadInputTokens?.let {
                setLongAttribute("gen_ai.usage.cache_read.input_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiUsageInputTokens?.let {
                setLongAttribute("gen_ai.usage.input_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiUsageOutputTokens?.let {
                setLongAttribute("gen_ai.usage.output_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.genAiUsageReasoningOutputTokens?.let {
                // Reasoning tokens get their own attribute. No relation to
                // gen_ai.usage.output_tokens is enforced here.
                setLongAttribute("gen_ai.usage.reasoning.output_tokens", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.serverAddress?.let {
                setStringAttribute("server.address", it)
            }
            this@GenAiClientInferenceOperationDetailsEvent.serverPort?.let {
                setLongAttribute("server.port", it)
            }
            // The caller's extra attributes are applied last, after every property-derived
            // attribute has been set. A null lambda adds nothing.
            attributes?.invoke(this)
        }
    }
}
