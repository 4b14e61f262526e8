package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Read-only flags of a span context; sampled and random are exposed only as booleans, with no
 * setters.
 */
@ThreadSafe
@ExperimentalApi
interface TraceFlags {
    /**
     * Returns `true` if the {@code TRACE_FLAGS} indicates the {@code Trace} is sampled else `false`.
     *
     * @return `true` if the {@code TRACE_FLAGS} indicates the {@code Trace} is sampled else `false`.
     */
    @ThreadSafe
    val isSampled: Boolean

    /**
     * Returns `true` if the `rand` field is true, else `false`
     * @return `true` if the `rand` field is true, else `false`
     */
    @ThreadSafe
    val isRandom: Boolean
}
