/*
 * Acts as a one-argument Kotlin function that shows the activity's loading dialog for true and
 * dismisses it for false, then returns Unit.
 */
package app.search.handlers;

import com.galmedex.gamebox.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressDialogVisibility extends Lambda implements Function1 {
    public final SearchActivity activity;

    public ProgressDialogVisibility(SearchActivity searchActivity) {
        super(1);
        activity=searchActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean showLoading = (Boolean) o;
        // Throws on a null argument, so only non-null Booleans reach the show or dismiss call.
        Intrinsics.checkNotNullExpressionValue(showLoading, "it");
        if (showLoading.booleanValue()) {
            activity.getLoadingDialog().show();
        } else {
            activity.getLoadingDialog().dismiss();
        }
        return Unit.INSTANCE;
    }

}
