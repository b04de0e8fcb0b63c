/*
 * Records one category's options and nested subcategories while its NeptuneCategory block runs,
 * then turns that tree into LatticeElements. Each option is built by NeptuneOptionBuilder from
 * either a given binding or one made from a property through the shared PropertyInterface.
 * Subcategories run their own blocks at once when declared. build runs after the block has
 * finished. It joins every ancestor's requirements with this category's own, attaches the result
 * to the category element and to each option, and then recurses into the children with this
 * context appended to parents.
 */
package dev.norlano.neptune.api

import com.moulberry.lattice.element.LatticeElements
import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.api.options.NeptuneOptionBuilder
import dev.norlano.neptune.api.options.OptionBinding
import dev.norlano.neptune.api.requirement.AbstractRequirementAttachable
import dev.norlano.neptune.api.requirement.NeptuneRequirement
import dev.norlano.neptune.api.requirement.NeptuneRequirementBuilder
import dev.norlano.neptune.impl.context.NeptuneContext
import kotlin.reflect.KMutableProperty
import net.minecraft.class_2561

@OptIn(InternalNeptuneApi::class)
public class NeptuneCategoryContext<T : Any> @PublishedApi internal constructor(
    internal val neptune: NeptuneContext,
    internal val category: T,
    internal val title: class_2561,
) : AbstractRequirementAttachable(neptune) {

    /**
     * Insertion order here is the order in which options and subcategories are added to the
     * Lattice elements.
     */
    private val options: MutableList<NeptuneOption<*>> = mutableListOf()
    private val categories: MutableList<NeptuneCategoryContext<*>> = mutableListOf()

    @JvmSynthetic
    @Deprecated("Use require instead", ReplaceWith("require(builder)"), DeprecationLevel.ERROR)
    public inline fun categoryRequirement(noinline builder: NeptuneRequirementBuilder.() -> Unit) {
        require(builder)
    }

    private fun add(option: NeptuneOption<*>) {
        options += option
    }

    /**
     * Only evaluates builder with the category object as receiver; nothing is registered.
     */
    public fun <O> createBinding(builder: T.() -> OptionBinding<O>): OptionBinding<O> {
        return category.builder()
    }

    @JvmSynthetic
    public inline fun emptyOption(noinline builder: NeptuneOptionBuilder<Unit>.() -> Unit): NeptuneOption<Unit> {
        // The noop binding gives the option no backing value, hence the Unit type.
        return option(OptionBinding.noop(), builder)
    }

    public fun <O> option(binding: OptionBinding<O>, builder: NeptuneOptionBuilder<O>.() -> Unit): NeptuneOption<O> {
        val option = NeptuneOptionBuilder(
            category = this,
            binding = binding
        ).apply(builder)
            .build()
        // The option is added only after build returns, so an option whose builder throws is never
        // registered.
        add(option)
        return option
    }

    @JvmSynthetic
    public fun <O> option(property: T.() -> KMutableProperty<O>, builder: NeptuneOptionBuilder<O>.() -> Unit): NeptuneOption<O> {
        // The property lambda is evaluated against the category object, and that same object is
        // passed so the binding reads and writes it.
        val option = NeptuneOptionBuilder(
            category = this,
            binding = neptune.properties.createBinding(category, category.property())
        ).apply(builder)
            .build()
        add(option)
        return option
    }

    public fun <S : Any> category(subcategory: T.() -> S, title: class_2561, category: NeptuneCategory<S>) {
        // this.category is needed because the category parameter shadows the field. The child
        // shares the NeptuneContext, and its block runs inside also, so its options exist before
        // it is added.
        val context = NeptuneCategoryContext(
            neptune = neptune,
            category = this.category.subcategory(),
            title = title
        ).also { with(NeptuneCategory) { category.build(it) } }
        categories += context
    }

    public fun category(title: class_2561, category: NeptuneCategory<T>) {
        category({ this }, title, category)
    }

    internal fun build(parents: List<NeptuneCategoryContext<*>>): LatticeElements {
        // requirements of every parent category also apply to this category
        val categoryRequirement = parents.mapNotNull { it.requirement }.join() + requirement
        val categoryHiddenRequirement = parents.mapNotNull { it.hideRequirement }.join() + hideRequirement

        val elements = LatticeElements.empty(title)

        // Disabling and hiding are kept as separate chains, and a null requirement passes null.
        elements.disabledDynamic(categoryRequirement?.toDynamic())
        elements.hiddenDynamic(categoryHiddenRequirement?.toDynamic())

        for (option in options) {
            // The option's own requirement comes first and is ANDed with the whole inherited
            // category requirement.
            option.element.disabledDynamic((option.requirement + categoryRequirement)?.toDynamic())
            option.element.hiddenDynamic((option.hideRequirement + categoryHiddenRequirement)?.toDynamic())
            elements.options.add(option.element)
        }

        for (category in categories) {
            // parents + this builds a new list, so siblings never see each other, and it stays
            // ordered from root to direct parent.
            elements.subcategories.add(category.build(parents + this))
        }

        return elements
    }

    /**
     * Null stands for no constraint, so it acts as the identity, and the two are combined with and
     * only when both are present.
     */
    private operator fun NeptuneRequirement?.plus(other: NeptuneRequirement?): NeptuneRequirement? {
        return when {
            this == null && other == null -> null
            this == null -> other
            other == null -> this
            else -> this and other
        }
    }

    private fun List<NeptuneRequirement>.join(): NeptuneRequirement? {
        return when {
            isEmpty() -> null
            size == 1 -> single()
            else -> reduce { acc, req -> acc and req }
        }
    }

}
