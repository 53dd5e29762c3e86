// Adapter: obfuscated name of Material's MaterialAlertDialogBuilder (f = setTitle, e = setPositiveButton, a = create).
package l.b.b.d.n;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b extends MaterialAlertDialogBuilder {
    public b(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public b f(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b e(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog a() {
        return create();
    }
}
