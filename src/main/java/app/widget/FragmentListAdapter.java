package app.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentListAdapter extends FragmentStateAdapter {

    List<Fragment> fragments;

    private final Set<Fragment> handedOut = new HashSet<>();

    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position the first time, and a new instance of the
        // same class with the same arguments afterwards. The page count is the list size, so the
        // list must match the pages shown.
        Fragment stored = fragments.get(position);
        if (handedOut.add(stored)) {
            return stored;
        }
        Fragment fragment = new FragmentFactory().instantiate(
                stored.getClass().getClassLoader(), stored.getClass().getName());
        Bundle args = stored.getArguments();
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
