package app.search.handlers;

import functions.ResultCallback;

import internal.Checks;
import internal.FunctionBase;

import com.galmedex.gamebox.search.SearchActivity;

import core.UnitValue;

public final class ProgressDialogVisibility extends FunctionBase implements ResultCallback {
    public final SearchActivity activity;

    public ProgressDialogVisibility(SearchActivity searchActivity) {
        super(1);
        activity=searchActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean showLoading = (Boolean) o;
        // A null value fails this check rather than throwing on unboxing.
        Checks.checkNotNullValue(showLoading, "it");
        // True shows the activity's loading dialog; false dismisses it.
        if (showLoading.booleanValue()) {
            int NO_ID = SearchActivity.NO_ID;
            activity.getLoadingDialog().show();
        } else {
            int NO_ID = SearchActivity.NO_ID;
            activity.getLoadingDialog().dismiss();
        }
        return UnitValue.INSTANCE;
    }

}
