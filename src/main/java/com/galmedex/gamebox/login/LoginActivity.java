package com.galmedex.gamebox.login;

import util.ToastUtil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import click.ClickHandler;
import auth.DismissHandler;
import auth.ErrorHandler;
import app.login.coroutine.GetXieYiContinuation;
import auth.LoginObserverWrapper;
import auth.LoginStateHandler;
import auth.LoginViewModel;
import auth.PrivacyPolicySpan;
import auth.UserAgreementSpan;
import viewmodel.ViewModelObserverWrapper;

import jvm.Reflection;

import com.galmedex.gamebox.R;

import binding.ViewBinding;

import coroutines.Job;

import base.BaseActivity;

import databinding.ActivityLoginBinding;

import handler.LoginClickHandler;

import livedata.ObserverWrapper;

import content.ContextCompat;

/**
 * Login screen. init prefills the inputs, binds the view model's three LiveData streams, builds
 * the agreement text, wires both buttons and starts the agreement request.
 */
public final class LoginActivity extends BaseActivity {
    /**
     * Created on the first getViewModel call and kept in this activity's ViewModelStore, so the
     * same instance survives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    /**
     * init reads into locals of the same names and never writes these fields.
     */
    public String phone = "";
    public String password = "";
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Required views are looked up in order, and id always holds the one being checked, so the
        // exception names the first view missing from the layout. Views that are only checked for
        // presence are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        int id = R.id.bg_phone;
        if (n_2.m(R.id.bg_phone, view) != null) {
            id = R.id.btn_login;
            TextView btnLogin = (TextView) n_2.m(R.id.btn_login, view);
            if (btnLogin != null) {
                id = R.id.btn_register;
                TextView btnRegister = (TextView) n_2.m(R.id.btn_register, view);
                if (btnRegister != null) {
                    id = R.id.checkbox1;
                    CheckBox checkbox = (CheckBox) n_2.m(R.id.checkbox1, view);
                    if (checkbox != null) {
                        id = R.id.country_code;
                        if (n_2.m(R.id.country_code, view) != null) {
                            id = R.id.input_password;
                            AppCompatEditText inputPassword = (AppCompatEditText) n_2.m(R.id.input_password, view);
                            if (inputPassword != null) {
                                id = R.id.input_phone;
                                AppCompatEditText inputPhone = (AppCompatEditText) n_2.m(R.id.input_phone, view);
                                if (inputPhone != null) {
                                    id = R.id.line;
                                    if (n_2.m(R.id.line, view) != null) {
                                        id = R.id.login_panel;
                                        if (n_2.m(R.id.login_panel, view) != null) {
                                            id = R.id.readAgree;
                                            TextView readAgree = (TextView) n_2.m(R.id.readAgree, view);
                                            if (readAgree != null) {
                                                id = R.id.text_welcome_login;
                                                if (n_2.m(R.id.text_welcome_login, view) != null) {
                                                    return new ActivityLoginBinding((ConstraintLayout) view, btnLogin,
                                                            btnRegister, checkbox, inputPassword, inputPhone, readAgree);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        String phone = n_2.r("account");
        String password = n_2.r("password");
        // Both values must be non-empty, and TextUtils.isEmpty treats null as empty. If either is
        // missing, neither input is filled.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            ((ActivityLoginBinding) getBinding()).inputPhone.setText(phone);
            ((ActivityLoginBinding) getBinding()).inputPassword.setText(password);
        }
        // Each observer is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        getViewModel().loginState.observe(this, new LoginObserverWrapper(new LoginStateHandler(this), 0));
        getViewModel().error.observe(this, new ObserverWrapper(new ErrorHandler(this), 1));
        getViewModel().dismiss.observe(this, new ViewModelObserverWrapper(DismissHandler.INSTANCE, 3));

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意").append("《用户协议》")
                .append("《隐私协议》");
        // Taps reach these spans only because readAgree gets LinkMovementMethod below. The
        // transparent highlight color stops the tapped range from being tinted.
        UserAgreementSpan userAgreementClickSpan = new UserAgreementSpan(this);
        PrivacyPolicySpan privacyPolicyClickSpan = new PrivacyPolicySpan(this);
        // Offsets follow the appended text: the prefix is 7 characters and each bracketed title is
        // 6, giving 7–13 and 13–19. Changing any of the three strings means recomputing them.
        spanBuilder.setSpan(userAgreementClickSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(privacyPolicyClickSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ActivityLoginBinding) getBinding()).readAgree.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityLoginBinding) getBinding()).readAgree.setText(spanBuilder);
        ((ActivityLoginBinding) getBinding()).readAgree.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        ((ActivityLoginBinding) getBinding()).btnLogin.setOnClickListener(new LoginClickHandler(this, 2));
        ((ActivityLoginBinding) getBinding()).btnRegister.setOnClickListener(new ClickHandler(2, this));

        // Cancel a running agreement request and start a new one
        LoginViewModel loginViewModel = getViewModel();
        Job job = loginViewModel.job;
        if (job != null) {
            job.cancel(null);
        }
        // The new job is stored on the view model so that the next init can cancel it.
        loginViewModel.job = n_2.w(ToastUtil.getViewModelScope(loginViewModel), null,
                new GetXieYiContinuation(loginViewModel, null), 3);
    }
}
