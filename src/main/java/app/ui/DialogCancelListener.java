/*
 * On cancel, dismisses the drawing fragment's stored alert dialog if one is set, then clears the
 * field, so a repeated cancel only reassigns null.
 */
package app.ui;

import android.content.DialogInterface;

import ru.zendetra.risovalka.drawing.DrawingFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DrawingFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialog1) {
        androidx.appcompat.app.AlertDialog dialog = fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.alertDialog = null;
    }

    public DialogCancelListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }
}
