/*
 * Marker event with no payload; the brush dialog answers it by selecting the eraser and closing.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class EraserEvent
	extends BaseSettingsEntry
{
	public EraserEvent()
	{
		super(false, null, 3);
	}
}
