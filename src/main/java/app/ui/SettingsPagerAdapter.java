/*
 * Supplies two pager pages: position 0 gets a new ToolbarFragment and every other position gets a
 * ToolbarFragment2, so the count of 2 and that branch must change together.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPagerAdapter extends FragmentStateAdapter {

    public SettingsPagerAdapter(FragmentActivity fa) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        return position == 0 ? new ToolbarFragment() : new ToolbarFragment2();
    }
}
