/*
 * Packs the sampled and random flags into one int and reads each flag back by masking its bit.
 */
package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.TraceFlags

/**
 * Bit masks in the trace-flags byte: sampled alone gives 1, and sampled plus random gives 3.
 */
private const val SAMPLED_BIT = 1
private const val RANDOM_BIT = 2

internal class TraceFlagsFactoryImpl : TraceFlagsFactory {

    override val default: TraceFlags = create(isSampled = false, isRandom = false)

    fun create(isSampled: Boolean, isRandom: Boolean): TraceFlags =
        TraceFlagsImpl((if (isSampled) SAMPLED_BIT else 0) or (if (isRandom) RANDOM_BIT else 0))

    private class TraceFlagsImpl(private val flags: Int) : TraceFlags {
        // Reads as (flags and SAMPLED_BIT) != 0. With flags 2, isSampled is false and isRandom is
        // true.
        override val isSampled: Boolean get() = flags and SAMPLED_BIT != 0
        override val isRandom: Boolean get() = flags and RANDOM_BIT != 0
    }
}
