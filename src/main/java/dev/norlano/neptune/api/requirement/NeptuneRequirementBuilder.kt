package dev.norlano.neptune.api.requirement

import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.impl.context.NeptuneContext
import java.util.function.BooleanSupplier

/**
 * A small wrapper to provide consistent access to the utilities declared in [NeptuneRequirementFactory],
 * and is not intended to be instantiated by any consumers needing to use [NeptuneRequirement].
 */
class NeptuneRequirementBuilder
@OptIn(InternalNeptuneApi::class)
constructor(private val neptune: NeptuneContext, internal var requirement: NeptuneRequirement? = null) : NeptuneRequirementFactory {
    // The first requirement added becomes the whole requirement; later ones are combined with AND.
    operator fun NeptuneRequirement.unaryPlus() {
        requirement = requirement?.and(this) ?: this
    }

    @InternalNeptuneApi
    fun option(id: NeptuneSharedOption<Boolean>): NeptuneRequirement {
        return NeptuneRequirement(
            condition = BooleanSupplier {
                // An id absent from this context's bucket never passes.
                val option = neptune.bucket[id] ?: return@BooleanSupplier false
                // The bucket's cast is unchecked against the stored binding, so a non-Boolean value
                // throws when evaluated.
                option.binding.get()
            }
        )
    }

    @InternalNeptuneApi
    fun <T> option(id: NeptuneSharedOption<T>, mapping: (T) -> Boolean): NeptuneRequirement {
        return NeptuneRequirement(
            condition = BooleanSupplier {
                // A missing entry yields false without calling mapping.
                val option = neptune.bucket[id] ?: return@BooleanSupplier false
                mapping(option.binding.get())
            }
        )
    }
}
