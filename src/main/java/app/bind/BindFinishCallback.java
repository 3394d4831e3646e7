/*
 * Reacts to the bind result: a non-null success shows the "成功" toast and closes the activity, and
 * a non-null error shows its message and closes it. The two checks are independent, so a result
 * carrying both toasts twice and calls finish twice.
 */
package app.bind;

import kotlin.jvm.functions.Function1;

import util.ToastUtil;

import kotlin.jvm.internal.Lambda;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bind.BindActivity;

import kotlin.Unit;

public final class BindFinishCallback extends Lambda implements Function1 {
    public final BindActivity activity;

    public BindFinishCallback(BindActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a UiResult, or the cast throws ClassCastException.
        UiResult uiResult = (UiResult) obj;
        if (uiResult.getSuccess() != null) {
            ToastUtil.show(this.activity,"成功");
            this.activity.finish();
        }
        ErrorObj errorObj = uiResult.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(this.activity,errorObj.getMsg());
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
