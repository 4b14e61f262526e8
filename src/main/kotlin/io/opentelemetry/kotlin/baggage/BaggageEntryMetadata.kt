package io.opentelemetry.kotlin.baggage

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Implementations must return a value that is a valid RFC 7230 HTTP header value; any further
 * format depends on the propagator.
 */
@ExperimentalApi
/**
 * Propagation serialization format for metadata associated with baggage.
 *
 * Formatting of this value is propagator specific; W3C baggage, for example, will propagate object properties with
 * the following format: `baggage-line = name-values-pairs [OWS] ";" [OWS] name-values-pairs`.
 */
interface BaggageEntryMetadata {
    /**
     * The return string serialization MUST be a valid HTTP header value as defined by RFC7230.
     *
     * @return the string serialization
     */
    val value: String
}
