/*
 * Checks version requirements for the game and for mods against the mods found on the class path,
 * and the argument checks made when a requirement is created. Also checks how a button bound to a
 * disabled binding looks and behaves.
 */
package dev.norlano.neptune

import dev.norlano.neptune.api.options.OptionBinding
import dev.norlano.neptune.api.requirement.NeptuneRequirementFactory
import net.minecraft.class_4185
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class VersionCheckTest {

    @Test
    fun `mod and game checks pass for loaded mods within inclusive bounds`() {
        // The stand-in game is minecraft 1.21.4; the library is the mod neptune at its pom version, 1.0.0.
        val checks = mapOf(
            "game at min" to NeptuneRequirementFactory.minecraft(min = "1.21.4"),
            "game below min" to NeptuneRequirementFactory.minecraft(min = "1.21.5"),
            "game above max" to NeptuneRequirementFactory.minecraft(max = "1.21"),
            "loaded" to NeptuneRequirementFactory.mod("neptune"),
            "absent" to NeptuneRequirementFactory.mod("absent"),
            "between" to NeptuneRequirementFactory.mod("neptune", "0.9", "2"),
            "at both bounds" to NeptuneRequirementFactory.mod("neptune", "1.0.0", "1.0"),
            "max below" to NeptuneRequirementFactory.mod("neptune", max = "0.9.9"),
            "absent with bounds" to NeptuneRequirementFactory.mod("absent", "0", "9"),
        )
        val screen = Neptune(text("Mod"), Config(), null) {
            category(text("Checks")) {
                for ((title, check) in checks) option({ ::count }) { button(title); require { +check } }
            }
        }.open()

        // Only passing checks leave their widget active. "game above max" fails because 1.21
        // equals 1.21.0, which is below 1.21.4. "at both bounds" passes because 1.0 equals 1.0.0
        // and both bounds are inclusive. An absent mod fails even within 0 to 9.
        assertEquals(listOf("game at min", "loaded", "between", "at both bounds"), checks.keys.filter { screen.widget(it)!!.active })
    }

    @Test
    fun `a game check without a bound, or a malformed bound, fails when the requirement is built`() {
        // With neither bound, the factory throws as soon as it is called.
        assertThrows<IllegalArgumentException> { NeptuneRequirementFactory.minecraft() }
        // "1..0" has an empty part, so parsing the bound throws IllegalArgumentException.
        assertThrows<IllegalArgumentException> { NeptuneRequirementFactory.mod("neptune", min = "1..0") }
    }

    @Test
    fun `a disabled binding gives a button that reads Disabled and does nothing`() {
        val config = Config()
        val screen = Neptune(text("Mod"), config, null) {
            category(text("General")) {
                option(OptionBinding.getterSetter({ config.count }, { config.count = it }, isDisabled = true)) { button("Locked") { it + 1 } }
            }
        }.open()
        val widget = screen.widget("Locked") as class_4185

        // The label shows Disabled in place of the count.
        assertEquals("Locked: Disabled", widget.message.string)
        assertFalse(widget.active)
        // With the widget forced active, the press runs, yet count stays 0: the disabled binding
        // itself ignores the write.
        widget.active = true
        widget.press()
        assertEquals(0, config.count)
    }
}
