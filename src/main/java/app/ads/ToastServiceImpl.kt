package app.ads

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToastServiceImpl(private val context: Context) : ToastService {

    private var currentToast: Toast? = null

    override fun showShort(message: String) {
        show(message)
    }

    override fun showLong(message: String) {
        show(message)
    }

    private fun show(s: String) {
        // cancel the toast that may still be shown before showing a new one
        val toast = currentToast
        // Cancels any toast still showing so a new message takes its place instead of queueing
        // behind it.
        toast?.cancel()
        currentToast = null
        @Suppress("DEPRECATION")
        currentToast = Toast.makeText(context, s, Toast.LENGTH_SHORT)
        @Suppress("DEPRECATION") currentToast?.apply {
            setGravity(Gravity.BOTTOM, 0, 0)
            // Both showShort and showLong end up here, so long messages get the short duration
            // too.
            duration = Toast.LENGTH_SHORT
            show()
        }
        // Clears whatever toast is current after 2 seconds, which can be a newer toast than the
        // one shown here.
        GlobalScope.launch {
            delay(2000L)
            currentToast?.cancel()
            currentToast = null
        }
    }
}
