package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.tracing.model.TraceFlags

/**
 * Builds [TraceFlags].
 */
@ExperimentalApi
@ThreadSafe
interface TraceFlagsFactory {

    /**
     * Neither sampled nor random.
     */
    val default: TraceFlags
}
