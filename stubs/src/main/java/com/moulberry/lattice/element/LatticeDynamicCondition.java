// Replacement for Lattice's dynamic condition: true means apply it, hiding or disabling its element.
package com.moulberry.lattice.element;

import com.moulberry.lattice.LatticeDynamicFrequency;

import java.util.function.BooleanSupplier;

public final class LatticeDynamicCondition {
    private final BooleanSupplier condition;
    private final LatticeDynamicFrequency frequency;
    private boolean applies;

    public LatticeDynamicCondition(BooleanSupplier condition, LatticeDynamicFrequency frequency) {
        this.condition = condition;
        this.frequency = frequency;
    }

    /** Evaluates the condition when the screen opens, and on each tick when it is EVERY_TICK. */
    public boolean update(boolean opening) {
        if (opening || frequency == LatticeDynamicFrequency.EVERY_TICK) {
            applies = condition.getAsBoolean();
        }
        return applies;
    }

    /** What the condition gave when last evaluated. */
    public boolean applies() {
        return applies;
    }
}
