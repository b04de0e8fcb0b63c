// Stand-in for the game's button.
package net.minecraft;

public class class_4185 extends class_339 {
    private final OnPress onPress;

    private class_4185(class_2561 message, int width, OnPress onPress) {
        super(message, width);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** A click: runs the button's action only while it is active. */
    public void press() {
        if (active) {
            onPress.onPress(this);
        }
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 message;
        private final OnPress onPress;
        private int width = 150;

        private Builder(class_2561 message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * The game's builder also sets position, height and tooltip; here only the width is set,
         * defaulting to 150 as in the game.
         */
        public Builder method_46432(int width) {
            this.width = width;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, width, onPress);
        }
    }
}
