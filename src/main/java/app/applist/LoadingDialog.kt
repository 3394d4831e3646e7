package app.applist

import android.app.Dialog
import android.content.Context
import com.galmedex.gamebox.R

/** The loading dialog of a list page: the loading layout, closed only by the code that shows it. */
fun Context.createLoadingDialog(): Dialog = Dialog(this, R.style.dialog).apply {
    setContentView(R.layout.dialog_loading)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
}
