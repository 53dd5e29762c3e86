/*
 * Inflates a toolbar binding and keeps a tool icon in step with the selected tool. It binds
 * BrushViewModel from the activity's store and ToolIconViewModel from the fragment's own store,
 * chosen by ToolbarStoreOwnerFactory modes 0 and 1. An observer on BrushViewModel's tool LiveData
 * maps each ToolType ordinal to a drawable and writes it into ToolIconViewModel.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.binding.ToolbarBindingBase;

import kotlin.jvm.internal.Intrinsics;

import ru.zendetra.risovalka.R;

public final class ToolbarFragment extends Fragment {
    public ToolbarBindingBase binding;
    /**
     * Mode 1 builds the store owner from this fragment's own ViewModelStore rather than the
     * activity's.
     */
    public final o.d_2 toolIconViewModel$delegate = l.b.b.d.a.A0(o.e.NONE, new ToolIconViewModelLazy(this, null, null, new ToolbarStoreOwnerFactory(1, this), null));
    /**
     * Mode 0 uses the hosting activity's store, the same one RateDialogFragment's BrushViewModel
     * comes from.
     */
    public final o.d_2 toolsViewModel$delegate = l.b.b.d.a.A0(o.e.NONE, new ToolsViewModelOwnerLazy(this, null, null, new ToolbarStoreOwnerFactory(0, this), null));

    public static final class ToolIconViewModel extends ViewModel {
        /**
         * Starts from ToolIconDefaultFactory, so the icon is the brush drawable until the observer
         * writes another.
         */
        public final o.d_2 iconState = l.b.b.d.a.B0(ToolIconDefaultFactory.INSTANCE);

        public final MutableLiveData<Integer> getIconResource() {
            return (MutableLiveData) this.iconState.getValue();
        }
    }

    /**
     * Static accessor the anonymous observer uses to reach the icon view model of the given
     * fragment.
     */
    public static final ToolIconViewModel getToolIconViewModel(ToolbarFragment fragment) {
        return (ToolIconViewModel) fragment.toolIconViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is nulled in onDestroyView(), so it is valid only between view creation and view
        // destruction.
        this.binding = ToolbarBindingBase.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNull(this.binding);
        // Both view models are read here, so their store-owner factories run during onCreateView,
        // when requireActivity() succeeds.
        this.binding.setEditorViewModel((BrushViewModel) this.toolsViewModel$delegate.getValue());
        this.binding.setPanelViewModel((ToolIconViewModel) this.toolIconViewModel$delegate.getValue());
        // With the fragment as lifecycle owner, the binding's LiveData expressions refresh while
        // the fragment is active.
        this.binding.setLifecycleOwner(this);
        ((BrushViewModel) this.toolsViewModel$delegate.getValue()).getTool().observe(getViewLifecycleOwner(), new Observer() {
            // Registered with getViewLifecycleOwner(), so LiveData drops this observer when the
            // view is destroyed and a recreated view doesn't stack observers.
            @Override
            public void onChanged(Object obj) {
                ToolType tool = (ToolType) obj;
                Intrinsics.checkNotNullParameter(tool, "tool");
                // The mapping follows ToolType's declaration order: 0 brush, 1 eraser, 2 fill. Any
                // other ordinal leaves the icon unchanged, and reordering the enum changes which
                // icon each tool shows.
                int ordinal = tool.ordinal();
                if (ordinal == 0) {
                    ToolbarFragment.getToolIconViewModel(ToolbarFragment.this).getIconResource().setValue(Integer.valueOf(R.drawable.button_brush));
                } else if (ordinal == 1) {
                    ToolbarFragment.getToolIconViewModel(ToolbarFragment.this).getIconResource().setValue(Integer.valueOf(R.drawable.button_eraser));
                } else if (ordinal == 2) {
                    ToolbarFragment.getToolIconViewModel(ToolbarFragment.this).getIconResource().setValue(Integer.valueOf(R.drawable.button_fill));
                }
            }
        });
        // The field is null between onDestroyView and the next onCreateView, hence the local copy
        // and check.
        ToolbarBindingBase toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        return toolbarBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
