/*
 * Handles a tap on a search result that carries a game id and an optional package name. It is a
 * plain (Int, String?) -> Unit function object, so it can be passed wherever such a callback is
 * expected.
 */
package com.galmedex.gamebox.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import app.viewmodel2.GameViewModel

/**
 * 隐藏软键盘；包名不为空时尝试打开该包的 LauncherActivity，包名为空或打开失败时交给 gameViewModel 处理
 */
class CopyClickAction(private val activity: SearchActivity) :
    Function2<Int, String?, Unit> {
    override fun invoke(
        gameId: Int,
        packageName: String?
    ) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = activity.window.decorView.windowToken
        inputMethodManager.hideSoftInputFromWindow(token, 0)
        if (!TextUtils.isEmpty(packageName)) {
            // runCatching absorbs a failing startActivity, such as when the package has no such
            // activity; the return runs only after a successful start, so a failure falls through
            // to requestGameCode.
            runCatching {
                val intent = Intent()
                // CLEAR_TASK together with NEW_TASK clears any existing task of the target before
                // the activity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The !! cannot throw here because isEmpty returned false, which rules out null.
                intent.setClassName(packageName!!, "com.yunbao.answer.launcher.LauncherActivity")
                activity.startActivity(intent)
                return
            }
        }
        (activity.gameViewModel.value as GameViewModel).requestGameCode(gameId)
    }
}
