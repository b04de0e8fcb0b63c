// Stand-in for the game's text formatting codes.
package net.minecraft;

/**
 * Only two constants; the game's enum has every formatting code.
 */
public enum class_124 {
    field_1061,
    field_1055
}
