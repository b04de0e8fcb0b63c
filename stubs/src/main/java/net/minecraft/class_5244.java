// Stand-in for the game's common screen texts.
package net.minecraft;

public final class class_5244 {
    private class_5244() { }

    /** The text of an option with its value: "a: b". */
    public static class_5250 method_32700(class_2561 name, class_2561 value) {
        return new class_5250(() -> name.getString() + ": " + value.getString());
    }
}
