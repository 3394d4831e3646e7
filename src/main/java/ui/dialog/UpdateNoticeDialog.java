/*
 * Shows the title and content of an Uplist entry in a scrollable notice dialog with a close icon
 * and an acknowledge button. createBinding checks the layout and keeps the buttons and text views.
 * initView copies the entry's text into those views and attaches click handlers from other
 * classes. setupWindow fixes the size at 259 by 238 dp. Unlike the other two dialogs here,
 * canCancel returns true.
 */
package ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.bind.ClickHandler;
import app.click.TypedClickListener;

import base.BaseDialog;

import androidx.viewbinding.ViewBinding;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.Uplist;

import layout.DialogWarnBinding;

import kotlin.jvm.internal.Intrinsics;

import util.ToastUtil;

public final class UpdateNoticeDialog extends BaseDialog {
    /**
     * Checked for null in the constructor and read only in initView.
     */
    public final Uplist uplist;

    public UpdateNoticeDialog(Uplist uplist) {
        Intrinsics.checkNotNullParameter(uplist, "data");
        this.uplist = uplist;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_warn, viewGroup, false);
        // missingId follows the lookup in progress, so the exception can name the view that is
        // absent.
        int missingId = R.id.btn_close;
        final ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_know;
            final TextView btnKnow = (TextView) ViewBindings.findChildViewById(root, R.id.btn_know);
            if (btnKnow != null) {
                missingId = R.id.ic_notice;
                // The notice icon and the scroll container must exist but are not kept in the
                // binding.
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.ic_notice)) != null) {
                    missingId = R.id.nest;
                    if (((NestedScrollView) ViewBindings.findChildViewById(root, R.id.nest)) != null) {
                        missingId = R.id.tv_content;
                        final TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
                        if (tvContent != null) {
                            missingId = R.id.tv_title;
                            final TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                            if (tvTitle != null) {
                                // The root cast to ConstraintLayout must match the layout's actual
                                // root type.
                                return new DialogWarnBinding((ConstraintLayout) root, btnClose, btnKnow, tvContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Thrown only if a required child is missing, naming that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((DialogWarnBinding) binding).tvTitle.setText(this.uplist.getTitle());
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((DialogWarnBinding) binding2).tvContent.setText(this.uplist.getContent());
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((DialogWarnBinding) binding3).btnClose.setOnClickListener(new TypedClickListener(3, this));
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((DialogWarnBinding) binding4).btnKnow.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public boolean canCancel() {
        // Returns true, while the update and confirm dialogs return false.
        return true;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window has a fixed size, so long content depends on the scroll container in the
        // layout instead of a larger window.
        attributes.width = (int) ToastUtil.dp(259);
        attributes.height = (int) ToastUtil.dp(238);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
