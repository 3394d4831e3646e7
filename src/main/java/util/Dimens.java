package util;

/** FreeTextView's defaults, in pixels: square corners and no border unless the layout sets them. */
public final class Dimens {
    public static final float defaultCornerRadius = 0f;
    public static final float defaultStrokeWidth = 0f;
}
