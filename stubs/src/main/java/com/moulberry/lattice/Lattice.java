// Replacement for Lattice's entry point: turns a tree of elements into a config screen.
package com.moulberry.lattice;

import com.moulberry.lattice.element.LatticeElements;
import net.minecraft.class_437;

public final class Lattice {
    private Lattice() { }

    /** save may be null; it runs when the screen closes. */
    public static class_437 createConfigScreen(LatticeElements root, Runnable save, class_437 parent) {
        return new LatticeConfigScreen(root, save, parent);
    }
}
