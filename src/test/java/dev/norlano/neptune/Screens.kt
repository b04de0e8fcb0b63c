package dev.norlano.neptune

import com.moulberry.lattice.LatticeConfigScreen
import com.moulberry.lattice.WidgetFunction
import dev.norlano.neptune.api.options.NeptuneOptionBuilder
import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244

class Sub(var level: Int = 1)

class Config(var flag: Boolean = false, var count: Int = 0, val sub: Sub = Sub())

fun text(text: String): class_2561 = class_2561.literal(text)

/** Builds the screen as a mod would and opens it as the game would. */
fun Neptune<*>.open(parent: class_437? = null) = (build(parent) as LatticeConfigScreen).also { it.open() }

/**
 * An unknown title gives null and the cast throws, so a wrong title fails the test rather than
 * pressing nothing.
 */
fun LatticeConfigScreen.press(title: String) = (widget(title) as class_4185).press()

/** An option titled [title] whose button shows the bound value and sets the value [next] gives. */
fun <T> NeptuneOptionBuilder<T>.button(title: String, next: (T) -> T = { it }) {
    this.title = text(title)
    widget = WidgetFunction { _, message, _, width ->
        fun shown() = class_5244.method_32700(message, text(binding.get().toString()))
        class_4185.method_46430(shown()) { binding.set(next(binding.get())); it.message = shown() }
            .method_46432(width).method_46431()
    }
}
