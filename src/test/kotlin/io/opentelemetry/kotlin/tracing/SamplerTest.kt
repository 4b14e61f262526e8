/*
 * Checks that toSampler folds SamplerBehavior values into the samplers of SamplerConfigDsl, equal
 * to building them by hand. ParentBased arguments map position by position and nest recursively,
 * so the check fails if two of them swap.
 */
package io.opentelemetry.kotlin.tracing

import io.opentelemetry.kotlin.behavior.SamplerBehavior.AlwaysOff
import io.opentelemetry.kotlin.behavior.SamplerBehavior.AlwaysOn
import io.opentelemetry.kotlin.behavior.SamplerBehavior.ParentBased
import io.opentelemetry.kotlin.init.SamplerConfigDsl
import io.opentelemetry.kotlin.tracing.sampling.toSampler
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class SamplerTest {

    @Test
    fun behaviorsFoldIntoSamplersWithParentBasedArgumentsInOrder() {
        val dsl = SamplerConfigDsl()
        assertEquals(dsl.alwaysOn(), dsl.toSampler(AlwaysOn))
        assertEquals(dsl.alwaysOff(), dsl.toSampler(AlwaysOff))

        val nested = ParentBased(AlwaysOff, AlwaysOn, AlwaysOn, AlwaysOn, AlwaysOn)
        // The nested ParentBased sits in the third place and is folded in turn.
        val sampler = dsl.toSampler(ParentBased(AlwaysOn, AlwaysOff, nested, AlwaysOn, AlwaysOff))
        val on = dsl.alwaysOn()
        val off = dsl.alwaysOff()
        assertEquals(dsl.parentBased(on, off, dsl.parentBased(off, on, on, on, on), on, off), sampler)
        // The last two arguments are swapped, so an equal result would mean the order was lost.
        assertNotEquals(dsl.parentBased(on, off, dsl.parentBased(off, on, on, on, on), off, on), sampler)
    }
}
