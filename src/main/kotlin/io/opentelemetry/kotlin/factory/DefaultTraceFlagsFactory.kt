/*
 * Routes trace flag creation, whether delegated or through its own create method, to one shared
 * instance.
 */
package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.TraceFlags

internal object DefaultTraceFlagsFactory : TraceFlagsFactory by impl {
    fun create(isSampled: Boolean, isRandom: Boolean): TraceFlags {
        return impl.create(isSampled, isRandom)
    }
}

internal val impl = TraceFlagsFactoryImpl()
