/*
 * Supplies option bindings that read and write a config object's mutable property through Kotlin
 * reflection.
 */
package dev.norlano.neptune.impl

import dev.norlano.neptune.api.PropertyInterface
import dev.norlano.neptune.api.options.OptionBinding
import dev.norlano.neptune.impl.bindings.ReflectionOptionBinding
import kotlin.reflect.KMutableProperty

object ReflectionPropertyInterface : PropertyInterface {
    override fun <T> createBinding(config: Any, property: KMutableProperty<T>): OptionBinding<T> {
        // Each call returns a new binding.
        return ReflectionOptionBinding(config, property)
    }
}
