// Adapter: obfuscated name of androidx.fragment.app.DialogFragment; z0 is bridged to onCreateDialog.
package j.o.b;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public abstract class l_2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return z0(savedInstanceState);
    }

    public Dialog z0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss); the code calls it only as (false, false), i.e. dismiss(). */
    public final void y0(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        J(context);
    }

    public void J(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        R();
    }

    public void R() {
        super.onDetach();
    }

    public final r_2 k0() {
        return (r_2) requireActivity();
    }

    public final Context h() {
        return getContext();
    }

    public final String A(int resId) {
        return getString(resId);
    }

    public final void w0(Intent intent) {
        startActivity(intent);
    }
}
