/*
 * Passes a click on a settings row's image button to the row's action listener, together with the
 * item's action string. Nothing happens if the button is disabled or no listener is set. Ids 0 and
 * 1 run the same code.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import app.ui.SettingsAdapter;

import o.n_2;
import o.s.a.l_2;

public final /* synthetic */ class ImageButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int $id;
    public final /* synthetic */ Object $item;
    public final /* synthetic */ Object $this_apply;

    /**
     * The second argument is stored in $this_apply and the third in $item, so callers pass the
     * view holder before the item data.
     */
    public ImageButtonClickListener(int i, Object obj, Object obj2) {
        this.$id = i;
        this.$this_apply = obj;
        this.$item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            ImageButton imageButton = ((SettingsAdapter.ViewHolder) this.$this_apply).binding.button;
            // A disabled button ignores clicks, so the listener never receives the action of a row
            // that is switched off.
            if (imageButton.isEnabled()) {
                l_2<String, n_2> lVar = ((SettingsAdapter.ViewHolder) this.$this_apply).actionListener;
                // The holder may have no listener, and then the click is silently dropped.
                if (lVar != null) {
                    lVar.s(((SettingsAdapter.ItemData) this.$item).action);
                }
            }
        } else if (i != 1) {
            // Ids other than 0 or 1 throw a NullPointerException.
            throw null;
        } else {
            ImageButton imageButton2 = ((SettingsAdapter.ViewHolder) this.$this_apply).binding.button;
            if (imageButton2.isEnabled()) {
                l_2<String, n_2> lVar3 = ((SettingsAdapter.ViewHolder) this.$this_apply).actionListener;
                if (lVar3 != null) {
                    lVar3.s(((SettingsAdapter.ItemData) this.$item).action);
                }
            }
        }
    }
}
