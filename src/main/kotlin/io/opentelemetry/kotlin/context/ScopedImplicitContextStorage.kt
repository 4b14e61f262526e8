package io.opentelemetry.kotlin.context

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * An [ImplicitContextStorage] that is scoped in nature
 */
@ExperimentalApi
interface ScopedImplicitContextStorage : ImplicitContextStorage {
    /**
     * Attaches [context] and returns the resulting [Scope]
     */
    fun attach(context: Context): Scope
}
