/*
 * Sealed result with two cases: Success carries data, and Error carries an ErrorObj; Error extends
 * NewResult<Nothing>, so it fits any NewResult<R>.
 */
package com.galmedex.gamebox.bean

sealed class NewResult<out R> {

    data class Success<out T>(val data: T) : NewResult<T>()
    data class Error(val errorObj: ErrorObj) : NewResult<Nothing>()

}
