package app.refresh;

/**
 * A header that can also show a no-more-data state.
 */
public interface RefreshFooter extends RefreshHeader
{
    /**
     * Receives the no-more-data flag and returns a boolean to the caller.
     */
    boolean setNoMoreData(final boolean noMoreData);
}
