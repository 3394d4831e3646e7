package ui.dialog;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.FunctionObserver;
import app.viewmodel.IndexedObserver;
import app.viewmodel2.UpdateViewModel;

import base.BaseDialog;

import binding.LayoutBinding;

import com.galmedex.gamebox.R;

import java.io.File;

import layout.DialogAppUpdateBinding;

import runtime.ClassRefs;
import runtime.NullChecks;

import util.ToastUtil;

/**
 * Des:app更新
 */
public final class AppUpdateDialog extends BaseDialog {
    public static final int DEFAULT_ID = 0;
    public final String downloadUrl;
    public final ViewModelLazy viewModel;

    public AppUpdateDialog(String downloadUrl) {
        NullChecks.checkParameter(downloadUrl, "downloadUrl");
        this.downloadUrl = downloadUrl;
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        this.viewModel = ToastUtil.viewModels(this, ClassRefs.of(UpdateViewModel.class), new ViewModelStoreProvider(fragmentOwnerProvider));
    }

    @Override
    public LayoutBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_app_update, viewGroup, false);
        int missingId = R.id.btn_update;
        final TextView btnUpdate = (TextView) n_2.m(R.id.btn_update, root);
        if (btnUpdate != null) {
            missingId = R.id.ic_notice;
            if (((ImageView) n_2.m(R.id.ic_notice, root)) != null) {
                missingId = R.id.img_update;
                if (((ImageView) n_2.m(R.id.img_update, root)) != null) {
                    missingId = R.id.no_update_group;
                    final Group noUpdateGroup = (Group) n_2.m(R.id.no_update_group, root);
                    if (noUpdateGroup != null) {
                        missingId = R.id.text_1;
                        if (((TextView) n_2.m(R.id.text_1, root)) != null) {
                            missingId = R.id.text_2;
                            if (((TextView) n_2.m(R.id.text_2, root)) != null) {
                                missingId = R.id.tv_title;
                                if (((TextView) n_2.m(R.id.tv_title, root)) != null) {
                                    missingId = R.id.tv_update;
                                    final TextView tvUpdate = (TextView) n_2.m(R.id.tv_update, root);
                                    if (tvUpdate != null) {
                                        missingId = R.id.update_group;
                                        final Group updateGroup = (Group) n_2.m(R.id.update_group, root);
                                        if (updateGroup != null) {
                                            return new DialogAppUpdateBinding((ConstraintLayout) root, btnUpdate, noUpdateGroup, tvUpdate, updateGroup);
                                        }
                                    }
                                }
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
        ViewModelLazy lazyViewModel = this.viewModel;
        UpdateViewModel updateViewModel = (UpdateViewModel) lazyViewModel.getValue();
        ((LiveData) updateViewModel.progress).observe(this, new IndexedObserver(2, new DownloadProgressCallback(this)));
        UpdateViewModel updateViewModel2 = (UpdateViewModel) lazyViewModel.getValue();
        ((LiveData) updateViewModel2.downloadResult).observe(this, new FunctionObserver(new InstallResultCallback(this), 2));
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        LayoutBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((DialogAppUpdateBinding) binding).btnUpdate.setOnClickListener(new ActionClickListener(this, 0, file));
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) ToastUtil.dp(296);
        attributes.height = (int) ToastUtil.dp(272);
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }
}
