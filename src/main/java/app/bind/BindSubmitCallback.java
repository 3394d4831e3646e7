/*
 * Handles the submit result on the bind activity. Success and error are checked independently. The
 * success path only starts addAccount and leaves the dialog and activity alone. The error path
 * toasts the message, closes the loading dialog and finishes the activity.
 */
package app.bind;

import kotlin.jvm.functions.Function1;

import util.ToastUtil;

import kotlin.jvm.internal.Lambda;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bind.BindActivity;

import kotlin.Unit;

public final class BindSubmitCallback extends Lambda implements Function1 {
    public final BindActivity activity;

    public BindSubmitCallback(BindActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // On success (the old account is deleted), the pending text and extra stored on the
        // activity are added as the new account.
        UiResult uiResult = (UiResult) obj;
        if (uiResult.getSuccess() != null) {
            // accountName and accountNumber are read from the activity at this moment, so they
            // must already be set before the submit result arrives.
            this.activity.getViewModel().addAccount(this.activity.accountName, this.activity.accountNumber);
        }
        ErrorObj errorObj = uiResult.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(this.activity, errorObj.getMsg());
            // The isShowing guard means dismiss is only called on a dialog that is actually
            // visible.
            if (this.activity.getLoadingDialog().isShowing()) {this.activity.getLoadingDialog().dismiss();}
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
