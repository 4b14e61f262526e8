/*
 * Returns wall-clock time in nanoseconds, derived from millisecond system time.
 */
package io.opentelemetry.kotlin

fun getCurrentTimeNanos(): Long {
    // Keeps only millisecond precision: 1 ms becomes 1_000_000 ns.
    return System.currentTimeMillis() * 1_000_000
}
