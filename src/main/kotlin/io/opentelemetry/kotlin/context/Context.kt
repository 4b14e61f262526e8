/*
 * Typed key/value context whose set and store methods hand back a Context, plus span and baggage
 * shortcuts and attach, which yields a Scope.
 */
package io.opentelemetry.kotlin.context

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.baggage.Baggage
import io.opentelemetry.kotlin.tracing.model.Span

@ExperimentalApi
@ThreadSafe
interface Context {

    /**
     * Callers must use the returned Context; value may be null.
     */
    @ThreadSafe
    operator fun <T> set(key: ContextKey<T>, value: T?): Context

    @ThreadSafe
    operator fun <T> get(key: ContextKey<T>): T?

    @ThreadSafe
    fun attach(): Scope

    @ThreadSafe
    fun storeSpan(span: Span): Context

    @ThreadSafe
    fun extractSpan(): Span

    @ThreadSafe
    fun storeBaggage(baggage: Baggage): Context

    @ThreadSafe
    fun extractBaggage(): Baggage

    @ThreadSafe
    fun clearBaggage(): Context
}
