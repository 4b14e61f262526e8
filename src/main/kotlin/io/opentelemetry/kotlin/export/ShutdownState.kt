package io.opentelemetry.kotlin.export

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Tells whether a component has been shut down.
 */
@ThreadSafe
@ExperimentalApi
public abstract class ShutdownState {
    public abstract fun isShutdown(): Boolean
}
