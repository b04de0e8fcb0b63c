/*
 * Collects top-level categories for Neptune's companion invoke, which reads categories once the
 * builder block has run.
 */
package dev.norlano.neptune

import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.impl.CategoryBuilder
import net.minecraft.class_2561

public class NeptuneBuilder<T : Any> @PublishedApi internal constructor(
    private val config: T,
) {

    @PublishedApi
    internal val categories: MutableList<CategoryBuilder<*>> = mutableListOf()

    public fun category(title: class_2561, category: NeptuneCategory<T>) {
        category({ this }, title, category)
    }

    /**
     * subcategoryObject is invoked once, at registration, so later reassignment of that object
     * inside config is not seen.
     */
    public fun <C : Any> category(subcategoryObject: T.() -> C, title: class_2561, category: NeptuneCategory<C>) {
        categories += CategoryBuilder.of(subcategoryObject(config), title, category)
    }

}
