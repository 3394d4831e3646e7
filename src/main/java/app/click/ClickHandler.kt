/*
 * Routes clicks from several screens through one listener, choosing the branch by actionId and
 * casting target to the screen type that branch expects. Action 0 clears an input and resets its
 * holder, 1 opens the played-games screen with a slide animation, and 2 checks a phone number and
 * requests a code. Action 3 hides the keyboard and starts a search, 4 saves the nickname, and any
 * other id runs the withdrawal checks. Each branch reads its inputs from the target's binding or
 * fields and hands the work to that screen's view model.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import app.search.handlers.SearchViewModel
import app.withdrawal.withdrawalApp
import com.galmedex.gamebox.BuildConfig
import com.galmedex.gamebox.MainActivity
import com.galmedex.gamebox.R
import com.galmedex.gamebox.bean.ModifyUserInfo
import com.galmedex.gamebox.playedapp.PlayedAppActivity
import com.galmedex.gamebox.register.RegisterActivity
import com.galmedex.gamebox.search.SearchActivity
import com.galmedex.gamebox.userinfo.UserInfoActivity
import com.galmedex.gamebox.withdrawal.WithdrawalActivity
import databinding.RegisterBinding
import databinding.SearchBinding
import databinding.UserInfoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.ToastUtil

/**
 * The same class serves every screen, so the pair passed in must agree: if target is not the type
 * the actionId branch casts to, onClick throws a ClassCastException.
 */
class ClickHandler(val actionId: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when(actionId) {
            0 -> {
                val clearTarget = target as ClearInputTarget
                // The field is cleared and reset is called only when editText is non-null;
                // otherwise the click does nothing.
                clearTarget.editText?.let {
                    it.text?.clear() // 清空输入框
                    clearTarget.reset()
                }
            }
            1 -> { // 已玩游戏按钮点击事件
                val target = target as MainActivity
                val intent = Intent(target, PlayedAppActivity::class.java)
                intent.putExtra("key_type", 1)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    target,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                target.startActivity(intent, options.toBundle()!!)
            }
            2 -> { // 获取验证码
                val target = target as RegisterActivity

                target.phoneText = (target.getBinding() as RegisterBinding).inputPhone.text.toString().trim()

                // Only the ends are trimmed, so the check counts inner spaces: "138 0013 8000" has
                // 13 characters and is rejected.
                if (target.phoneText.length != 11) {
                    ToastUtil.show(target, target.getString(R.string.please_phone))
                } else {
                    (target.getBinding() as RegisterBinding).btnGetCode.isEnabled = false

                    target.codeViewModel.apply {
                        loadCode(target.phoneText, "register")
                    }
                }
            }
            3 -> {
                val target = target as SearchActivity
                // 隐藏键盘
                val inputManager = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before validation, so it closes even when the search text
                // is empty.
                inputManager.hideSoftInputFromWindow(target.window.decorView.windowToken, 0)

                val searchText = (target.getBinding() as SearchBinding).inputWord.text.toString().trim()

                if (TextUtils.isEmpty(searchText)) {
                    ToastUtil.show(target, "请输入搜索文字")
                } else {
                    (target.searchViewModel.value as SearchViewModel).apply {
                        // The loading flag is raised before searchApp runs so the screen can show
                        // progress while the search is pending.
                        loading.value = true
                        searchApp(1, 20, searchText)
                    }
                }
            }
            4 -> {
                val target = target as UserInfoActivity
                target.nickname =
                    (target.getBinding() as UserInfoBinding).inputNickname.text.toString().trim()
                if (TextUtils.isEmpty(target.nickname)) {
                    ToastUtil.show(target, "请输入昵称")
                } else { // 保存
                    val inputManager = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(target.window.decorView.windowToken, 0)
                    // The current avatarUrl is sent with the new nickname, so only the name
                    // changes.
                    target.getViewModel().modifyUserInfo(ModifyUserInfo(target.avatarUrl, target.nickname))
                }
            }
            else -> { // 提现按钮点击事件
                val target = target as WithdrawalActivity
                // The checks run in a fixed order: coins, then account, then the loaded settings,
                // their status, and finally the daily time window.
                if (TextUtils.isEmpty(target.selectedCoins)) {
                    ToastUtil.show(target, "请选择提现金币数量")
                } else if (TextUtils.isEmpty(target.accountId)) {
                    ToastUtil.show(target, "请先绑定支付宝账号")
                } else {
                    var inWindow = false
                    // Without settings the screen cannot check the window, so it shows a network
                    // error and closes.
                    if (target.withdrawalViewModel.appInfo == null) {
                        ToastUtil.show(target, target.getString(R.string.net_error))
                        target.finish()
                        return
                    } else {
                        if (target.withdrawalViewModel.appInfo !!.status == "off") {
                            ToastUtil.show(target, "暂时不能提现")
                            return
                        } else {
                            val startTime = target.withdrawalViewModel.appInfo !!.wd_start
                            val endTime = target.withdrawalViewModel.appInfo !!.wd_end

                            if (BuildConfig.DEBUG) Log.i("Sunday", "startTime:$startTime endTime:$endTime")
                            val currentTimeMillis = System.currentTimeMillis()
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val formattedDate = format.format(Date(currentTimeMillis))
                            if (BuildConfig.DEBUG) Log.i("Sunday", "currentTime:$currentTimeMillis")

                            // wd_start and wd_end are joined to today's date, so they must fit
                            // HH:mm:ss; any other shape makes parse throw.
                            val startStr = "$formattedDate $startTime"
                            val endStr = "$formattedDate $endTime"
                            if (BuildConfig.DEBUG) Log.i("Sunday", "start:${startStr} end:${endStr}" )

                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val startMillis = sdf.parse(startStr)!!.time
                            val endMillis = sdf.parse(endStr)!!.time
                            if (BuildConfig.DEBUG) Log.i("Sunday", "time1:$startMillis time2:$endMillis" )

                            // The window excludes its exact start and its end: with 09:00:00 to
                            // 18:00:00, 09:00:00.000 is rejected, 09:00:00.001 is accepted, and
                            // 18:00:00.000 is rejected. If the end is earlier than the start, no
                            // time passes.
                            if (startMillis + 1 <= currentTimeMillis && currentTimeMillis < endMillis) {
                                inWindow = true
                            }

                            if (inWindow) {
                                // The !! here cannot fail, because isEmpty is true for null and
                                // both values were checked above.
                                target.withdrawalViewModel.withdrawalApp(target.appMark, target.appName, target.selectedCoins!!, target.accountId!!,
                                    target.platformType)
                            } else {
                                ToastUtil.show(target,
                                    "每天提现时间为：${target.withdrawalViewModel.appInfo !!.wd_start}-${target.withdrawalViewModel.appInfo !!.wd_end}")
                            }

                        }
                    }
                }
            }
        }
    }
}
