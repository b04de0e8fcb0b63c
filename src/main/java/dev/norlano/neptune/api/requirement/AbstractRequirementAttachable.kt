package dev.norlano.neptune.api.requirement

import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import dev.norlano.neptune.impl.context.NeptuneContext

/**
 * Subclasses must opt in to InternalNeptuneApi; the requirement fields are internal, so only this
 * module reads them.
 */
@SubclassOptInRequired(InternalNeptuneApi::class)
abstract class AbstractRequirementAttachable(private val neptune: NeptuneContext) {
    internal var requirement: NeptuneRequirement? = null
    internal var hideRequirement: NeptuneRequirement? = null

    /**
     * As a safety measure this function _requires_ an addition to an existing requirement.
     *
     * To reset the requirement, set [requirement] directly to `null` instead.
     */
    open fun require(builder: NeptuneRequirementBuilder.() -> Unit) {
        // Seeding the builder with the current requirement makes each call AND onto it rather than
        // replace it.
        val requirementBuilder = NeptuneRequirementBuilder(neptune, requirement)
        requirementBuilder.builder()
        requirement = requirementBuilder.requirement
    }

    /**
     * Hide this element if the given [builder] returns a requirement which passes.
     * As with [require], multiple calls to this will append to the previous requirement.
     *
     * A non-determinant [builder] **must** return a non-`null` requirement.
     */
    fun hideIf(builder: NeptuneRequirementBuilder.() -> Unit) {
        hideUnless {
            // A fresh builder with no seed, so the negation covers only this call's additions; if
            // it adds nothing, hideRequirement is left unchanged.
            val requirement = NeptuneRequirementBuilder(neptune).apply(builder).requirement
            if(requirement != null) {
                +!requirement
            }
        }
    }


    /**
     * As a safety measure this function _requires_ an addition to an existing requirement.
     *
     * To reset the requirement, set [hideRequirement] directly to `null` instead.
     */
    open fun hideUnless(builder: NeptuneRequirementBuilder.() -> Unit) {
        // The hide requirement follows the same rule: each call ANDs onto the existing
        // hideRequirement.
        val requirementBuilder = NeptuneRequirementBuilder(neptune, hideRequirement)
        requirementBuilder.builder()
        hideRequirement = requirementBuilder.requirement
    }
}
