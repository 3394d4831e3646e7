package app.click

import android.widget.EditText

/** What ClickHandler kind 0 clears: an input and the state to reset with it. */
interface ClearInputTarget {
    val editText: EditText?
    fun reset()
}
