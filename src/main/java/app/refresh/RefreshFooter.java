/*
 * Footer contract: a RefreshHeader that can also be told no more data remains.
 */
package app.refresh;

public interface RefreshFooter extends RefreshHeader, com.scwang.smart.refresh.layout.api.RefreshFooter
{
    boolean setNoMoreData(final boolean noMoreData);
}
