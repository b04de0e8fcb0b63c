// Stand-in for the game's screen: its title and the game's calls on it, with no renderer.
package net.minecraft;

public class class_437 {
    private final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    /** The game shows the screen. */
    public void open() {
    }

    /** The game's tick while the screen is shown. */
    public void tick() {
    }

    /** The screen is closed; returns the screen to show next, null for none. */
    public class_437 close() {
        return null;
    }
}
