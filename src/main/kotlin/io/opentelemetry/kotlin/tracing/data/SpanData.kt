package io.opentelemetry.kotlin.tracing.data

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.SpanKind

/**
 * A finished span as it is exported. [parent] is an invalid span context for a root span;
 * timestamps are nanoseconds since the epoch.
 */
@ExperimentalApi
data class SpanData(
    val spanContext: SpanContext,
    val parent: SpanContext,
    override val name: String,
    val spanKind: SpanKind,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val attributes: Map<String, AnyValue>,
    override val status: StatusData,
    val resource: Resource,
    val instrumentationScopeInfo: InstrumentationScopeInfo,
) : SpanSchema
