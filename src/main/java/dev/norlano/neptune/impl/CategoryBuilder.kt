/*
 * Defers category setup: of() captures config, title and category, and each create call builds a
 * new category context and lets the category fill it.
 */
package dev.norlano.neptune.impl

import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.api.NeptuneCategoryContext
import dev.norlano.neptune.impl.context.NeptuneContext
import net.minecraft.class_2561

fun interface CategoryBuilder<T : Any> {
    fun create(context: NeptuneContext): NeptuneCategoryContext<T>

    companion object {
        fun <T : Any> of(config: T, title: class_2561, category: NeptuneCategory<T>): CategoryBuilder<T> {
            // Inside also, it is the new category context rather than the NeptuneContext, and
            // build runs with NeptuneCategory's members in scope.
            return CategoryBuilder { NeptuneCategoryContext(it, config, title).also { with(NeptuneCategory) { category.build(it) } } }
        }
    }
}
