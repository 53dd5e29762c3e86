// Adapter: obfuscated name of androidx.fragment.app.Fragment; the obfuscated overrides are bridged to the real lifecycle.
package j.o.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public abstract class m_2 extends Fragment {
    /** Written by subclasses where the compiled code inlined super.onDestroyView(); the real call is made here. */
    public boolean G;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
    }

    public void Q() {
    }

    public final r_2 k0() {
        return (r_2) requireActivity();
    }

    public final LifecycleOwner B() {
        return getViewLifecycleOwner();
    }
}
