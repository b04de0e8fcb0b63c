/*
 * Builds a Lattice config screen from a config object and a list of category builders. The
 * companion invoke runs a NeptuneBuilder block over the config and takes the categories it
 * collected. The deprecated constructor instead wraps one root category and sets
 * usingDeprecatedSingleRoot. build makes a fresh NeptuneContext carrying the property interface,
 * turns every category into LatticeElements with no parents, and passes the tree, the save
 * callback and the parent to Lattice.
 */
package dev.norlano.neptune

import com.moulberry.lattice.Lattice
import com.moulberry.lattice.LatticeTextComponents
import com.moulberry.lattice.element.LatticeElements
import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.api.PropertyInterface
import dev.norlano.neptune.impl.CategoryBuilder
import dev.norlano.neptune.impl.ReflectionPropertyInterface
import dev.norlano.neptune.impl.context.NeptuneContext
import net.minecraft.class_2561
import net.minecraft.class_437

/**
 * The primary constructor is internal, so instances come from the companion invoke or the
 * deprecated constructor. name titles the empty root only in multi-category mode; in single-root
 * mode the root category's own title is shown.
 */
public class Neptune<T : Any> @PublishedApi internal constructor(
    private val config: T,
    // holds only the root category when usingDeprecatedSingleRoot is set
    private val categories: List<CategoryBuilder<*>>,
    private val save: Runnable?,
    private val name: class_2561 = LatticeTextComponents.ROOT_CATEGORY_NAME,
    internal val properties: PropertyInterface = ReflectionPropertyInterface,
    private val usingDeprecatedSingleRoot: Boolean = false,
) {

    public companion object {
        /** Create a new [Neptune], an abstraction over [Lattice], from the categories defined in [builder]. */
        public inline operator fun <T : Any> invoke(
            name: class_2561,
            config: T,
            save: Runnable?,
            properties: PropertyInterface = PropertyInterface.reflection(),
            builder: NeptuneBuilder<T>.() -> Unit
        ): Neptune<T> {
            // apply runs builder against the NeptuneBuilder, whose category calls append in call
            // order, and that order becomes the order of the top-level subcategories.
            val neptune = NeptuneBuilder(config)
                .apply(builder)

            @Suppress("DEPRECATION")
            return Neptune(
                config = config,
                categories = neptune.categories,
                save = save,
                name = name,
                properties = properties,
            )
        }
    }

    /**
     * Create a new [Neptune], an abstraction over [Lattice], from a single root category.
     */
    @Deprecated("Using a single root category is deprecated in favor of defining top-level categories")
    public constructor(
        config: T,
        root: NeptuneCategory<T>,
        save: Runnable,
        // null falls back to ROOT_CATEGORY_NAME
        name: class_2561? = null,
        properties: PropertyInterface = ReflectionPropertyInterface,
    ) : this(
        config = config,
        categories = listOf(CategoryBuilder.of(config, name ?: LatticeTextComponents.ROOT_CATEGORY_NAME, root)),
        save = save,
        name = name ?: LatticeTextComponents.ROOT_CATEGORY_NAME,
        properties = properties,
        usingDeprecatedSingleRoot = true,
    )

    public fun build(parent: class_437?): class_437 {
        // Each build call gets its own context, so screens built from the same Neptune do not
        // share one context object.
        val context = NeptuneContext(
            properties = properties,
        )

        val root: LatticeElements
        // single() throws unless the list holds exactly one builder, which the deprecated
        // constructor guarantees by building a one-element list.
        if (usingDeprecatedSingleRoot) {
            // the single category itself becomes the root
            root = categories.single().create(context).build(parents = emptyList())
        } else {
            // In multi-category mode the root is an empty element titled name, and each category
            // becomes one of its subcategories. An empty parents list means top-level categories
            // inherit no requirements.
            root = LatticeElements.empty(name)
            for (category in categories) {
                root.subcategories.add(
                    category.create(context).build(parents = emptyList())
                )
            }
        }

        // save can be null only when the companion invoke was given null.
        return Lattice.createConfigScreen(root, save, parent)
    }

}
