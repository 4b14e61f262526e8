/*
 * Typed key; T fixes the value type Context.set and get accept.
 */
package io.opentelemetry.kotlin.context

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

@ExperimentalApi
@ThreadSafe
interface ContextKey<T>
