package app.base.core.utils

import androidx.lifecycle.Observer
import app.events.DispatchMode
import app.settings.BaseSettingsEntry

/** Hands each posted event on once; null and handled events are skipped, EXECUTE_ALL ones reach every observer. */
class EventObserver(private val onEvent: (BaseSettingsEntry) -> Unit) : Observer<BaseSettingsEntry?> {
    override fun onChanged(event: BaseSettingsEntry?) {
        if (event == null || event.handled) return
        // Marked before onEvent runs, so a redelivery during the callback is already skipped.
        if (event.mode != DispatchMode.EXECUTE_ALL) event.handled = true
        onEvent(event)
    }
}
