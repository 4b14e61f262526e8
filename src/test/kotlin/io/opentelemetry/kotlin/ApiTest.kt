/*
 * Checks shared API pieces by their results: AnyValue equality, hashing and printing, EnvVarReader
 * parsing and its null fallbacks, the run-once shutdown of MutableShutdownState, the nanosecond
 * clock, and the default attributes processor of a View. Each test builds its own input, so none
 * depends on another.
 */
package io.opentelemetry.kotlin

import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.attributes.AttributesModel
import io.opentelemetry.kotlin.config.envar.EnvVarReader
import io.opentelemetry.kotlin.export.MutableShutdownState
import io.opentelemetry.kotlin.export.OperationResultCode
import io.opentelemetry.kotlin.metrics.instrument.InstrumentDescriptor
import io.opentelemetry.kotlin.metrics.view.AttributesProcessor
import io.opentelemetry.kotlin.metrics.view.InstrumentSelector
import io.opentelemetry.kotlin.metrics.view.View
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class ApiTest {

    @Test
    fun anyValuesCompareHashAndPrintByContent() {
        // Two separately built trees with equal content, so the checks below compare by content at
        // every level and not by identity.
        val nested = AnyValue.MapValue(mapOf("k" to AnyValue.ListValue(listOf(AnyValue.LongValue(1), AnyValue.NullValue))))
        val same = AnyValue.MapValue(mapOf("k" to AnyValue.ListValue(listOf(AnyValue.LongValue(1), AnyValue.NullValue))))
        assertEquals(nested, same)
        assertEquals(nested.hashCode(), same.hashCode())
        assertEquals("MapValue(values={k=ListValue(values=[LongValue(value=1), NullValue])})", nested.toString())
        // Equal numbers of different kinds stay unequal: a LongValue of 1 never equals a
        // DoubleValue of 1.0.
        assertNotEquals<AnyValue>(AnyValue.LongValue(1), AnyValue.DoubleValue(1.0))
    }

    @Test
    fun bytesCompareByContentAndPrintOnlyTheirSize() {
        val bytes = AnyValue.BytesValue(byteArrayOf(1, 2, 3))
        assertEquals(bytes, AnyValue.BytesValue(byteArrayOf(1, 2, 3)))
        assertEquals(bytes.hashCode(), AnyValue.BytesValue(byteArrayOf(1, 2, 3)).hashCode())
        assertNotEquals(bytes, AnyValue.BytesValue(byteArrayOf(1, 2, 4)))
        // The printed form gives only the byte count, here 3, and never the bytes themselves.
        assertEquals("BytesValue(size=3)", bytes.toString())
    }

    @Test
    fun envVarReaderReadsTextAndNumbers() {
        val env = mapOf("TEXT" to "abc", "NUMBER" to "42")
        // The lookup is a plain map, so any name not in it reads as unset.
        val reader = EnvVarReader { env[it] }
        assertEquals("abc", reader.readString("TEXT"))
        assertEquals(42, reader.readInt("NUMBER"))
        // Text that is not a number gives null from readInt instead of an exception.
        assertNull(reader.readInt("TEXT"))
        assertNull(reader.readString("UNSET"))
    }

    @Test
    fun envVarReaderTreatsAThrowingLookupAsUnset() {
        // Every lookup throws, and both readers turn that into null instead of letting the
        // exception out.
        val reader = EnvVarReader { throw SecurityException("denied") }
        assertNull(reader.readString("ANY"))
        assertNull(reader.readInt("ANY"))
    }

    @Test
    fun shutdownRunsItsActionOnce() {
        val state = MutableShutdownState()
        var runs = 0
        assertEquals(OperationResultCode.Failure, state.shutdown { runs++; OperationResultCode.Failure })
        assertTrue(state.isShutdown())
        // The second call returns Success without running its block, even though the first
        // returned Failure; runs stays at 1.
        assertEquals(OperationResultCode.Success, state.shutdown { runs++; OperationResultCode.Failure })
        assertEquals(1, runs)

        // shutdownNow marks the state as shut down with no action, so error() in the later block
        // would throw if it ran.
        val now = MutableShutdownState().apply { shutdownNow() }
        assertEquals(OperationResultCode.Success, now.shutdown { error("not run after shutdownNow") })
    }

    @Test
    fun clockReadsNanoseconds() {
        val before = System.currentTimeMillis()
        val nanos = getCurrentTimeNanos()
        val after = System.currentTimeMillis()
        // Millisecond readings are scaled to nanoseconds to bound the clock; a before of 1_000 ms
        // gives a lower bound of 1_000_000_000 ns.
        assertTrue(nanos in before * 1_000_000..after * 1_000_000)
    }

    @Test
    fun viewsHandTheirAttributesBackThroughTheNoopProcessor() {
        // Matches every instrument, so the view applies whatever it selects.
        val selector = object : InstrumentSelector {
            override fun matches(descriptor: InstrumentDescriptor, instrumentationScopeInfo: InstrumentationScopeInfo) = true
        }
        val view = View(selector, name = "renamed")
        val model = AttributesModel().apply { setStringAttribute("k", "v") }
        assertSame(AttributesProcessor.Noop, view.attributesProcessor)
        // With no processor given, the view holds Noop, which hands back the very model it was
        // passed.
        assertSame(model, view.attributesProcessor.process(model))
    }
}
