// Adapter: obfuscated name of org.koin.androidx.viewmodel.ViewModelOwner (store, state registry); real() gives Koin's own.
package r.a.b.a;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class a {
    private final ViewModelStore store;
    private final SavedStateRegistryOwner stateRegistry;

    public a(ViewModelStore store, SavedStateRegistryOwner stateRegistry) {
        this.store = store;
        this.stateRegistry = stateRegistry;
    }

    public ViewModelOwner real() {
        return new ViewModelOwner(store, stateRegistry);
    }
}
