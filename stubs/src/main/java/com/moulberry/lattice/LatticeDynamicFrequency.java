// Replacement for Lattice's dynamic frequency: how often a condition is evaluated, least often first.
package com.moulberry.lattice;

public enum LatticeDynamicFrequency {
    ONCE,
    EVERY_TICK
}
