package ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.bind.ClickHandler;
import app.click.TypedClickListener;

import base.BaseDialog;

import binding.LayoutBinding;

import com.galmedex.gamebox.R;

import layout.DialogConfirmBinding;

import runtime.NullChecks;

import util.ToastUtil;

/**
 * Des:确认框
 */
public final class ConfirmDialog extends BaseDialog {
    public static final int DEFAULT_ID = 0;

    @Override
    public LayoutBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_confrim, viewGroup, false);
        int missingId = R.id.btn_cancel;
        final TextView btnCancel = (TextView) n_2.m(R.id.btn_cancel, root);
        if (btnCancel != null) {
            missingId = R.id.btn_confirm;
            final TextView btnConfirm = (TextView) n_2.m(R.id.btn_confirm, root);
            if (btnConfirm != null) {
                missingId = R.id.guideline;
                if (((Guideline) n_2.m(R.id.guideline, root)) != null) {
                    missingId = R.id.line;
                    if (n_2.m(R.id.line, root) != null) {
                        missingId = R.id.line2;
                        if (n_2.m(R.id.line2, root) != null) {
                            missingId = R.id.title;
                            if (((TextView) n_2.m(R.id.title, root)) != null) {
                                return new DialogConfirmBinding((ConstraintLayout) root, btnCancel, btnConfirm);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        LayoutBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((DialogConfirmBinding) binding).btnCancel.setOnClickListener(new TypedClickListener(2, this));
        LayoutBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((DialogConfirmBinding) binding2).btnConfirm.setOnClickListener(new ClickHandler(1, this));
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) ToastUtil.dp(300);
        attributes.height = -2;
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }
}
