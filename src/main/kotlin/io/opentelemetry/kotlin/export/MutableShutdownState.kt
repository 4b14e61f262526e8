package io.opentelemetry.kotlin.export

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

@ThreadSafe
@ExperimentalApi
public class MutableShutdownState : ShutdownState() {

    /**
     * Volatile so a shutdown made on one thread is visible to others.
     */
    @Volatile
    private var isShutdown: Boolean = false

    override fun isShutdown(): Boolean = isShutdown

    /**
     * Marks this state as shut down.
     */
    public fun shutdownNow() {
        isShutdown = true
    }

    /**
     * Runs [action] on the first shutdown; later calls return success without running it.
     */
    public inline fun shutdown(
        action: () -> OperationResultCode
    ): OperationResultCode {
        return when {
            // Checked and set under one lock, so concurrent calls run action only once. Set
            // before action runs, so calls made during action return Success, and the state
            // stays shut down if action throws.
            synchronized(this) { isShutdown().also { shutdownNow() } } ->
                OperationResultCode.Success

            else -> action()
        }
    }
}
