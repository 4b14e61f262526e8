package io.opentelemetry.kotlin.context

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Holds the current [Context] without it being passed around explicitly.
 */
@ExperimentalApi
interface ImplicitContextStorage
