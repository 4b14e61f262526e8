package io.opentelemetry.kotlin.factory

/**
 * This single instance backs DefaultTraceFlagsFactory.
 */
internal val impl = TraceFlagsFactoryImpl()
