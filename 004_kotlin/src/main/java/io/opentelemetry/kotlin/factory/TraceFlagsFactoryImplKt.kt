package io.opentelemetry.kotlin.factory

/**
 * Bit masks in the trace-flags byte: sampled alone gives 1, and sampled plus random gives 3.
 */
private const val SAMPLED_BIT = 1
private const val RANDOM_BIT = 2
