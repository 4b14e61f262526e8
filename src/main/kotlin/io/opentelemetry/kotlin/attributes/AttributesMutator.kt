package io.opentelemetry.kotlin.attributes

import io.opentelemetry.kotlin.ThreadSafe

/**
 * A mutator interface for setting attributes.
 */
@ThreadSafe
interface AttributesMutator {
    /**
     * Set a boolean attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setBooleanAttribute(key: String, value: Boolean)

    /**
     * Set a string attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setStringAttribute(key: String, value: String)

    /**
     * Set a long attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setLongAttribute(key: String, value: Long)

    /**
     * Set a double attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setDoubleAttribute(key: String, value: Double)

    /**
     * Set a boolean list attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setBooleanListAttribute(key: String, value: List<Boolean>)

    /**
     * Set a string list attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setStringListAttribute(key: String, value: List<String>)

    /**
     * Set a long list attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setLongListAttribute(key: String, value: List<Long>)

    /**
     * Set a double list attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setDoubleListAttribute(key: String, value: List<Double>)

    /**
     * Set a bytes attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setByteArrayAttribute(key: String, value: ByteArray)

    /**
     * Set an AnyValue attribute.
     *
     * @param key The key of the attribute to set.
     * @param value The value to set.
     */
    @ThreadSafe
    fun setAnyValueAttribute(key: String, value: AnyValue)
}
