// Replacement for Lattice's category: its options and subcategories.
package com.moulberry.lattice.element;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.List;

public class LatticeElements {
    public final class_2561 title;
    public final List<LatticeElement> options = new ArrayList<>();
    public final List<LatticeElements> subcategories = new ArrayList<>();
    public LatticeDynamicCondition disabled;
    public LatticeDynamicCondition hidden;

    private LatticeElements(class_2561 title) {
        this.title = title;
    }

    public static LatticeElements empty(class_2561 title) {
        return new LatticeElements(title);
    }

    /** null means never disabled. */
    public void disabledDynamic(LatticeDynamicCondition condition) {
        disabled = condition;
    }

    /** null means never hidden. */
    public void hiddenDynamic(LatticeDynamicCondition condition) {
        hidden = condition;
    }
}
