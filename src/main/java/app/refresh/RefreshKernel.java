/*
 * Exposes the refresh layout as a ViewGroup through getLayout.
 */
package app.refresh;

import android.view.ViewGroup;

public interface RefreshKernel
{
    ViewGroup getLayout();
}
