package app.settings;

import app.events.DispatchMode;

/**
 * Base of every UI event posted on a EventBus. handled marks an event one observer has consumed;
 * mode says how it is dispatched (null: once). The int is the default-argument mask of the callers.
 */
public class BaseSettingsEntry
{
	public boolean handled;
	public DispatchMode mode;

	public BaseSettingsEntry(final boolean handled, final Object mode, final int defaults)
	{
		this.handled = handled;
		// Anything other than a DispatchMode or null throws ClassCastException.
		this.mode = (DispatchMode) mode;
	}
}
