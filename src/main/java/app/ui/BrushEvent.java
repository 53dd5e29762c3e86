/*
 * Marker event with no payload; the brush dialog answers it by selecting the brush tool and
 * closing.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class BrushEvent
	extends BaseSettingsEntry
{
	public BrushEvent()
	{
		super(false, null, 3);
	}
}
