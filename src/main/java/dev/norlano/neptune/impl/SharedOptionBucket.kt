/*
 * Stores at most one option per shared key, so options can be looked up by their shared key.
 */
package dev.norlano.neptune.impl

import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.api.requirement.NeptuneSharedOption

class SharedOptionBucket {
    private val options: MutableMap<NeptuneSharedOption<*>, NeptuneOption<*>> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(id: NeptuneSharedOption<T>): NeptuneOption<T>? {
        // The unchecked cast relies on set pairing each key only with an option of the same type;
        // unknown keys yield null.
        return options[id] as NeptuneOption<T>?
    }

    operator fun <T> set(id: NeptuneSharedOption<T>, value: NeptuneOption<T>) {
        // Replaces any option already stored under this key.
        options[id] = value
    }

    operator fun contains(id: NeptuneSharedOption<*>): Boolean {
        return id in options
    }
}
