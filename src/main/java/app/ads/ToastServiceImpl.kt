package app.ads

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToastServiceImpl(private val context: Context) : ToastService {

    private var currentToast: Toast? = null

    override fun showShort(message: String) {
        show(message, Toast.LENGTH_SHORT)
    }

    override fun showLong(message: String) {
        show(message, Toast.LENGTH_LONG)
    }

    private fun show(s: String, length: Int) {
        // cancel the toast that may still be shown before showing a new one
        val toast = currentToast
        // Cancels any toast still showing so a new message takes its place instead of queueing
        // behind it.
        toast?.cancel()
        currentToast = null
        @Suppress("DEPRECATION")
        currentToast = Toast.makeText(context, s, length)
        @Suppress("DEPRECATION") currentToast?.apply {
            setGravity(Gravity.BOTTOM, 0, 0)
            duration = length
            show()
        }
        // Clears the toast shown here once its time is up, on the main thread; a newer toast
        // stays current.
        val shown = currentToast
        GlobalScope.launch(Dispatchers.Main) {
            delay(if (length == Toast.LENGTH_LONG) 3500L else 2000L)
            shown?.cancel()
            if (currentToast === shown) currentToast = null
        }
    }
}
