// Stand-in for the game's font: a placeholder, as nothing here is drawn.
package net.minecraft;

public final class class_327 {
}
