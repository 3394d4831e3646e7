package handler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.login.LoginActivity;

import databinding.ActivityLoginBinding;

import util.ToastUtil;

/**
 * Login button; the kind is not used. Checks in order: agreement ticked, an 11-digit phone, a
 * password; the first failure shows a toast. Then the phone and password are kept on the activity
 * and the login request starts.
 */
public final class LoginClickHandler implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        ActivityLoginBinding binding = (ActivityLoginBinding) activity.getBinding();
        if (!binding.checkbox.isChecked()) {
            ToastUtil.show(activity, activity.getString(R.string.please_argreement));
            return;
        }
        String phone = String.valueOf(binding.inputPhone.getText()).trim();
        if (!TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
            ToastUtil.show(activity, activity.getString(R.string.please_phone));
            return;
        }
        String password = String.valueOf(binding.inputPassword.getText()).trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(activity, "请输入密码");
            return;
        }
        activity.phone = phone;
        activity.password = password;
        activity.getViewModel().login(phone, password);
    }
}
