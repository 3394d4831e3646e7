package contract;

/**
 * Marks the object that moves a refresh layout's scrollable content.
 */
public interface ScrollSupport {
}
