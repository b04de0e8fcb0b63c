/*
 * Holds one finished option: its value binding, its Lattice element, the owning context, and the
 * two optional requirements the builder passes along.
 */
package dev.norlano.neptune.api.options

import com.moulberry.lattice.element.LatticeElement

import dev.norlano.neptune.api.requirement.NeptuneRequirement
import dev.norlano.neptune.impl.context.NeptuneContext

public class NeptuneOption<T>(
	internal val neptune: NeptuneContext,
	public val binding: OptionBinding<T>,
	public val element: LatticeElement,
	internal val requirement: NeptuneRequirement?,
	internal val hideRequirement: NeptuneRequirement?
)
