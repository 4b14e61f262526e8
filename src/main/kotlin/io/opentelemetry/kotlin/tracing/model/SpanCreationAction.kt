package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.tracing.TracingDsl

/**
 * Interface for Span creation actions - the set of actions that can be performed as Span is created
 * which can only be performed as Span is created.
 */
@ExperimentalApi
@TracingDsl
interface SpanCreationAction :
    AttributesMutator,
    SpanLinkCreator,
    SpanEventCreator
