/*
 * Shows the fragment's loading dialog when called with true and dismisses it when called with
 * false.
 */
package app.applist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1 {

    public final AppListFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed here, so a null value fails.
        boolean show = (Boolean) o;
        if (show) {
            fragment.getLoadingDialog().show();
        } else {
            fragment.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }

    public LoadingObserver(AppListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
