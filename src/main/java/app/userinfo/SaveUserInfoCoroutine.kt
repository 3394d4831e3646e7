/*
 * Sends the edited profile to the repository and publishes the outcome through the view model's
 * nicknameResult, then clears its loading flag. Success wraps the returned data, while an error
 * wraps the error object.
 */
package app.userinfo

import android.util.Log
import com.galmedex.gamebox.bean.ModifyUserInfo
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import z4.AnswerRepository

//保存修改的用户信息
class SaveUserInfoCoroutine(private val info: ModifyUserInfo, private val viewModel: UserInfoViewModel) {
    //执行协程
    suspend fun run() {
        // Suspends until the repository returns a NewResult, and the when below handles both its
        // Success and Error cases.
        val resultInfo = AnswerRepository.modifyUserInfo(info)
        val result = viewModel.nicknameResult
        when (resultInfo) {
            is NewResult.Success ->
                result.value = UiResult(resultInfo.data)
            is NewResult.Error -> {
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "修改用户信息接口出错", resultInfo.errorObj.exception)
                }
                // The error is always published to the UI; logging happens only when logging is
                // on.
                result.value = UiResult(errorObj = resultInfo.errorObj)
            }
        }
        // Runs after either branch, so a loading flag set before run is reset whatever the
        // outcome.
        viewModel.loading.value = false
    }

}
