/*
 * Option values where null means unset. For example, BoolParam() answers false to isTrue but true
 * to isTrueOrUndefined, and get then returns the default it is passed.
 */
package params

/** An option's value, undefined when [value] is null. */
open class Param<T : Any>(@JvmField val value: T?) {
    fun hasValue() = value != null

    fun get(defaultValue: T?): T? = value ?: defaultValue
}

class BoolParam(value: Boolean? = null) : Param<Boolean>(value) {
    fun isTrue() = value == true

    fun isTrueOrUndefined() = value != false
}

class TextParam(value: String? = null) : Param<String>(value)

class NumberParam(value: Int? = null) : Param<Int>(value)

class FractionParam(value: Double? = null) : Param<Double>(value)
