/*
 * Turns a config object and one of its mutable properties into an OptionBinding.
 * NeptuneCategoryContext uses it for property-based options, and reflection() returns the
 * ReflectionPropertyInterface singleton.
 */
package dev.norlano.neptune.api

import dev.norlano.neptune.api.options.OptionBinding
import dev.norlano.neptune.impl.ReflectionPropertyInterface
import kotlin.reflect.KMutableProperty

public interface PropertyInterface {

    public fun <T> createBinding(config: Any, property: KMutableProperty<T>): OptionBinding<T>

    public companion object {
        /**
         * Utilize Kotlin's reflection [KMutableProperty] for property-based controls.
         */
        public fun reflection(): PropertyInterface {
            return ReflectionPropertyInterface
        }
    }

}
