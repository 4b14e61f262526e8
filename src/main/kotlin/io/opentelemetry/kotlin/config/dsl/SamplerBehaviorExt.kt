package io.opentelemetry.kotlin.config.dsl

import io.opentelemetry.kotlin.behavior.SamplerBehavior
import io.opentelemetry.kotlin.tracing.sampling.Sampler

/**
 * Folds this behavior into a sampler, mapping the children of a parent-based behavior first and
 * handing them to [parentBased] in the order they are declared.
 */
fun SamplerBehavior.mapToSampler(
    alwaysOn: () -> Sampler,
    alwaysOff: () -> Sampler,
    parentBased: (Sampler, Sampler, Sampler, Sampler, Sampler) -> Sampler,
): Sampler {
    fun SamplerBehavior.map() = mapToSampler(alwaysOn, alwaysOff, parentBased)
    return when (this) {
        SamplerBehavior.AlwaysOn -> alwaysOn()
        SamplerBehavior.AlwaysOff -> alwaysOff()
        is SamplerBehavior.ParentBased -> parentBased(
            root.map(),
            remoteParentSampled.map(),
            remoteParentNotSampled.map(),
            localParentSampled.map(),
            localParentNotSampled.map(),
        )
    }
}
