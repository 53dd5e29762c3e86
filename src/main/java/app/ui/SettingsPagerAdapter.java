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
    public int c() {
        return 2;
    }
}
