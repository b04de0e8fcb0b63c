// Replacement for Lattice's texts.
package com.moulberry.lattice;

import net.minecraft.class_2561;

public final class LatticeTextComponents {
    public static final class_2561 ROOT_CATEGORY_NAME = class_2561.literal("Config");

    private LatticeTextComponents() { }
}
