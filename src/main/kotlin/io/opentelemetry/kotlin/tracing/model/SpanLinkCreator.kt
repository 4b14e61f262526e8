package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.attributes.AttributesMutator

/**
 * Shared by Span and SpanCreationAction; the attributes block is optional and defaults to null.
 */
@ExperimentalApi
@ThreadSafe
interface SpanLinkCreator {
    /**
     * Add a link to this span.
     *
     * @param spanContext the context of the linked [Span].
     * @param attributes initializes attributes on the link.
     */
    fun addLink(
        spanContext: SpanContext,
        attributes: ((AttributesMutator) -> Unit)? = null
    )
}
