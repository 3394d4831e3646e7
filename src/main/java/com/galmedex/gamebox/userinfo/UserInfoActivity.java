/*
 * Screen for viewing and editing the signed-in user's profile. It binds the layout, fills user ID,
 * phone, avatar and nickname from UserSession.userInfo, and shows the app's version name. Avatar
 * upload, profile save and loading state from the ViewModel are observed through callbacks that
 * hold this activity. Nickname edits, avatar selection and confirm clicks go to handlers, and
 * hasUnsavedChanges decides whether leaving first shows a ConfirmDialog.
 */
package com.galmedex.gamebox.userinfo;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import app.bind.ClickHandler;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.Userinfo;

import config.BuildConfig;

import livedata.ObserverWrapper;

import databinding.TitleBarBinding;
import databinding.UserInfoBinding;

import ui.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.userinfo.AvatarUploadCallback;
import app.userinfo.LoadingDialogCallback;
import app.userinfo.ProfileSaveCallback;
import app.userinfo.UserInfoTextWatcher;
import app.userinfo.UserInfoViewModel;

import session.UserSession;


public final class UserInfoActivity extends BaseActivity {
    /**
     * Resolves UserInfoViewModel lazily: the store, factory and extras providers run only on the
     * first getValue, and the ViewModelStore keeps one instance across configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Empty until init copies the session user's avatar and nickname into these fields.
     */
    public String avatarUrl = "";
    public String nickname = "";
    /**
     * Read by onNavigateBack and onBackPressed. It is not assigned in this class, so it stays
     * false unless other code sets it.
     */
    public boolean hasUnsavedChanges;

    public final UserInfoViewModel getViewModel() {
        return (UserInfoViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with no parent and without attaching; each required child is then looked up in
        // turn.
        View root = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        // Always holds the ID currently being looked up, so the exception below names the first
        // view not found. For example, with avatar present but bar absent, it names R.id.bar.
        int missingId = R.id.avatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(root, R.id.avatar);
        if (avatar != null) {
            missingId = R.id.bar;
            View bar = ViewBindings.findChildViewById(root, R.id.bar);
            if (bar != null) {
                TitleBarBinding titleBarBinding = TitleBarBinding.bind(bar);
                missingId = R.id.btn_confirm;
                TextView btnConfirm = ViewBindings.findChildViewById(root, R.id.btn_confirm);
                if (btnConfirm != null) {
                    missingId = R.id.btn_select_avatar;
                    FrameLayout btnSelectAvatar = ViewBindings.findChildViewById(root, R.id.btn_select_avatar);
                    if (btnSelectAvatar != null) {
                        missingId = R.id.input_nickname;
                        AppCompatEditText inputNickname = ViewBindings.findChildViewById(root, R.id.input_nickname);
                        if (inputNickname != null) {
                            missingId = R.id.tv_phone;
                            TextView tvPhone = ViewBindings.findChildViewById(root, R.id.tv_phone);
                            if (tvPhone != null) {
                                missingId = R.id.tv_user_id;
                                TextView tvUserId = ViewBindings.findChildViewById(root, R.id.tv_user_id);
                                if (tvUserId != null) {
                                    missingId = R.id.tv_version;
                                    TextView tvVersion = ViewBindings.findChildViewById(root, R.id.tv_version);
                                    if (tvVersion != null) {
                                        // The layout root must be a LinearLayoutCompat; any other
                                        // root type fails this cast.
                                        return new UserInfoBinding((LinearLayoutCompat) root, avatar, titleBarBinding, btnConfirm,
                                                btnSelectAvatar, inputNickname, tvPhone, tvUserId, tvVersion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        TextView tvTitle = ((UserInfoBinding) getBinding()).bar.title;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.bar.title");
        Toolbar toolbar = ((UserInfoBinding) getBinding()).bar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.bar.toolbar");
        setupToolbar("个人信息", tvTitle, toolbar, 1);
        // Each observer is registered with this activity as lifecycle owner and wraps a callback
        // that holds this activity.
        getViewModel().avatarResult.observe(this, new ObserverWrapper(9, new AvatarUploadCallback(this)));
        getViewModel().nicknameResult.observe(this, new ObserverWrapper(new ProfileSaveCallback(this), 9));
        getViewModel().loading.observe(this, new ObserverWrapper(new LoadingDialogCallback(this), 5));
        Userinfo userinfo = UserSession.userInfo;
        // Precondition: a user must be in UserSession before this screen opens. A null userInfo
        // makes this check throw, and init stops here.
        Intrinsics.checkNotNull(userinfo);
        this.avatarUrl = userinfo.getAvatar();
        this.nickname = userinfo.getNickname();
        ((UserInfoBinding) getBinding()).tvUserId.setText(String.valueOf(userinfo.getUser_id()));
        ((UserInfoBinding) getBinding()).tvPhone.setText(userinfo.getMobile());
        ShapeableImageView avatar = ((UserInfoBinding) getBinding()).avatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "binding.avatar");
        // Coil loads the avatar asynchronously into the image view; enqueue returns at once.
        ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(avatar.getContext());
        builder.data(userinfo.getAvatar());
        builder.target(avatar);
        imageLoader.enqueue(builder.build());
        ((UserInfoBinding) getBinding()).inputNickname.setText(userinfo.getNickname());
        TextView inputNickname = ((UserInfoBinding) getBinding()).inputNickname;
        Intrinsics.checkNotNullExpressionValue(inputNickname, "binding.inputNickname");
        inputNickname.addTextChangedListener(new UserInfoTextWatcher(this));
        ((UserInfoBinding) getBinding()).btnSelectAvatar.setOnClickListener(new ClickHandler(6, this));
        ((UserInfoBinding) getBinding()).btnConfirm.setOnClickListener(new app.click.ClickHandler(4, this));
        UserInfoBinding userInfoBinding = (UserInfoBinding) getBinding();
        // Fallback shown if the package lookup below throws.
        String version = "1.0.22";
        // Both branches read versionName from PackageManager the same way and differ only in the
        // logged message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            try {
                String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "info.versionName");
                version = versionName;
            } catch (Throwable e) {
                // The error is logged only when BuildConfig.loggingEnabled is set; either way the
                // fallback version is kept.
                if (BuildConfig.loggingEnabled) {
                    Log.e("Sunday", "获取版本号出错11", e);
                }
            }
        } else {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            try {
                String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "info.versionName");
                version = versionName;
            } catch (Throwable e) {
                if (BuildConfig.loggingEnabled) {
                    Log.e("Sunday", "获取版本号出错22", e);
                }
            }
        }
        userInfoBinding.tvVersion.setText(version);
    }

    @Override
    public final void onNavigateBack() {
        // Toolbar navigation: with unsaved changes a ConfirmDialog is shown and the activity stays
        // open; otherwise it finishes.
        if (this.hasUnsavedChanges) {
            new ConfirmDialog().show(getSupportFragmentManager(), "ConfirmDialogFragment");
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // System back follows the same rule and uses the default back handling when nothing is
        // unsaved.
        if (this.hasUnsavedChanges) {
            new ConfirmDialog().show(getSupportFragmentManager(), "ConfirmDialogFragment");
        } else {
            super.onBackPressed();
        }
    }
}
