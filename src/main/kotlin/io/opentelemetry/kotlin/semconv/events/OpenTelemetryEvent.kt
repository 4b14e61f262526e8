package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger

/**
 * A semantic-convention event, emitted as one log record.
 */
interface OpenTelemetryEvent {
  /**
   * Emits the event through [logger]: its name, its own attributes, then [attributes].
   */
  fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?)
}
