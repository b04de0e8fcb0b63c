/*
 * Binding for Unit-valued options: reads return Unit, writes do nothing, never disabled.
 */
package dev.norlano.neptune.impl.bindings

import dev.norlano.neptune.api.options.OptionBinding

object EmptyOptionBinding : OptionBinding<Unit> {
    override fun get() { }

    override fun set(value: Unit) { }

    override val isDisabled: Boolean
        get() = false
}
