/*
 * Sends a registration request and passes the outcome to the view model as a UiResult, with either
 * data or an error object, then ends loading.
 */
package app.register

import z4.AnswerRepository
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.UiResult

suspend fun RegisterCoroutine(mobile: String, password: String, code: String, invite: String,
                              viewModel: RegisterViewModel) {
    val result = AnswerRepository.register(mobile, password, code, invite)
    when (result) {
        is NewResult.Success -> {
            viewModel.resultLiveData.value =
                UiResult(result.data, null)
        }
        is NewResult.Error -> {
            viewModel.resultLiveData.value =
                UiResult(null, result.errorObj)
        }
    }
    // The loading flag is cleared after both success and error.
    viewModel.loading.value = false
}
