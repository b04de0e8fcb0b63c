/*
 * Checks how a Neptune builder becomes a screen: top-level categories under the mod title, a
 * single root category with or without a title, the ways an option binds to config values, and the
 * title and widget checks. Each test opens the screen with the open helper, then reads lines() or
 * presses widgets by title.
 */
package dev.norlano.neptune

import com.moulberry.lattice.LatticeTextComponents
import com.moulberry.lattice.WidgetFunction
import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.api.PropertyInterface
import dev.norlano.neptune.api.options.OptionBinding
import net.minecraft.class_4185
import net.minecraft.class_437
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import kotlin.reflect.KMutableProperty

class ScreenTest {

    @Test
    fun `top-level categories make a fresh screen that saves on close and returns to its parent`() {
        var saves = 0
        val parent = class_437(text("Parent"))
        val neptune = Neptune(text("Mod"), Config(), { saves++ }) {
            category(text("General")) { option({ ::flag }) { button("Flag") } }
            category({ sub }, text("Sub")) { option({ Sub::level }) { button("Level") } }
        }
        val screen = neptune.open(parent)

        assertEquals(listOf("Mod", "  General", "    Flag [Flag: false]", "  Sub", "    Level [Level: 1]"), screen.lines())
        // Each build makes a new screen object, even with the same parent.
        assertNotSame(screen, neptune.build(parent))
        // close hands back the parent passed to open and runs the save callback, counted once
        // below.
        assertSame(parent, screen.close())
        assertEquals(1, saves)
    }

    @Suppress("DEPRECATION")
    @Test
    fun `a single root category is the screen's root, under its name or Lattice's`() {
        val root = NeptuneCategory<Config> { option({ ::count }) { button("Count") } }

        // Given a title, the root category uses it as the first line and its options are indented
        // one level.
        assertEquals(listOf("Root", "  Count [Count: 0]"), Neptune(Config(), root, {}, text("Root")).open().lines())
        // Without a title, the first line is Lattice's ROOT_CATEGORY_NAME text.
        assertEquals(LatticeTextComponents.ROOT_CATEGORY_NAME.string, Neptune(Config(), root, {}).open().lines()[0])
    }

    @Test
    fun `every kind of binding reads and writes the config through its widget`() {
        val config = Config()
        val bound = mutableListOf<String>()
        // Records each property name it is asked to bind, then hands the work to the
        // reflection-based PropertyInterface.
        val properties = object : PropertyInterface {
            override fun <T> createBinding(config: Any, property: KMutableProperty<T>): OptionBinding<T> {
                bound += property.name
                return PropertyInterface.reflection().createBinding(config, property)
            }
        }
        val screen = Neptune(text("Mod"), config, null, properties) {
            category(text("General")) {
                option({ ::flag }) { button("Bound") { !it } }
                option(OptionBinding.getterSetter({ config.count }, { config.count = it })) { button("Getter") { it + 1 } }
                option(OptionBinding.property(config::count)) { button("Property") { it + 10 } }
                option(createBinding { OptionBinding.property(Config::count, this) }) { button("Created") { it + 100 } }
                emptyOption {
                    title = text("Reset")
                    widget = WidgetFunction { _, message, _, width ->
                        class_4185.method_46430(message) { config.sub.level = 0 }.method_46432(width).method_46431()
                    }
                }
            }
            category({ sub }, text("Sub")) { option({ Sub::level }) { button("Unbound") { it + 1 } } }
        }.open()

        // count starts at 5 for the presses: Getter gives 6, Property 16 and Created 116. Bound
        // flips flag to true and Unbound raises level from 1 to 2.
        config.count = 5
        listOf("Bound", "Getter", "Property", "Created", "Unbound").forEach(screen::press)
        assertEquals(listOf(true, 116, 2), listOf(config.flag, config.count, config.sub.level))
        // The label is rebuilt from the binding after the press, so it shows the final 116.
        assertEquals("Created: 116", screen.widget("Created")!!.message.string)
        screen.press("Reset")
        assertEquals(0, config.sub.level)
        // Only the property references given as option({ ::x }) pass through createBinding, flag
        // first and then level. The getterSetter, property and createBinding bindings bypass it.
        assertEquals(listOf("flag", "level"), bound)
    }

    @Test
    fun `an option needs a title and a widget`() {
        val noTitle = Neptune(text("Mod"), Config(), null) {
            category(text("General")) {
                option({ ::flag }) { widget = WidgetFunction { _, message, _, _ -> class_4185.method_46430(message) { }.method_46431() } }
            }
        }
        val noWidget = Neptune(text("Mod"), Config(), null) {
            category(text("General")) { option({ ::flag }) { title = text("Flag") } }
        }

        // Both checks fail at build time, not when the option is declared; a missing title is
        // reported as "No title was set".
        assertEquals("No title was set", assertThrows<IllegalStateException> { noTitle.build(null) }.message)
        assertEquals("No widget was set", assertThrows<IllegalStateException> { noWidget.build(null) }.message)
    }
}
