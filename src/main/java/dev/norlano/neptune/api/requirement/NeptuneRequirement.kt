package dev.norlano.neptune.api.requirement

import com.moulberry.lattice.LatticeDynamicFrequency
import com.moulberry.lattice.element.LatticeDynamicCondition
import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import java.util.function.BooleanSupplier

/**
 * A simple requirement object, used to determine if an element should be visible or not.
 *
 * Combine multiple requirements to create one requirement object using [and],
 * [or], [plus], or [not] depending on the comparison you need.
 */
@OptIn(InternalNeptuneApi::class)
@JvmRecord
data class NeptuneRequirement(val frequency: LatticeDynamicFrequency = LatticeDynamicFrequency.EVERY_TICK,
                              val condition: BooleanSupplier) {

    /**
     * Return a new requirement which checks both `this` requirement, and [other].
     */
    infix fun and(other: NeptuneRequirement): NeptuneRequirement =
        NeptuneRequirement(maxOf(this.frequency, other.frequency),
            BooleanSupplier { this.condition.asBoolean && other.condition.asBoolean })

    /**
     * Similar to [and], but instead returns a requirement which checks either `this` requirement or [other].
     */
    infix fun or(other: NeptuneRequirement): NeptuneRequirement =
        NeptuneRequirement(maxOf(this.frequency, other.frequency),
            BooleanSupplier { this.condition.asBoolean || other.condition.asBoolean })

    /**
     * An alias for [and], if you prefer a plus to express a compound requirement.
     */
    operator fun plus(other: NeptuneRequirement): NeptuneRequirement = this and other

    /**
     * Convert this requirement to a negated form; i.e. `this` passes when the result returns false and vice versa.
     */
    operator fun not(): NeptuneRequirement =
        this.copy(condition = BooleanSupplier { !this.condition.asBoolean })

    /**
     * The negation is because the Lattice condition is given "should hide" here, while this
     * requirement passes when the element is shown.
     */
    @InternalNeptuneApi
    internal fun toDynamic() = LatticeDynamicCondition(BooleanSupplier { !condition.asBoolean }, frequency)
}
