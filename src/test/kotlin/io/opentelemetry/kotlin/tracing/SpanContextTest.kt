/*
 * Builds span contexts from hex strings and from bytes through both forwarder packages, then
 * checks ids, flags, remoteness and trace state. Malformed or all-zero ids give an invalid
 * context, and a throwing action gives the one shared invalid context. The trace state tests show
 * that put and remove return new states and leave the old one as it was.
 */
package io.opentelemetry.kotlin.tracing

import io.opentelemetry.kotlin.factory.buildTraceState
import io.opentelemetry.kotlin.tracing.contextimpl.createInvalidSpanContext
import io.opentelemetry.kotlin.tracing.contextimpl.createSpanContext
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import io.opentelemetry.kotlin.tracing.implementation.createInvalidSpanContext as invalidFromImplementation
import io.opentelemetry.kotlin.tracing.implementation.createSpanContext as createFromImplementation

private const val TRACE_ID = "4bf92f3577b34da6a3ce929d0e0e4736"
private const val SPAN_ID = "00f067aa0ba902b7"

class SpanContextTest {

    @Test
    fun buildsAValidContextWithFlagsAndTraceState() {
        val context = createSpanContext(TRACE_ID, SPAN_ID) {
            isSampled = true
            isRemote = true
            traceState { put("vendor", "x") }
        }
        assertTrue(context.isValid)
        assertEquals(TRACE_ID, context.traceId)
        assertEquals(SPAN_ID, context.spanId)
        assertEquals(16, context.traceIdBytes.size)
        // The eight bytes of the sixteen-hex-digit span id, in order, as signed Kotlin bytes.
        assertContentEquals(byteArrayOf(0, -16, 103, -86, 11, -87, 2, -73), context.spanIdBytes)
        assertTrue(context.traceFlags.isSampled)
        assertFalse(context.traceFlags.isRandom)
        assertTrue(context.isRemote)
        assertEquals(mapOf("vendor" to "x"), context.traceState.asMap())

        // Round trip through the byte overload: the action sets only isRandom, so sampled and
        // remote are false and the trace state starts empty.
        val fromBytes = createFromImplementation(context.traceIdBytes, context.spanIdBytes) { isRandom = true }
        assertTrue(fromBytes.isValid)
        assertEquals(TRACE_ID, fromBytes.traceId)
        assertEquals(SPAN_ID, fromBytes.spanId)
        assertTrue(fromBytes.traceFlags.isRandom)
        assertFalse(fromBytes.traceFlags.isSampled)
        assertFalse(fromBytes.isRemote)
        assertTrue(fromBytes.traceState.asMap().isEmpty())
    }

    @Test
    fun idsOfTheWrongLengthNotHexOrAllZerosAreInvalid() {
        // In order: trace id too short, span id too long, a non-hex digit, uppercase hex, an
        // all-zero trace id and an all-zero span id.
        listOf(
            TRACE_ID.drop(2) to SPAN_ID,
            TRACE_ID to SPAN_ID + "00",
            TRACE_ID.replaceFirst('4', 'g') to SPAN_ID,
            TRACE_ID.uppercase() to SPAN_ID,
            "0".repeat(32) to SPAN_ID,
            TRACE_ID to "0".repeat(16),
        ).forEach { (traceId, spanId) ->
            assertFalse(createSpanContext(traceId, spanId).isValid, "$traceId/$spanId")
        }
        // A 15-byte trace id is one byte short of the 16 required.
        assertFalse(createSpanContext(ByteArray(15) { 1 }, ByteArray(8) { 1 }).isValid)
        // Right length but all zero, which is invalid like the all-zero hex id.
        assertFalse(createSpanContext(ByteArray(16), ByteArray(8) { 1 }).isValid)
    }

    @Test
    fun aThrowingActionGivesTheInvalidContext() {
        // The action throws, and the factory returns its shared invalid context instead of letting
        // the exception out.
        val context = createFromImplementation(TRACE_ID, SPAN_ID) { error("boom") }
        assertSame(createInvalidSpanContext(), context)
        // Both packages hand out the same instance.
        assertSame(invalidFromImplementation(), context)
        assertFalse(context.isValid)
        assertEquals("0".repeat(32), context.traceId)
        assertContentEquals(ByteArray(8), context.spanIdBytes)
    }

    @Test
    fun traceStateDslPutsReplacesAndRemoves() {
        val state = buildTraceState {
            put("a", "1")
            put("b", "2")
            put("a", "3")
        }
        // Putting a again replaces its value, so two keys remain.
        assertEquals(listOf("a" to "3", "b" to "2"), state.asMap().toList())
        assertEquals("3", state.get("a"))

        val put = state.put("c", "4")
        // A new key goes to the front: c, then a and b.
        assertEquals(listOf("c", "a", "b"), put.asMap().keys.toList())
        // put returned a new state; the one it was called on has no c.
        assertNull(state.get("c"))

        val removed = put.remove("a")
        assertEquals(mapOf("c" to "4", "b" to "2"), removed.asMap())
        // remove also returns a new state and leaves a in put.
        assertEquals("3", put.get("a"))
        // Removing a key that is not there returns the same instance.
        assertSame(removed, removed.remove("missing"))
    }

    @Test
    fun eachTraceStateCallReplacesTheLastOne() {
        val context = createSpanContext(TRACE_ID, SPAN_ID) {
            traceState { put("first", "1") }
            traceState { put("second", "2") }
        }
        // Each traceState block starts a new state that replaces the last, so first is gone.
        assertEquals(mapOf("second" to "2"), context.traceState.asMap())
    }
}
