package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Builds contexts.
 */
@ExperimentalApi
interface ContextFactory
