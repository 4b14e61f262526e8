package io.opentelemetry.kotlin.behavior

/**
 * Which sampler to build, as a tree that mapToSampler folds into samplers.
 */
sealed interface SamplerBehavior {
    data object AlwaysOn : SamplerBehavior

    data object AlwaysOff : SamplerBehavior

    /**
     * Follows the parent's decision, or [root] for a span with no parent.
     */
    data class ParentBased(
        val root: SamplerBehavior,
        val remoteParentSampled: SamplerBehavior,
        val remoteParentNotSampled: SamplerBehavior,
        val localParentSampled: SamplerBehavior,
        val localParentNotSampled: SamplerBehavior,
    ) : SamplerBehavior
}
