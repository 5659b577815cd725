package com.melbetor.helpfulfaeries.worldgen;

/**
 * Declares an empty class with no fields or methods.
 */
public class KeptrisPlacement {
}
