/*
 * Declares the predicate that decides, from an instrument's descriptor and its instrumentation
 * scope, whether a view applies.
 */
package io.opentelemetry.kotlin.metrics.view

import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.metrics.instrument.InstrumentDescriptor

/**
 * Decides which instruments a view applies to.
 */
interface InstrumentSelector {
    fun matches(
        descriptor: InstrumentDescriptor,
        instrumentationScopeInfo: InstrumentationScopeInfo,
    ): Boolean
}
