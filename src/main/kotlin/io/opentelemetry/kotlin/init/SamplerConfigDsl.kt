/*
 * Hands out samplers that only record which kind they are. parentBased keeps its five children in
 * argument order.
 */
package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.tracing.sampling.Sampler

/**
 * Receiver of the calls that build samplers.
 */
@ExperimentalApi
class SamplerConfigDsl {
    /**
     * Every call returns the same object, so all always-on samplers are equal.
     */
    fun alwaysOn(): Sampler = AlwaysOnSampler

    fun alwaysOff(): Sampler = AlwaysOffSampler

    fun parentBased(
        root: Sampler,
        remoteParentSampled: Sampler,
        remoteParentNotSampled: Sampler,
        localParentSampled: Sampler,
        localParentNotSampled: Sampler,
    ): Sampler = ParentBasedSampler(
        root,
        remoteParentSampled,
        remoteParentNotSampled,
        localParentSampled,
        localParentNotSampled,
    )

    private data object AlwaysOnSampler : Sampler

    private data object AlwaysOffSampler : Sampler

    /**
     * Data class equality makes two parentBased results with equal children compare equal.
     */
    private data class ParentBasedSampler(
        val root: Sampler,
        val remoteParentSampled: Sampler,
        val remoteParentNotSampled: Sampler,
        val localParentSampled: Sampler,
        val localParentNotSampled: Sampler,
    ) : Sampler
}
