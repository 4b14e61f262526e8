package io.opentelemetry.kotlin.logging.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.tracing.model.SpanContext

/**
 * An emitted log record as it is exported. [spanContext] is the span it was emitted in, or an
 * invalid span context; timestamps are nanoseconds since the epoch.
 */
@ExperimentalApi
data class ReadableLogRecord(
    val timestamp: Long,
    val observedTimestamp: Long,
    val eventName: String?,
    val attributes: Map<String, AnyValue>,
    val spanContext: SpanContext,
    val resource: Resource,
    val instrumentationScopeInfo: InstrumentationScopeInfo,
)
