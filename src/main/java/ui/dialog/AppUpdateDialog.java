/*
 * Shows an update prompt that downloads a new APK when tapped and then hands it to the system
 * installer. The view model is created lazily, with this fragment as its store owner, through
 * FragmentOwnerProvider and ViewModelStoreProvider. initView subscribes to the view model's
 * progress and result LiveData, builds the target file and wires the update button to
 * ActionClickListener with selector 0. Progress reaches the label through
 * DownloadProgressCallback, and the final boolean goes to InstallResultCallback, which dismisses
 * the dialog. The window is fixed at 296 by 272 dp.
 */
package ui.dialog;

import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.viewmodel2.DownloadViewModel;

import base.BaseDialog;

import androidx.viewbinding.ViewBinding;

import com.galmedex.gamebox.R;

import java.io.File;

import layout.DialogAppUpdateBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import livedata.ObserverWrapper;

import util.ToastUtil;

/**
 * Des:app更新
 */
public final class AppUpdateDialog extends BaseDialog {
    /**
     * Download address that the coroutine fetches; it is checked for null here and again when the
     * button is pressed.
     */
    public final String downloadUrl;
    /**
     * Resolved on the first getValue, which reads this fragment's view model store, so it should
     * not be read before the fragment is attached.
     */
    public final Lazy viewModel;

    public AppUpdateDialog(String downloadUrl) {
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        this.downloadUrl = downloadUrl;
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        // Scopes the DownloadViewModel to this dialog fragment's own store rather than to its
        // activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ViewModelStoreProvider(fragmentOwnerProvider), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View root = layoutInflater.inflate(R.layout.dialog_app_update, viewGroup, false);
        // missingId is set before each lookup, so when a lookup returns null it names the view
        // that is missing in the exception below.
        int missingId = R.id.btn_update;
        final TextView btnUpdate = (TextView) ViewBindings.findChildViewById(root, R.id.btn_update);
        if (btnUpdate != null) {
            missingId = R.id.ic_notice;
            // The notice icon, the image and the text views must exist in the layout but are not
            // kept in the binding.
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.ic_notice)) != null) {
                missingId = R.id.img_update;
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.img_update)) != null) {
                    missingId = R.id.no_update_group;
                    final Group noUpdateGroup = (Group) ViewBindings.findChildViewById(root, R.id.no_update_group);
                    if (noUpdateGroup != null) {
                        missingId = R.id.text_1;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.text_1)) != null) {
                            missingId = R.id.text_2;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.text_2)) != null) {
                                missingId = R.id.tv_title;
                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_title)) != null) {
                                    missingId = R.id.tv_update;
                                    final TextView tvUpdate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_update);
                                    if (tvUpdate != null) {
                                        missingId = R.id.update_group;
                                        final Group updateGroup = (Group) ViewBindings.findChildViewById(root, R.id.update_group);
                                        if (updateGroup != null) {
                                            // The root is cast to ConstraintLayout, so changing
                                            // the layout's root type breaks this at runtime.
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
        // Reached only when a required child is missing; the message carries the resource name of
        // the first missing ID in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        DownloadViewModel updateViewModel = (DownloadViewModel) this.viewModel.getValue();
        // Both observers use this fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        updateViewModel.progress.observe(this, new ObserverWrapper(2, new DownloadProgressCallback(this)));
        updateViewModel.downloadResult.observe(this, new ObserverWrapper(new InstallResultCallback(this), 2));
        // Must be the same directory and file name that InstallResultCallback rebuilds when
        // installing; if the two differ, the installer opens a file that does not exist.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The file goes to the click listener, which downloads into it when the button is pressed.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((DialogAppUpdateBinding) binding).btnUpdate.setOnClickListener(new ActionClickListener(this, 0, file));
    }

    @Override
    public boolean canCancel() {
        // Reports that the dialog is not cancellable; in this flow InstallResultCallback dismisses
        // it once a download result arrives.
        return false;
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // dp turns density-independent units into pixels, and the float result is cut to an int.
        attributes.width = (int) ToastUtil.dp(296);
        attributes.height = (int) ToastUtil.dp(272);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
