// Adapter: obfuscated name of androidx.appcompat.app.AlertDialog and its Builder (a = create, b = setView).
package j.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class g extends AlertDialog {
    protected g(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a {
        private final Context context;
        private final int themeResId;
        private View view;

        public a(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public a b(View view) {
            this.view = view;
            return this;
        }

        public g a() {
            g dialog = new g(context, themeResId);
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
