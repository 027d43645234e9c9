package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import camera.translate.lang.ui.activitys.fragmens.FavFragment;
import camera.translate.lang.ui.activitys.fragmens.HistoryFragment;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment;

import java.util.ArrayList;

/**
 * Pages of the home screen: the translate tab at 0, then history and favourites. Each page is
 * created once, so getItem(0) is always the HomeFragment that shows results. The one-argument
 * super constructor keeps the visibility hints that the list tabs reload on.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public Fragment[] fragments = {new HomeFragment(), new HistoryFragment(), new FavFragment()};
    public ArrayList<String> titles;

    public HomePagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
