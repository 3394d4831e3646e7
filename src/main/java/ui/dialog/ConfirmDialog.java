/*
 * Shows a fixed confirmation dialog whose cancel and confirm buttons are bound to click handler
 * classes defined elsewhere. Each handler gets an integer selector and this dialog. The dialog
 * keeps no state of its own. createBinding checks the layout, initView attaches the listeners, and
 * setupWindow sets the width to 300 dp and lets the height follow the content. canCancel reports
 * false.
 */
package ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.bind.ClickHandler;
import app.click.TypedClickListener;

import base.BaseDialog;

import androidx.viewbinding.ViewBinding;

import com.galmedex.gamebox.R;

import layout.DialogConfirmBinding;

import kotlin.jvm.internal.Intrinsics;

import util.ToastUtil;

/**
 * Des:确认框
 */
public final class ConfirmDialog extends BaseDialog {
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_confrim, viewGroup, false);
        // Each lookup first stores its ID in missingId, so the exception names the first view that
        // is absent.
        int missingId = R.id.btn_cancel;
        final TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_confirm;
            final TextView btnConfirm = (TextView) ViewBindings.findChildViewById(root, R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.guideline;
                // The guideline, both divider views and the title must be present, but only the
                // two buttons are kept in the binding.
                if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline)) != null) {
                    missingId = R.id.line;
                    if (ViewBindings.findChildViewById(root, R.id.line) != null) {
                        missingId = R.id.line2;
                        if (ViewBindings.findChildViewById(root, R.id.line2) != null) {
                            missingId = R.id.title;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.title)) != null) {
                                // Casting the root to ConstraintLayout ties this code to the
                                // layout's root type.
                                return new DialogConfirmBinding((ConstraintLayout) root, btnCancel, btnConfirm);
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a required child is missing, with that child's resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ViewBinding binding = this.binding;
        // Cancel uses TypedClickListener with selector 2 and confirm uses ClickHandler with
        // selector 1; what each button does is defined in those classes.
        Intrinsics.checkNotNull(binding);
        ((DialogConfirmBinding) binding).btnCancel.setOnClickListener(new TypedClickListener(2, this));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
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
        // The width is fixed but the height wraps the content, while the update and notice dialogs
        // fix both.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
