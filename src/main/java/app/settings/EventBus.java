package app.settings;

import androidx.lifecycle.MutableLiveData;

import app.events.DispatchMode;

/**
 * Event bus: live data holding the last posted event until it is cleared.
 */
public class EventBus extends MutableLiveData<BaseSettingsEntry>
{
	public final void post(final Object event)
	{
		// setValue must run on the main thread; an object that is not a BaseSettingsEntry throws
		// ClassCastException.
		setValue((BaseSettingsEntry) event);
	}

	public final void l(final Object event)
	{
		post(event);
	}

	public final void dispatch(final BaseSettingsEntry event, final DispatchMode mode)
	{
		event.mode = mode;
		post(event);
	}

	public final void clear()
	{
		// Null is the empty state; EventObserver skips it.
		setValue(null);
	}
}
