package camera.translate.lang.ui.activitys.fragmens;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.ViewFinder;

/**
 * Binds the history list and its empty-state view.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    target.mListview = ViewFinder.findRequiredViewAsType(source, 2131362034, "field 'mListview'", RecyclerView.class);
    target.mNoSavedview = ViewFinder.findRequiredView(source, 2131362130, "field 'mNoSavedview'");
  }
}
