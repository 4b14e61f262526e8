package io.opentelemetry.kotlin.attributes

/**
 * A type-safe container for storing structured attribute values.
 */
sealed class AnyValue {
    /**
     * Represents a null value.
     */
    object NullValue : AnyValue() {
        /**
         * A singleton, so the default identity equality already matches every null value.
         */
        override fun toString(): String = "NullValue"
    }

    /**
     * Represents a string value.
     *
     * @property value The string stored in this container.
     */
    class StringValue(val value: String) : AnyValue() {
        /**
         * Equality compares the wrapped value, not identity, so two containers built separately
         * from the same string are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringValue) return false

            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        /**
         * Example output: StringValue(value=abc), with the string printed as it is.
         */
        override fun toString(): String {
            return "StringValue(value=$value)"
        }
    }

    /**
     * Represents a boolean value.
     *
     * @property value The boolean stored in this container.
     */
    class BoolValue(val value: Boolean) : AnyValue() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoolValue) return false

            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String {
            return "BoolValue(value=$value)"
        }
    }

    /**
     * Represents a long value.
     *
     * @property value The number stored in this container.
     */
    class LongValue(val value: Long) : AnyValue() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LongValue) return false

            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String {
            return "LongValue(value=$value)"
        }
    }

    /**
     * Represents a double value.
     *
     * @property value The number stored in this container.
     */
    class DoubleValue(val value: Double) : AnyValue() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DoubleValue) return false

            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String {
            return "DoubleValue(value=$value)"
        }
    }

    /**
     * Represents an array of bytes.
     *
     * @property value The byte array stored in this container.
     */
    class BytesValue(val value: ByteArray) : AnyValue() {
        /**
         * ByteArray equality is by reference, so contents are compared instead, and hashCode below
         * hashes the contents to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BytesValue) return false

            return value.contentEquals(other.value)
        }

        override fun hashCode(): Int = value.contentHashCode()

        /**
         * Prints only the length, e.g. BytesValue(size=3) for three bytes, never the bytes
         * themselves.
         */
        override fun toString(): String {
            return "BytesValue(size=${value.size})"
        }
    }

    /**
     * Represents a list of AnyValue objects.
     *
     * @property values The list of AnyValue objects stored in this container.
     */
    class ListValue(val values: List<AnyValue>) : AnyValue() {
        /**
         * List equality is element-wise and order-sensitive, so nested values compare through
         * their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListValue) return false

            return values == other.values
        }

        override fun hashCode(): Int = values.hashCode()

        override fun toString(): String {
            return "ListValue(values=$values)"
        }
    }

    /**
     * Represents a map from strings to AnyValue objects.
     *
     * @property values The map of strings to AnyValue objects stored in this container.
     */
    class MapValue(val values: Map<String, AnyValue>) : AnyValue() {
        /**
         * Map equality ignores entry order and recurses into each nested AnyValue equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapValue) return false

            return values == other.values
        }

        override fun hashCode(): Int = values.hashCode()

        override fun toString(): String {
            return "MapValue(values=$values)"
        }
    }
}
