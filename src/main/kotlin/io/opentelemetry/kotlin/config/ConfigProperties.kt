package io.opentelemetry.kotlin.config

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Configuration properties.
 */
@ExperimentalApi
interface ConfigProperties
