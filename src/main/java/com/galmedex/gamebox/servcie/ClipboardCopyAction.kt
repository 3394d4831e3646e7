/*
 * Copies a given string to the system clipboard as plain text under a fixed label, then shows a
 * fixed toast; as a function object it fits any (String) -> Unit callback.
 */
package com.galmedex.gamebox.servcie

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import util.ToastUtil

class ClipboardCopyAction(private var activity: ServiceActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        val context: Context = activity
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
        ToastUtil.show(context, "\u590d\u5236\u6210\u529f")
    }
}
