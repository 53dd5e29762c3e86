/*
 * Cancel callback that dismisses the dialog stored on the GalleryActivity it was built with, so
 * that field must be set before the cancel arrives.
 */
package app.gallery.ui;

import android.content.DialogInterface;

import ru.zendetra.risovalka.gallery.GalleryActivity;

/**
 * On cancel, dismisses the dialog kept on the activity.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final GalleryActivity activity;

    public ProgressCancelListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.dialog.dismiss();
    }
}
