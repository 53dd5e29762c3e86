/*
 * Handles the two buttons of an export dialog in GalleryActivity. Both clear the view model's
 * events, set result code 100 with an intent built from the captured File, cancel the dialog and
 * finish the activity. They differ only in the flag passed to createResultIntent: false for id 0,
 * true for id 1.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

import ru.zendetra.risovalka.gallery.GalleryActivity;

public final /* synthetic */ class GalleryExportClickListener implements DialogInterface.OnClickListener {
    /**
     * Any id other than 0 or 1 makes onClick throw a NullPointerException.
     */
    public final /* synthetic */ int $id;
    public final /* synthetic */ Object $activity;
    /**
     * Cast to File in both branches and handed to createResultIntent.
     */
    public final /* synthetic */ Object $it;

    public GalleryExportClickListener(int i, Object obj, Object obj2) {
        this.$id = i;
        this.$activity = obj;
        this.$it = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.$id;
        if (i2 == 0) {
            ((GalleryActivity) this.$activity).getViewModel().events.clear();
            ((GalleryActivity) this.$activity).setResult(100, GalleryActivity.createResultIntent(((GalleryActivity) this.$activity), (File) this.$it, false));
            dialog.cancel();
            ((GalleryActivity) this.$activity).finish();
        } else if (i2 != 1) {
            throw null;
        } else {
            ((GalleryActivity) this.$activity).getViewModel().events.clear();
            ((GalleryActivity) this.$activity).setResult(100, GalleryActivity.createResultIntent(((GalleryActivity) this.$activity), (File) this.$it, true));
            dialog.cancel();
            ((GalleryActivity) this.$activity).finish();
        }
    }
}
