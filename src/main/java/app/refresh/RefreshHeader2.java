package app.refresh;

/**
 * A component shown above the content, where the layout's header goes.
 */
public interface RefreshHeader2 extends RefreshHeader, com.scwang.smart.refresh.layout.api.RefreshHeader
{
}
