package io.opentelemetry.kotlin.logging

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Hands out loggers.
 */
@ExperimentalApi
interface LoggerProvider
