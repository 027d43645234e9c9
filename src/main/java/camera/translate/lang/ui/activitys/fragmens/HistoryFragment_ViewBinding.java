/*
 * Looks up HistoryFragment's list and placeholder views by id and assigns them; unbind is empty
 * because no listeners are attached.
 */
package camera.translate.lang.ui.activitys.fragmens;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.translate.lang.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mNoSavedview = Utils.findRequiredView(source, R.id.no_saved_view, "field 'mNoSavedview'");
  }

  @Override
  public void unbind() {
  }
}
