/*
 * Login screen: builds its view binding by hand, fills the inputs from a saved account and
 * password, and ties the view model's login, loading and xieYi LiveData to handlers bound to this
 * activity's lifecycle. It also builds the agreement line with two tappable spans and hooks up the
 * login and register buttons. It then starts GetXieYiContinuation in the view model's scope after
 * cancelling any earlier run. All view model access goes through getViewModel.
 */
package com.galmedex.gamebox.login;

import util.Prefs;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import click.ClickHandler;
import auth.XieYiHandler;
import auth.LoadingHandler;
import app.login.coroutine.GetXieYiContinuationKt;
import auth.LoginStateHandler;
import app.login.LoginViewModel;
import app.register.PrivacyPolicySpan;
import app.register.UserAgreementSpan;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import com.galmedex.gamebox.R;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import base.BaseActivity;

import databinding.ActivityLoginBinding;

import handler.LoginClickHandler;

import livedata.ObserverWrapper;

import androidx.core.content.ContextCompat;

public final class LoginActivity extends BaseActivity {
    /**
     * Built lazily: the three providers are called only on the first getValue, so store, factory
     * and extras come from the activity as it is then; later reads return the same LoginViewModel
     * kept in that store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    /**
     * The phone and password of the login under way: set by the login button, saved by
     * LoginStateHandler once the login succeeds. init reads the saved ones into locals.
     */
    public String phone = "";
    public String password = "";
    /**
     * Returns the one LoginViewModel held in this activity's store, creating it on the first call.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id always holds the view being checked, so a failed lookup leaves it on the first
        // missing view; for example, a layout without checkbox1 stops with id equal to
        // R.id.checkbox1 and the exception names it.
        int id = R.id.bg_phone;
        // bg_phone, country_code, line, login_panel and text_welcome_login are only checked for
        // presence; the binding keeps the root, both buttons, the checkbox, both inputs and
        // readAgree.
        if (ViewBindings.findChildViewById(view, R.id.bg_phone) != null) {
            id = R.id.btn_login;
            TextView btnLogin = (TextView) ViewBindings.findChildViewById(view, R.id.btn_login);
            if (btnLogin != null) {
                id = R.id.btn_register;
                TextView btnRegister = (TextView) ViewBindings.findChildViewById(view, R.id.btn_register);
                if (btnRegister != null) {
                    id = R.id.checkbox1;
                    CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox1);
                    if (checkbox != null) {
                        id = R.id.country_code;
                        if (ViewBindings.findChildViewById(view, R.id.country_code) != null) {
                            id = R.id.input_password;
                            AppCompatEditText inputPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.input_password);
                            if (inputPassword != null) {
                                id = R.id.input_phone;
                                AppCompatEditText inputPhone = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.input_phone);
                                if (inputPhone != null) {
                                    id = R.id.line;
                                    if (ViewBindings.findChildViewById(view, R.id.line) != null) {
                                        id = R.id.login_panel;
                                        if (ViewBindings.findChildViewById(view, R.id.login_panel) != null) {
                                            id = R.id.readAgree;
                                            TextView readAgree = (TextView) ViewBindings.findChildViewById(view, R.id.readAgree);
                                            if (readAgree != null) {
                                                id = R.id.text_welcome_login;
                                                if (ViewBindings.findChildViewById(view, R.id.text_welcome_login) != null) {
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
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        String phone = Prefs.getString("account");
        String password = Prefs.getString("password");
        // Fills the inputs only when both values are non-empty; if either is missing or empty,
        // neither input is touched.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            ((ActivityLoginBinding) getBinding()).inputPhone.setText(phone);
            ((ActivityLoginBinding) getBinding()).inputPassword.setText(password);
        }
        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when it is destroyed.
        getViewModel().loginState.observe(this, new ObserverWrapper(new LoginStateHandler(this), 0));
        getViewModel().loadingState.observe(this, new ObserverWrapper(new LoadingHandler(this), 1));
        getViewModel().xieYiState.observe(this, new ObserverWrapper(XieYiHandler.INSTANCE, 3));

        // The lead-in is 7 characters and each bracketed title 6, so the spans cover 7 to 13 and
        // 13 to 19, which is the whole text; changing any of the three strings means recomputing
        // these offsets.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意").append("《用户协议》")
                .append("《隐私协议》");
        UserAgreementSpan userAgreementClickSpan = new UserAgreementSpan(this);
        PrivacyPolicySpan privacyPolicyClickSpan = new PrivacyPolicySpan(this);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges out of it; readAgree then
        // needs LinkMovementMethod so taps reach these spans, and a transparent highlight so a
        // tapped span shows no tint.
        spanBuilder.setSpan(userAgreementClickSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(privacyPolicyClickSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ActivityLoginBinding) getBinding()).readAgree.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityLoginBinding) getBinding()).readAgree.setText(spanBuilder);
        ((ActivityLoginBinding) getBinding()).readAgree.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        ((ActivityLoginBinding) getBinding()).btnLogin.setOnClickListener(new LoginClickHandler(this, 2));
        ((ActivityLoginBinding) getBinding()).btnRegister.setOnClickListener(new ClickHandler(2, this));

        // Cancel a running agreement request and start a new one
        LoginViewModel loginViewModel = getViewModel();
        // xieYiJob lives in the view model, which outlives a recreated activity, so a repeated
        // init finds the earlier job and cancels it before starting another.
        Job job = loginViewModel.xieYiJob;
        if (job != null) {
            job.cancel(null);
        }
        // The new job is stored so the next init can cancel it; running in viewModelScope, it is
        // also cancelled when the view model is cleared.
        loginViewModel.xieYiJob = BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> GetXieYiContinuationKt.GetXieYiContinuation(loginViewModel, continuation));
    }
}
