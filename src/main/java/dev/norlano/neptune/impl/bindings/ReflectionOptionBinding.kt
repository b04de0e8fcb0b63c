/*
 * Reads and writes an option's value through a mutable property reference, using config as the
 * receiver only for unbound member references.
 */
package dev.norlano.neptune.impl.bindings

import dev.norlano.neptune.api.options.OptionBinding
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

class ReflectionOptionBinding<T>(
    private val config: Any,
    private val property: KMutableProperty<T>,
) : OptionBinding<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // A bound reference (KMutableProperty0) already carries its receiver, so config is
        // ignored; a member reference (KMutableProperty1) is read on config; any other kind throws
        // IllegalStateException.
        return when (val property = property) {
            is KMutableProperty0 -> property.get()
            is KMutableProperty1<*, *> -> (property as KMutableProperty1<Any, T>).get(config)
            else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(value: T) {
        // Same dispatch as get: writes value through the bound reference or onto config.
        when (val property = property) {
            is KMutableProperty0 -> property.set(value)
            is KMutableProperty1<*, *> -> (property as KMutableProperty1<Any, T>).set(config, value)
            else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
        }
    }

    override val isDisabled: Boolean
        get() = false
}
