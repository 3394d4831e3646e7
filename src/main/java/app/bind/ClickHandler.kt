/*
 * Routes a click to one of eight actions chosen by kind, casting target to the screen or dialog
 * that kind expects. Kinds 0 and 3 read form fields from the target's binding and check them one
 * after another. They stop at the first failed check with a toast, and hand the values to a view
 * model only when every check passes. Kind 5 and the fallback open BindActivity with a slide
 * animation and key_type and key_account_id extras. The other kinds dismiss dialogs, finish
 * screens or start an image picker.
 */
package app.bind

import util.ToastUtil
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import engine.ImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bind.BindActivity
import com.galmedex.gamebox.register.RegisterActivity
import com.galmedex.gamebox.search.SearchActivity
import com.galmedex.gamebox.team.withdrawal.TeamWithdrawalActivity
import com.galmedex.gamebox.userinfo.UserInfoActivity
import com.galmedex.gamebox.withdrawal.WithdrawalActivity
import app.userinfo.ImagePickCallback
import databinding.AccountBinding
import databinding.RegisterBinding
import ui.dialog.ConfirmDialog
import ui.dialog.UpdateNoticeDialog
import java.util.regex.Pattern

/**
 * Kind and target must agree: every branch casts target without a check, so a mismatched pair
 * throws ClassCastException at click time. Any kind outside 0 to 6 falls to the last branch and
 * expects a WithdrawalActivity.
 */
class ClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 submits the BindActivity account form: name first, then number, then the
                // request.
                val activity = target as BindActivity
                val binding = activity.getBinding() as AccountBinding
                // The trimmed name is stored on the activity before it is checked, so even an
                // empty entry overwrites accountName.
                activity.accountName = binding.inputUsername.text.toString().trim()
                when {
                    TextUtils.isEmpty(activity.accountName) -> {
                        ToastUtil.show(activity, "请输入账户姓名")
                    }
                    else -> {
                        // The number is read and stored only once the name has passed.
                        activity.accountNumber = binding.inputAccount.text.toString().trim()
                        when {
                            TextUtils.isEmpty(activity.accountNumber) -> {
                                ToastUtil.show(activity, "请输入账号")
                            }
                            else -> {
                                // The keyboard is hidden only after both fields are non-empty,
                                // just before the request is sent.
                                val windowToken = activity.window.decorView.windowToken
                                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(windowToken, 0)
                                when {
                                    // With keyType 2 only accountId is sent, to deleteAccount; the
                                    // name and number checked above are not passed on. Any other
                                    // keyType adds an account from the two typed values.
                                    activity.keyType == 2 -> {
                                        activity.getViewModel().deleteAccount(activity.accountId)
                                    }
                                    else -> {
                                        activity.getViewModel().addAccount(activity.accountName, activity.accountNumber)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 dismisses the dialog and then finishes the activity that hosts it.
                val dialog = target as ConfirmDialog
                dialog.dismiss()
                dialog.requireActivity().finish()
            }
            2 -> {
                val dialog = target as UpdateNoticeDialog
                dialog.dismiss()
            }
            3 -> {
                // Kind 3 checks the registration form in this order: agreement checkbox, code,
                // password, phone, then registers. The keyboard is hidden first, even when a later
                // check fails.
                val activity = target as RegisterActivity
                activity.inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val binding = activity.getBinding() as RegisterBinding
                when {
                    !binding.checkbox1.isChecked -> {
                        ToastUtil.show(activity, activity.getString(R.string.please_argreement))
                    }
                    else -> {
                        val code = binding.inputCode.text.toString().trim()
                        when {
                            TextUtils.isEmpty(code) -> {
                                ToastUtil.show(activity, activity.getString(R.string.please_code))
                            }
                            else -> {
                                activity.passwordText = binding.inputPassword.text.toString().trim()
                                // Accepts 6 to 16 letters and digits that are neither all digits
                                // nor all letters: abc123 passes, 123456 and abcdef fail, and ab1
                                // is too short.
                                val passwordPattern = Pattern.compile("^(?!\\d+\$)(?![a-zA-Z]+\$)[\\dA-Za-z]{6,16}\$")
                                when {
                                    !passwordPattern.matcher(activity.passwordText).matches() || activity.passwordText.length > 20 -> {
                                        ToastUtil.show(activity, activity.getString(R.string.password_toase))
                                    }
                                    else -> {
                                        activity.phoneText = binding.inputPhone.text.toString().trim()
                                        when {
                                            // The phone must be exactly 11 characters, all digits.
                                            // A 10-digit entry fails, and so does any entry with a
                                            // space or plus sign inside it.
                                            !TextUtils.isDigitsOnly(activity.phoneText) || activity.phoneText.length != 11 -> {
                                                ToastUtil.show(activity, "请输入正确的手机号")
                                            }
                                            else -> {
                                                // The invite code is only trimmed, with no check, so
                                                // an empty string is sent when the field is blank.
                                                val inviteInput =
                                                    binding.inputInviteCode.text.toString().trim()
                                                // Code, password and phone are all known valid here;
                                                // the view model receives them in this order: phone,
                                                // password, code, invite.
                                                activity.registerViewModel.register(
                                                    activity.phoneText,
                                                    activity.passwordText,
                                                    code,
                                                    inviteInput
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
            4 -> {
                val activity = target as SearchActivity
                activity.finish()
            }
            5 -> {
                // Kind 5 passes this withdrawal screen's accountId on to BindActivity.
                val activity = target as TeamWithdrawalActivity
                val accountId = activity.accountId
                val intent = Intent(activity, BindActivity::class.java)
                // Opens BindActivity with key_type 2 and this screen's accountId as
                // key_account_id.
                intent.putExtra("key_type", 2)
                intent.putExtra("key_account_id", accountId)
                // Builds the slide-in-right and slide-out-left animation bundle; the !! makes a
                // null bundle throw instead of starting without animation.
                val options =
                    ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left)
                        .toBundle()!!
                activity.startActivity(intent, options)
            }
            6 -> {
                // Kind 6 opens the gallery for one image only, with no camera entry.
                // ImagePickCallback, built with the activity, receives the pick.
                val activity = target as UserInfoActivity
                PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageEngine.instance)
                    .setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).forResult(ImagePickCallback(activity))
            }
            else -> {
                // Fallback for every other kind: opens BindActivity with key_type 1 and an empty
                // key_account_id.
                val activity = target as WithdrawalActivity
                val intent = Intent(activity, BindActivity::class.java)
                intent.putExtra("key_type", 1)
                intent.putExtra("key_account_id", "")
                val options =
                    ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left)
                        .toBundle()!!
                activity.startActivity(intent, options)
            }
        }
    }
}
