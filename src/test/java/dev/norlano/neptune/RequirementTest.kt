/*
 * Checks that the conditions made by require, hideIf and hideUnless decide which entries the
 * screen marks "(disabled)" or leaves out of its lines, and that they follow a boolean option's
 * value after each tick. Each test builds a Neptune tree over Config, opens it with the open
 * helper, presses buttons by title and compares screen.lines(). Shared options let a condition in
 * one category read an option declared in another. Giving one share key to two options in a single
 * build must throw.
 */
package dev.norlano.neptune

import dev.norlano.neptune.api.annotations.InternalNeptuneApi
import dev.norlano.neptune.api.requirement.NeptuneRequirement
import dev.norlano.neptune.api.requirement.NeptuneSharedOption
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RequirementTest {

    @Test
    fun `a category's requirement disables what its nested categories hold`() {
        val config = Config()
        val screen = Neptune(text("Mod"), config, null) {
            category(text("Outer")) {
                require { +NeptuneRequirement(condition = { config.flag }) }
                category({ sub }, text("Inner")) { option({ Sub::level }) { button("Level") { it + 1 } } }
            }
        }.open()

        // config.flag is false on opening, so Outer's requirement fails and the test expects
        // Outer, Inner and Level all marked disabled.
        assertEquals(listOf("Mod", "  Outer (disabled)", "    Inner (disabled)", "      Level [Level: 1] (disabled)"), screen.lines())
        // The Level button is inactive, so this press is ignored and level stays 1. This is why
        // the single press after the tick gives 2, not 3.
        screen.press("Level")
        config.flag = true
        screen.tick()
        screen.press("Level")
        assertEquals(2, config.sub.level)
    }

    @Test
    fun `requirements follow a boolean option's live value on each tick`() {
        val screen = Neptune(text("Mod"), Config(), null) {
            category(text("General")) {
                val toggle = option({ ::flag }) { button("Toggle") { !it } }
                option({ ::count }) { button("Required"); require { +option(toggle) } }
                option({ ::count }) { button("HiddenIf"); hideIf { +option(toggle) } }
                option({ ::count }) { button("Or"); require { +(never() or option(toggle)) } }
                option({ ::count }) { button("Not"); require { +!option(toggle) } }
                option({ ::count }) { button("Mapped"); hideUnless { +option(toggle) { !it } } }
                option({ ::count }) { button("OnceAnd"); require { +(mod("neptune") and option(toggle)) } }
            }
        }.open()
        // With Toggle false: Required, Or and OnceAnd fail their requirement and are disabled,
        // HiddenIf is shown, Not passes, and Mapped shows because !false is true.
        val off = listOf(
            "Mod", "  General", "    Toggle [Toggle: false]", "    Required [Required: 0] (disabled)",
            "    HiddenIf [HiddenIf: 0]", "    Or [Or: 0] (disabled)", "    Not [Not: 0]", "    Mapped [Mapped: 0]",
            "    OnceAnd [OnceAnd: 0] (disabled)",
        )
        // With Toggle true: HiddenIf and Mapped drop out of the lines and Not becomes disabled.
        // OnceAnd passes because the mod check holds and the toggle is now true.
        val on = listOf(
            "Mod", "  General", "    Toggle [Toggle: true]", "    Required [Required: 0]",
            "    Or [Or: 0]", "    Not [Not: 0] (disabled)", "    OnceAnd [OnceAnd: 0]",
        )

        assertEquals(off, screen.lines())
        screen.press("Toggle")
        screen.tick()
        assertEquals(on, screen.lines())
        // Toggling back must give the first lines again, so hidden options reappear; no condition
        // stays at its earlier result.
        screen.press("Toggle")
        screen.tick()
        assertEquals(off, screen.lines())
    }

    @OptIn(InternalNeptuneApi::class)
    @Test
    fun `a shared option drives options in other categories, and an unknown id never passes`() {
        val shared = NeptuneSharedOption<Boolean>()
        val unknown = NeptuneSharedOption<Boolean>()
        val neptune = Neptune(text("Mod"), Config(), null) {
            // Before is declared ahead of the category that owns the shared option, yet the test
            // expects it to follow the shared toggle.
            category(text("Before")) { option({ ::count }) { button("Before"); hideUnless { +option(shared) } } }
            category(text("Shared")) { option({ ::flag }) { button("Toggle") { !it }; shareAs = shared } }
            category(text("After")) {
                option({ ::count }) { button("After"); hideUnless { +option(shared) { it } } }
                // No option uses unknown as its share key, so this condition fails even though its
                // mapper returns true, and Unknown is missing from the lines.
                option({ ::count }) { button("Unknown"); hideUnless { +option(unknown) { true } } }
            }
        }
        val screen = neptune.open()
        screen.press("Toggle")
        screen.tick()

        assertEquals(
            listOf("Mod", "  Before", "    Before [Before: 0]", "  Shared", "    Toggle [Toggle: true]", "  After", "    After [After: 0]"),
            screen.lines(),
        )
        // A second build of the same Neptune must not throw, so a share key counts once per build,
        // not once per Neptune.
        neptune.build(null)
    }

    @Test
    fun `two options sharing one id in a screen fail`() {
        val shared = NeptuneSharedOption<Boolean>()
        val neptune = Neptune(text("Mod"), Config(), null) {
            category(text("General")) {
                option({ ::flag }) { button("First"); shareAs = shared }
                option({ ::flag }) { button("Second"); shareAs = shared }
            }
        }

        // Both options use shared within one build, so building fails with this exact message.
        assertEquals(
            "Only one option may use a NeptuneSharedOption instance as a share key per screen creation",
            assertThrows<IllegalStateException> { neptune.build(null) }.message,
        )
    }
}
