// Plays a mod that hands its config to the library, and the game that opens, ticks and closes the screen.
package example

import com.moulberry.lattice.LatticeConfigScreen
import com.moulberry.lattice.WidgetFunction
import dev.norlano.neptune.Neptune
import dev.norlano.neptune.api.options.NeptuneOptionBuilder
import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244

/**
 * Sound is the nested part of the config; the Sound category reaches it through { sound }, so
 * Sound::volume is bound on config.sound, not on ExampleConfig.
 */
class Sound(var volume: Int = 50)

class ExampleConfig(var enabled: Boolean = false, val sound: Sound = Sound()) {
    /**
     * The save callback prints this text, so "enabled=false, volume=50" before any press.
     */
    override fun toString() = "enabled=$enabled, volume=${sound.volume}"
}

/** A button that shows the option's value and, when pressed, sets the value [next] gives. */
fun <T> NeptuneOptionBuilder<T>.button(title: String, next: (T) -> T) {
    this.title = class_2561.literal(title)
    // The widget gets the option's title as message; shown() rebuilds "title: value" from the
    // binding each time it is called, so a Volume button first reads "Volume: 50".
    widget = WidgetFunction { _, message, _, width ->
        fun shown() = class_5244.method_32700(message, class_2561.literal(binding.get().toString()))
        // The action reads the value, passes it to next and writes the result. It then resets the
        // label so the button shows the new value, e.g. "Volume: 60" after one press from 50.
        class_4185.method_46430(shown()) { binding.set(next(binding.get())); it.message = shown() }
            .method_46432(width).method_46431()
    }
}

fun main() {
    val config = ExampleConfig()
    // The third argument is the save callback, which the screen runs on close.
    val neptune = Neptune(class_2561.literal("Example Mod"), config, { println("saved: $config") }) {
        category(class_2561.literal("General")) {
            // The handle that option returns is kept so that the Sound category's requirement can
            // refer to the Enabled option.
            val enabled = option({ ::enabled }) { button("Enabled") { !it } }
            category({ sound }, class_2561.literal("Sound")) {
                // Enabled is false at first, so the Sound category and its Volume option show as
                // disabled until Enabled is true and a tick has re-evaluated the condition.
                require { +option(enabled) }
                // Each press adds 10 (50, 60, 70...) with no upper bound in this lambda.
                option({ Sound::volume }) { button("Volume") { it + 10 } }
            }
        }
        category(class_2561.literal("About")) {
            emptyOption {
                title = class_2561.literal("Reset volume")
                // This button writes the config directly and does not refresh the Volume label,
                // which only updates on its own press.
                widget = WidgetFunction { _, message, _, width ->
                    class_4185.method_46430(message) { config.sound.volume = 50 }.method_46432(width).method_46431()
                }
            }
        }
    }

    val parent = class_437(class_2561.literal("Title screen"))
    // build returns a class_437; the cast gives access to open, lines and widget.
    val screen = neptune.build(parent) as LatticeConfigScreen
    // Widgets are created on open, so lines and widget need it first.
    screen.open()
    screen.lines().forEach(::println)
    println("-- pressing Enabled, then a tick")
    (screen.widget("Enabled") as class_4185).press()
    screen.tick()
    screen.lines().forEach(::println)
    // close runs the save callback, printing "saved: enabled=true, volume=50", and returns the
    // parent, whose title prints as "Title screen".
    println("-- closing, back to: ${screen.close()?.title}")
}
