/*
 * Counts down one second at a time for total ticks, posting the seconds remaining after each tick,
 * then sets elapsed back to zero.
 */
package app.viewmodel2

import kotlinx.coroutines.delay

class CountdownCoroutine(private val viewModel: CodeViewModel) {

    suspend operator fun invoke() {
        repeat(viewModel.total) {
            delay(1000)
            viewModel.elapsed += 1
            // postValue is used rather than value because StartCountdownCoroutine runs this loop
            // on Dispatchers.IO; with total 5, the posted values are 4, 3, 2, 1, 0.
            viewModel.secondsLeft.postValue(viewModel.total - viewModel.elapsed)
        }

        viewModel.elapsed = 0
    }
}
