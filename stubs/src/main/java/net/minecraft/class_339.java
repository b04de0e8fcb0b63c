// Stand-in for the game's widget: what it shows and whether it can be used, with no renderer.
package net.minecraft;

public abstract class class_339 {
    private class_2561 message;
    public final int width;
    public boolean active = true;
    public boolean visible = true;

    protected class_339(class_2561 message, int width) {
        this.message = message;
        this.width = width;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void setMessage(class_2561 message) {
        this.message = message;
    }
}
