/*
 * Shows the full count straight away, then runs the one-second countdown on the IO dispatcher and
 * suspends until it ends.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartCountdownCoroutine(private val viewModel: CodeViewModel) {

    suspend operator fun invoke() {
        // This uses value rather than postValue, so the caller must be on the main thread.
        viewModel.secondsLeft.value = viewModel.total
        withContext(Dispatchers.IO) {
            CountdownCoroutine(viewModel).invoke()
        }
    }
}
