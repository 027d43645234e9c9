package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import camera.translate.lang.ui.activitys.HomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Turns the pager to the page of the tapped bar item; items and pages share their order.
 */
public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public HomeActivity activity;

    public NavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Menu menu = activity.bottomAppBar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                activity.mViewPager.setCurrentItem(i);
            }
        }
        return true;
    }
}
