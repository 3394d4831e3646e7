package com.galmedex.gamebox.bean

/**
 * Sealed, so a when over Success and Error needs no else branch.
 */
sealed class NewResult<out R> {

    data class Success<out T>(val data: T) : NewResult<T>()
    /**
     * Typed NewResult<Nothing>, so one Error fits any NewResult<T> through covariance.
     */
    data class Error(val errorObj: ErrorObj) : NewResult<Nothing>()

}
