package io.opentelemetry.kotlin

/**
 * Marks a type or member that may be used from several threads at once.
 */
@MustBeDocumented
annotation class ThreadSafe
