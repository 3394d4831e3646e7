package ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.bind.ClickHandler;
import app.click.TypedClickListener;

import base.BaseDialog;

import binding.LayoutBinding;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.Uplist;

import layout.DialogWarnBinding;

import runtime.NullChecks;

import util.ToastUtil;

public final class UpdateNoticeDialog extends BaseDialog {
    public static final int DEFAULT_ID = 0;
    public final Uplist uplist;

    public UpdateNoticeDialog(Uplist uplist) {
        NullChecks.checkParameter(uplist, "data");
        this.uplist = uplist;
    }

    @Override
    public LayoutBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_warn, viewGroup, false);
        int missingId = R.id.btn_close;
        final ImageView btnClose = (ImageView) n_2.m(R.id.btn_close, root);
        if (btnClose != null) {
            missingId = R.id.btn_know;
            final TextView btnKnow = (TextView) n_2.m(R.id.btn_know, root);
            if (btnKnow != null) {
                missingId = R.id.ic_notice;
                if (((ImageView) n_2.m(R.id.ic_notice, root)) != null) {
                    missingId = R.id.nest;
                    if (((NestedScrollView) n_2.m(R.id.nest, root)) != null) {
                        missingId = R.id.tv_content;
                        final TextView tvContent = (TextView) n_2.m(R.id.tv_content, root);
                        if (tvContent != null) {
                            missingId = R.id.tv_title;
                            final TextView tvTitle = (TextView) n_2.m(R.id.tv_title, root);
                            if (tvTitle != null) {
                                return new DialogWarnBinding((ConstraintLayout) root, btnClose, btnKnow, tvContent, tvTitle);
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
        ((DialogWarnBinding) binding).tvTitle.setText(this.uplist.getTitle());
        LayoutBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((DialogWarnBinding) binding2).tvContent.setText(this.uplist.getContent());
        LayoutBinding binding3 = this.binding;
        NullChecks.checkNotNull(binding3);
        ((DialogWarnBinding) binding3).btnClose.setOnClickListener(new TypedClickListener(3, this));
        LayoutBinding binding4 = this.binding;
        NullChecks.checkNotNull(binding4);
        ((DialogWarnBinding) binding4).btnKnow.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) ToastUtil.dp(259);
        attributes.height = (int) ToastUtil.dp(238);
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }
}
