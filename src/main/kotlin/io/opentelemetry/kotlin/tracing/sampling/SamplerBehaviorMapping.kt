/*
 * Turns a SamplerBehavior into a Sampler: mapToSampler picks a case, and the matching builder on
 * the SamplerConfigDsl receiver produces the sampler for it.
 */
package io.opentelemetry.kotlin.tracing.sampling

import io.opentelemetry.kotlin.behavior.SamplerBehavior
import io.opentelemetry.kotlin.config.dsl.mapToSampler
import io.opentelemetry.kotlin.init.SamplerConfigDsl

/**
 * Each lambda runs on this DSL receiver. The five parent-based samplers are passed by position, so
 * their order must match both the mapToSampler lambda parameters and parentBased.
 */
public fun SamplerConfigDsl.toSampler(
    behavior: SamplerBehavior,
): Sampler =
    behavior.mapToSampler(
        alwaysOn = { alwaysOn() },
        alwaysOff = { alwaysOff() },
        parentBased = { root: Sampler,
                        remoteParentSampled: Sampler,
                        remoteParentNotSampled: Sampler,
                        localParentSampled: Sampler,
                        localParentNotSampled: Sampler ->
            parentBased(
                root,
                remoteParentSampled,
                remoteParentNotSampled,
                localParentSampled,
                localParentNotSampled,
            )
        },
    )
