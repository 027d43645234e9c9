/*
 * Keeps the bottom bar in step with the pager: on each page selection it checks the menu item at
 * the same index, which relies on menu items and pages sharing their order. The scroll callbacks
 * do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import camera.translate.lang.ui.activitys.HomeActivity;

/**
 * Moves the bottom bar's selection to the page that a swipe landed on.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public HomeActivity activity;

    public PageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping to page 2 checks the third menu item, the favourites tab.
        activity.bottomAppBar.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
