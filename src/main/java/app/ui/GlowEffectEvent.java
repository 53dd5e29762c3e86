/*
 * Carries the glow on or off choice, which the brush dialog applies without closing.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class GlowEffectEvent
		extends BaseSettingsEntry {
    public final boolean enabled;

    public GlowEffectEvent(boolean enabled) {
        super(false, null, 3);
        this.enabled = enabled;
    }
}
