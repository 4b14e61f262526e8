package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

@Deprecated(
    message = "Moved to the [OpenTelemetry GenAI semantic conventions repository](https://github.com/open-telemetry/semantic-conventions-genai)."
)
/**
 * Each non-null property becomes one attribute on the "gen_ai.evaluation.result" log record. Null
 * properties are left out, not written as empty values.
 */
@ExperimentalApi
@IncubatingApi
class GenAiEvaluationResultEvent(
    /** Error type if the evaluation failed. */
    val errorType: String? = null,
    /** A free-form explanation for the assigned score provided by the evaluator. */
    val genAiEvaluationExplanation: String? = null,
    /**
     * The name of the evaluation metric used for the GenAI response. Common metric names are, for
     * example, `bleu` or `toxicity`.
     */
    val genAiEvaluationName: String,
    /**
     * Human readable label for evaluation. Commonly used labels include: `relevant`, `irrelevant`,
     * `pass`, `fail`, `positive`, `negative` etc.
     */
    val genAiEvaluationScoreLabel: String? = null,
    /** The evaluation score returned by the evaluator. */
    val genAiEvaluationScoreValue: Double? = null,
    /** The unique identifier for the completion. */
    val genAiResponseId: String? = null,
) : OpenTelemetryEvent {
    public override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?
    ): Unit =
        logger.emit(eventName = "gen_ai.evaluation.result") {
            errorType?.let { setStringAttribute("error.type", it) }
            genAiEvaluationExplanation?.let { setStringAttribute("gen_ai.evaluation.explanation", it) }
            // This is set unconditionally because genAiEvaluationName is the only non-nullable
            // property, so every emitted record carries it.
            setStringAttribute("gen_ai.evaluation.name", genAiEvaluationName)
            genAiEvaluationScoreLabel?.let { setStringAttribute("gen_ai.evaluation.score.label", it) }
            // The score is kept numeric as a double attribute, e.g. 0.85 rather than the string
            // "0.85".
            genAiEvaluationScoreValue?.let { setDoubleAttribute("gen_ai.evaluation.score.value", it) }
            genAiResponseId?.let { setStringAttribute("gen_ai.response.id", it) }
            // The caller's block runs after the event's own keys are set. A null block adds
            // nothing.
            attributes?.invoke(this)
        }
}
