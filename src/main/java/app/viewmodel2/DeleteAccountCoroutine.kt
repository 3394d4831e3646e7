/*
 * Runs one delete request for accountId and posts the outcome to the view model's
 * deleteAccountResult as success data or an error object. Errors are logged only when logging is
 * enabled. The operator invoke lets AccountViewModel call an instance directly, and loading is
 * left unchanged.
 */
package app.viewmodel2

import android.util.Log
import config.BuildConfig
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult
import z4.AnswerRepository

class DeleteAccountCoroutine(private val accountId: String, private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        when (val result = AnswerRepository.deleteAccount(accountId)) {
            is NewResult.Success -> viewModel.deleteAccountResult.value = UiResult(success = result.data)
            is NewResult.Error -> {
                viewModel.deleteAccountResult.value = UiResult(errorObj = result.errorObj)
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "delete account error", result.errorObj.exception)
                }
            }
        }
    }
}
