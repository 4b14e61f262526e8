package io.opentelemetry.kotlin.attributes

/**
 * Collects what an [AttributesMutator] sets, each value as its [AnyValue]; setting a key again
 * replaces its value.
 */
class AttributesModel : AttributesMutator {
    private val values = LinkedHashMap<String, AnyValue>()

    /**
     * A copy of the attributes set so far, in the order their keys were first set.
     */
    val attributes: Map<String, AnyValue> get() = values.toMap()

    override fun setBooleanAttribute(key: String, value: Boolean) = setAnyValueAttribute(key, AnyValue.BoolValue(value))

    override fun setStringAttribute(key: String, value: String) = setAnyValueAttribute(key, AnyValue.StringValue(value))

    override fun setLongAttribute(key: String, value: Long) = setAnyValueAttribute(key, AnyValue.LongValue(value))

    override fun setDoubleAttribute(key: String, value: Double) = setAnyValueAttribute(key, AnyValue.DoubleValue(value))

    override fun setBooleanListAttribute(key: String, value: List<Boolean>) =
        setAnyValueAttribute(key, AnyValue.ListValue(value.map(AnyValue::BoolValue)))

    override fun setStringListAttribute(key: String, value: List<String>) =
        setAnyValueAttribute(key, AnyValue.ListValue(value.map(AnyValue::StringValue)))

    override fun setLongListAttribute(key: String, value: List<Long>) =
        setAnyValueAttribute(key, AnyValue.ListValue(value.map(AnyValue::LongValue)))

    override fun setDoubleListAttribute(key: String, value: List<Double>) =
        setAnyValueAttribute(key, AnyValue.ListValue(value.map(AnyValue::DoubleValue)))

    override fun setByteArrayAttribute(key: String, value: ByteArray) =
        setAnyValueAttribute(key, AnyValue.BytesValue(value.copyOf()))

    override fun setAnyValueAttribute(key: String, value: AnyValue) {
        values[key] = value
    }
}
