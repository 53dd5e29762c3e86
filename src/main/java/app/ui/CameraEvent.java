/*
 * Carries no data; its constructor passes fixed arguments to BaseSettingsEntry.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class CameraEvent extends BaseSettingsEntry
{
	public CameraEvent()
	{
		super(false, null, 3);
	}
}
