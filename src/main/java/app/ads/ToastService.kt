/*
 * Contract for showing a text message briefly or for longer.
 */
package app.ads

interface ToastService {
    fun showShort(message: String)

    fun showLong(message: String)
}
