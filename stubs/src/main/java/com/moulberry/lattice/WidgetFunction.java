// Replacement for Lattice's widget function: creates an option's widget when its screen opens.
package com.moulberry.lattice;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_339;

@FunctionalInterface
public interface WidgetFunction {
    class_339 create(class_327 font, class_2561 message, int x, int width);
}
