package app.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import o.s.b.g;

/**
 * Pager with a fixed count of two pages.
 */
public final class SettingsPagerAdapter extends FragmentStateAdapter {

    public SettingsPagerAdapter(j.o.b.r_2 fa) {
        super(fa);
        g.e(fa, "fa");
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
