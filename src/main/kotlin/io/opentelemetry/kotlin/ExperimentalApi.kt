package io.opentelemetry.kotlin

/**
 * Marks API that may still change in a later release.
 */
@MustBeDocumented
annotation class ExperimentalApi
