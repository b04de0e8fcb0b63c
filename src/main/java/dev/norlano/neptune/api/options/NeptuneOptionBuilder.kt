/*
 * Collects the settings for one option in a category and turns them into a NeptuneOption. Callers
 * assign title and widget, which are both required, plus any optional fields. Then build() checks
 * them, swaps in an inert widget if the binding is disabled, and wraps the result in a
 * LatticeElement. If shareAs is set, build() also registers the option in the context's bucket
 * under that key.
 */
package dev.norlano.neptune.api.options

import com.moulberry.lattice.WidgetFunction
import com.moulberry.lattice.element.LatticeElement

import dev.norlano.neptune.api.NeptuneCategoryContext
import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import dev.norlano.neptune.api.requirement.AbstractRequirementAttachable
import dev.norlano.neptune.api.requirement.NeptuneSharedOption
import dev.norlano.neptune.impl.context.NeptuneContext

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_5244

@OptIn(InternalNeptuneApi::class)
public class NeptuneOptionBuilder<T> internal constructor(
	internal val category: NeptuneCategoryContext<*>,
	public val binding: OptionBinding<T>
) : AbstractRequirementAttachable(category.neptune) {
	private val neptune: NeptuneContext
		get() = category.neptune

	public lateinit var title: class_2561
	public var description: class_2561? = null
	public lateinit var widget: WidgetFunction
	public var showTitleSeparately: Boolean = false
	public var searchable: Boolean = true
	public var shareAs: NeptuneSharedOption<T>? = null

	/**
	 * A disabled binding gets a never() requirement as soon as the builder is constructed, before
	 * any requirement a caller adds.
	 */
	init {
		if(binding.isDisabled) {
			require { +never() }
		}
	}

	/**
	 * Throws IllegalStateException if title or widget was never assigned, so it must run only
	 * after configuration is complete.
	 */
	internal fun build(): NeptuneOption<T> {
		check(::title.isInitialized) { "No title was set" }
		check(::widget.isInitialized) { "No widget was set" }

		// For a disabled binding the configured widget is ignored. The replacement button ignores
		// the value, shows the message joined with the disabled text, takes the offered width and
		// does nothing when pressed.
		val actualWidget = if(binding.isDisabled) {
			val disabledText = class_2561.method_43471("neptune.disabled").method_27692(class_124.field_1061)
			WidgetFunction { _, message, _, width ->
				class_4185.method_46430(class_5244.method_32700(message, disabledText).method_27692(class_124.field_1055)) { }
					.method_46432(width).method_46431()
			}
		} else widget

		val element = LatticeElement(
			actualWidget,
			title,
			description
		)
		element.showTitleSeparately(showTitleSeparately)
		element.canBeSearched(searchable)
		val option = NeptuneOption(
			category.neptune,
			binding,
			element,
			requirement,
			hideRequirement
		)
		// The bucket holds one option per share key, so a second build with the same key in the
		// same context throws IllegalStateException.
		shareAs?.let {
			check(it !in category.neptune.bucket) { "Only one option may use a NeptuneSharedOption instance as a share key per screen creation" }
			category.neptune.bucket[it] = option
		}
		return option
	}
}
