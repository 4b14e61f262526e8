package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.tracing.model.TraceState

/**
 * Builds [TraceState].
 */
@ExperimentalApi
@ThreadSafe
interface TraceStateFactory {

    /**
     * A trace state with no entries.
     */
    val default: TraceState
}
