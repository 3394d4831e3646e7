package app.sidesheet;

/**
 * Base of the helpers that work out a side sheet's offsets.
 */
public abstract class SheetOffsetCalculator {
}
