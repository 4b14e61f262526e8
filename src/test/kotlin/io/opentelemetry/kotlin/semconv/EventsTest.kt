/*
 * Runs semantic-convention events against a Logger that records each emitted name with the
 * attributes its block yields when applied to a fresh AttributesModel. The tests show the order of
 * writes, where the caller's block runs after the event's own attributes, and cover a null block
 * and the deprecated overload whose block gets the mutator as a parameter.
 */
package io.opentelemetry.kotlin.semconv

import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.attributes.AttributesModel
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.events.AppCrashEvent
import io.opentelemetry.kotlin.semconv.events.ExceptionEvent
import io.opentelemetry.kotlin.semconv.events.RpcMessageEvent
import kotlin.test.Test
import kotlin.test.assertEquals

class EventsTest {

    private class RecordingLogger : Logger {
        val records = mutableListOf<Pair<String, Map<String, AnyValue>>>()

        override fun emit(eventName: String, attributes: AttributesMutator.() -> Unit) {
            // Applying the block to a new model turns the mutator calls into a plain map the
            // checks can compare.
            records += eventName to AttributesModel().apply(attributes).attributes
        }
    }

    @Test
    fun anEventEmitsItsNameItsAttributesThenTheCallers() {
        val logger = RecordingLogger()
        AppCrashEvent(appCrashId = "crash-1", exceptionType = "java.lang.IllegalStateException").emit(logger) {
            // The event has already set exception.type; the caller's block runs later, so its
            // value replaces the event's.
            setStringAttribute("exception.type", "override")
            setLongAttribute("extra", 7)
        }
        val (name, attributes) = logger.records.single()
        assertEquals("app.crash", name)
        assertEquals(
            mapOf(
                "app.crash.id" to AnyValue.StringValue("crash-1"),
                "exception.type" to AnyValue.StringValue("override"),
                "extra" to AnyValue.LongValue(7),
            ),
            attributes,
        )
    }

    @Test
    fun eventsThatNamedTheArgumentNameEmitTheirEventName() {
        val logger = RecordingLogger()
        // A null block adds nothing, so only the event's own attributes are recorded.
        ExceptionEvent(exceptionEscaped = false, exceptionMessage = "boom").emit(logger, null)
        assertEquals(
            "exception" to mapOf(
                "exception.escaped" to AnyValue.BoolValue(false),
                "exception.message" to AnyValue.StringValue("boom"),
            ),
            logger.records.single(),
        )
    }

    /**
     * The emit form below, whose block takes the mutator as it, is deprecated; the suppression
     * keeps its use from warning.
     */
    @Suppress("DEPRECATION")
    @Test
    fun eventsThatTookTheMutatorAsParameterSetTheirAttributes() {
        val logger = RecordingLogger()
        // The block gets the mutator as a parameter, not as its receiver, and its attribute lands
        // after the event's own.
        RpcMessageEvent(rpcMessageId = 3, rpcMessageType = "SENT").emit(logger) { it.setBooleanAttribute("caller", true) }
        assertEquals(
            "rpc.message" to mapOf(
                "rpc.message.id" to AnyValue.LongValue(3),
                "rpc.message.type" to AnyValue.StringValue("SENT"),
                "caller" to AnyValue.BoolValue(true),
            ),
            logger.records.single(),
        )
    }
}
