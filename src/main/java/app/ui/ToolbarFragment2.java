/*
 * Inflates the second toolbar page and binds it to the BrushViewModel. The view model field's
 * supplier builds its owner from the host activity's ViewModelStore, so the page is bound against
 * the activity's store. onCreateView reads that field, sets it as the binding's tool state and
 * makes the fragment the lifecycle owner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.EditToolbarBindingBase;
import kotlin.jvm.internal.Intrinsics;
import ru.zendetra.risovalka.R;

public final class ToolbarFragment2 extends Fragment {

    /**
     * Access brush view model.
     */
    public final o.d_2 viewModel = l.b.b.d.a.A0(o.e.NONE, new o.s.a.a() {
        @Override
        public Object d() {
            final o.s.a.a ownerProvider = new o.s.a.a() {
                @Override
                public Object d() {
                    ComponentActivity activity = ToolbarFragment2.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    FragmentActivity host = ToolbarFragment2.this.requireActivity();
                    Intrinsics.checkNotNullParameter(activity, "storeOwner");
                    androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                    return new r.a.b.a.a(store, host);
                }
            };
            return l.b.b.d.a.d0(ToolbarFragment2.this, null, null, ownerProvider, o.s.b.j_2.a(BrushViewModel.class), null);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        final EditToolbarBindingBase binding = EditToolbarBindingBase.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentToolbarMiscBindi…flater, container, false)");
        binding.setToolState((BrushViewModel) viewModel.getValue());
        // Without a lifecycle owner, LiveData used in binding expressions is not observed and the
        // views would not update.
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
