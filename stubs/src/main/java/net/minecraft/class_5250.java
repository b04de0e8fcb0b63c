// Stand-in for the game's mutable text.
package net.minecraft;

import java.util.function.Supplier;

public class class_5250 extends class_2561 {
    private final Supplier<String> content;

    class_5250(Supplier<String> content) {
        this.content = content;
    }

    /** Formats the text; with no renderer here, the colour changes nothing it shows. */
    public class_5250 method_27692(class_124 formatting) {
        // Formatting is dropped here; the game's mutable text keeps it in its style.
        return this;
    }

    @Override
    public String getString() {
        return content.get();
    }
}
