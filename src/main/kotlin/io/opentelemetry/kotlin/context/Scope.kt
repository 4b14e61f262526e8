/*
 * Handle from Context.attach; detach reports its outcome as a Boolean.
 */
package io.opentelemetry.kotlin.context

import io.opentelemetry.kotlin.ExperimentalApi

@ExperimentalApi
interface Scope {
    fun detach(): Boolean
}
