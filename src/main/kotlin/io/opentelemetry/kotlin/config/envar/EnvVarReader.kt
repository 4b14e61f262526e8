/*
 * Wraps a supplied lookup function to read environment variables as strings or integers, returning
 * null when the variable is unset, the lookup throws, or the text is not a valid integer.
 */
package io.opentelemetry.kotlin.config.envar

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Reads environment variables.
 */
@ExperimentalApi
public class EnvVarReader(private val getEnvVar: (name: String) -> String?) {

    /**
     * Reads an environment variable as a string.
     */
    public fun readString(name: String): String? {
        // A lookup that throws is reported as null, the same as an unset variable, so readInt also
        // returns null rather than propagating the exception.
        return runCatching {
            getEnvVar(name)
        }.getOrNull()
    }

    /**
     * Reads an environment variable as an integer.
     */
    public fun readInt(name: String): Int? = readString(name)?.toIntOrNull()
}
