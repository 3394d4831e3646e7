/*
 * Runs collectTo into the scope; collectChannelFlow's producer coroutine calls it.
 */
package flow

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun <T> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) {
    collectTo(scope)
}
