package app.bind;

import a6.l_2;

import util.ToastUtil;

import b6.k_2;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bind.BindActivity;

import q5.i_2;

public final class BindSubmitCallback extends k_2 implements l_2 {
    public final BindActivity activity;

    public BindSubmitCallback(BindActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // On success, the pending text and extra stored on the activity are passed to the view
        // model's submit.
        UiResult uiResult = (UiResult) obj;
        if (uiResult.getSuccess() != null) {
            this.activity.getViewModel().submit(this.activity.pendingText, this.activity.pendingExtra);
        }
        ErrorObj errorObj = uiResult.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(this.activity, errorObj.getMsg());
            // The loading dialog is dismissed before finishing so it does not stay on screen over
            // the closing activity.
            if (this.activity.getLoadingDialog().isShowing()) {this.activity.getLoadingDialog().dismiss();}
            this.activity.finish();
        }
        return i_2.a;
    }
}
