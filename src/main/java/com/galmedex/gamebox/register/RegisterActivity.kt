/*
 * Sets up the phone registration screen. createBinding inflates the layout and checks fourteen
 * child views in a fixed order, returning a RegisterBinding of nine of them only when every one is
 * present. init casts getBinding() to that same RegisterBinding type, then subscribes handlers to
 * the registration and verification-code view models. It also builds the agreement text with two
 * tappable spans and attaches click handlers to the register and get-code buttons. Every handler
 * and span is constructed with this activity, whose public view models and fields are reachable
 * from them.
 */
package com.galmedex.gamebox.register

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.bind.ClickHandler
import com.google.android.material.imageview.ShapeableImageView
import com.galmedex.gamebox.R
import databinding.RegisterBinding
import databinding.TitleBarBinding
import livedata.ObserverWrapper
import app.register.CountdownHandler
import app.register.LoadingDialogHandler
import app.register.PrivacyPolicySpan
import app.register.RegisterResultHandler
import app.register.RegisterViewModel
import app.register.SendCodeResultHandler
import app.register.UserAgreementSpan
import app.viewmodel2.CodeViewModel

class RegisterActivity : BaseActivity() {
    /**
     * Assigned in init from the system input service; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputMethodManager: InputMethodManager
    var phoneText: String = ""
    var passwordText: String = ""
    override fun createBinding(): ViewBinding {
        // Inflated without a parent and not attached; the success path casts the root to
        // ConstraintLayout, so a layout with a different root type would fail with
        // ClassCastException rather than the missing-view error.
        val view = layoutInflater.inflate(R.layout.activity_register,null,false)
        // 依次查找必需的子视图，缺失时报告第一个缺失视图的 id
        var id = R.id.bar
        val barView = ViewBindings.findChildViewById<View>(view, R.id.bar)
        if (barView != null) {
            val bar = TitleBarBinding.bind(barView)
            id = R.id.bg_phone
            // bg_phone, country_code, line, login_panel and text_welcome_login are only checked
            // for presence and are not handed to RegisterBinding.
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.bg_phone) != null) {
                id = R.id.btn_get_code
                val btnGetCode = ViewBindings.findChildViewById<TextView>(view, R.id.btn_get_code)
                if (btnGetCode != null) {
                    id = R.id.btn_register
                    val btnRegister = ViewBindings.findChildViewById<TextView>(view, R.id.btn_register)
                    if (btnRegister != null) {
                        id = R.id.checkbox1
                        val checkbox1 = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox1)
                        if (checkbox1 != null) {
                            id = R.id.country_code
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.country_code) != null) {
                                id = R.id.input_code
                                val inputCode =
                                    ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.input_code)
                                if (inputCode != null) {
                                    id = R.id.input_invite_code
                                    val inputInviteCode =
                                        ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.input_invite_code)
                                    if (inputInviteCode != null) {
                                        id = R.id.input_password
                                        val inputPassword =
                                            ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.input_password)
                                        if (inputPassword != null) {
                                            id = R.id.input_phone
                                            val inputPhone =
                                                ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.input_phone)
                                            if (inputPhone != null) {
                                                id = R.id.line
                                                if (ViewBindings.findChildViewById<View>(view, R.id.line) != null) {
                                                    id = R.id.login_panel
                                                    if (ViewBindings.findChildViewById<ShapeableImageView>(
                                                            view, R.id.login_panel
                                                        ) != null
                                                    ) {
                                                        id = R.id.readAgree
                                                        val readAgree =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.readAgree)
                                                        if (readAgree != null) {
                                                            id = R.id.text_welcome_login
                                                            if (ViewBindings.findChildViewById<TextView>(
                                                                    view, R.id.text_welcome_login
                                                                ) != null
                                                            ) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the title bar is passed as its own
                                                                // TitleBarBinding, built from the bar view.
                                                                return RegisterBinding(
                                                                    view as ConstraintLayout, bar, btnGetCode,
                                                                    btnRegister, checkbox1, inputCode, inputInviteCode,
                                                                    inputPassword, inputPhone, readAgree
                                                                )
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
                }
            }
        }
        // For example, if input_code is absent, id still holds R.id.input_code, and
        // getResourceName yields its full "package:id/input_code" form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun init() {
        val binding = getBinding() as RegisterBinding
        setupToolbar("",
            binding.bar.title,
            binding.bar.toolbar,
            1)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // Observing with this activity as owner means updates arrive only while it is at least
        // started, and the observers are removed when it is destroyed.
        registerViewModel.resultLiveData.observe(
            this, ObserverWrapper(RegisterResultHandler(this), 4)
        )
        registerViewModel.loading.observe(
            this, ObserverWrapper(
                LoadingDialogHandler(this), 1
            )
        )

        // Both codeViewModel streams are wired here, so countdown ticks and send results reach
        // their handlers without the click handler subscribing separately.
        codeViewModel.sendCodeResult.observe(
            this, ObserverWrapper(4, SendCodeResultHandler(this))
        )
        codeViewModel.secondsLeft.observe(
            this, ObserverWrapper(
                CountdownHandler(this),
                5
            )
        )
        // Span offsets depend on the segment lengths: the lead-in is 7 characters and each
        // bracketed title is 6, giving 7..13 for the user agreement and 13..19 for the privacy
        // policy; changing any text requires updating these numbers.
        val builder = SpannableStringBuilder()
        builder.append("我已阅读并同意").append("《用户协议》").append("《隐私协议》")
        val userAgreementSpan = UserAgreementSpan(this)
        val privacySpan = PrivacyPolicySpan(this)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a title outside its clickable
        // span.
        builder.setSpan(userAgreementSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.readAgree.apply {
            // Without LinkMovementMethod the TextView does not dispatch taps to the clickable
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
            text = builder
            // A transparent highlight color stops the tapped span from being shaded while pressed.
            highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
        }
        // The register button uses the imported app.bind.ClickHandler, while the get-code button
        // below uses app.click.ClickHandler, a different class with the same simple name.
        binding.btnRegister.setOnClickListener(
            ClickHandler(3, this)
        )
        binding.btnGetCode.setOnClickListener(
            app.click.ClickHandler(2, this)
        )
    }

    /**
     * Created lazily on first access, which the shown code does in init, and kept for the
     * activity's view-model scope across configuration changes.
     */
    val registerViewModel by viewModels<RegisterViewModel>()

    val codeViewModel by viewModels<CodeViewModel>()

}
