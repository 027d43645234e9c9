/*
 * Butter Knife binder for HomeActivity. The constructor finds the two required views in a source
 * view and stores them in the activity's fields; unbind clears those fields and the target.
 */
package camera.translate.lang.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.translate.lang.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the bottom navigation bar and the pager of the home screen.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without a source view, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that message.
    target.bottomAppBar = Utils.findRequiredViewAsType(source, R.id.bottom_appbar, "field 'bottomAppBar'", BottomNavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.bottomAppBar = null;
    target.mViewPager = null;
  }
}
