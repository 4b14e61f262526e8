package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event is used to track the evaluation of a feature flag. The event captures when a decision has been made about which state of a feature flag to deliver to a caller.
 */
@ExperimentalApi
@IncubatingApi
public class FeatureFlagEvaluationEvent(
  /**
   * The attribute indicates that an error occurred during feature flag evaluation.
   */
  public val errorType: String? = null,
  /**
   * A unique identifier for the evaluation context. For example, a session ID or user ID.
   */
  public val featureFlagContextId: String? = null,
  /**
   * Human-readable message providing more detail about an error that occurred during feature flag evaluation
   */
  public val featureFlagErrorMessage: String? = null,
  /**
   * The unique key of the feature flag
   */
  public val featureFlagKey: String,
  /**
   * Identifies the feature flag provider of the feature flag.
   */
  public val featureFlagProviderName: String? = null,
  /**
   * The reason describing how the feature flag value was determined.
   */
  public val featureFlagResultReason: String? = null,
  /**
   * The evaluated value of the feature flag.
   */
  public val featureFlagResultValue: AnyValue? = null,
  /**
   * The evaluated variant selected using the evaluation context.
   */
  public val featureFlagResultVariant: String? = null,
  /**
   * The identifier of the flag set the feature flag belongs to.
   */
  public val featureFlagSetId: String? = null,
  /**
   * A semantic identifier for a version of a feature flag configuration.
   */
  public val featureFlagVersion: String? = null,
) : OpenTelemetryEvent {
  /**
   * Each optional field is written only when non-null, so a missing value leaves its key out
   * instead of recording an empty one. featureFlagKey is the only attribute always set.
   * featureFlagResultValue goes through setAnyValueAttribute so that non-string values keep their
   * type.
   */
  override fun emit(logger: Logger, attributes: ((AttributesMutator) -> Unit)?) {
    // The event name and attribute keys are fixed semantic-convention strings. The caller's
    // lambda, when given, runs last on the same mutator, after every event field has been written.
    logger.emit(
      eventName = "feature_flag.evaluation",
      attributes = {
        errorType?.run { setStringAttribute("error.type", this) }
        featureFlagContextId?.run { setStringAttribute("feature_flag.context.id", this) }
        featureFlagErrorMessage?.run { setStringAttribute("feature_flag.error.message", this) }
        setStringAttribute("feature_flag.key", featureFlagKey)
        featureFlagProviderName?.run { setStringAttribute("feature_flag.provider.name", this) }
        featureFlagResultReason?.run { setStringAttribute("feature_flag.result.reason", this) }
        featureFlagResultValue?.run { setAnyValueAttribute("feature_flag.result.value", this) }
        featureFlagResultVariant?.run { setStringAttribute("feature_flag.result.variant", this) }
        featureFlagSetId?.run { setStringAttribute("feature_flag.set.id", this) }
        featureFlagVersion?.run { setStringAttribute("feature_flag.version", this) }
        attributes?.invoke(this)
      }
    )
  }
}
