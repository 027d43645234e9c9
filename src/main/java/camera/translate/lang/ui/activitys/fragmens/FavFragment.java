/*
 * Lists the history records flagged as favourite, newest first, and shows a placeholder view when
 * there are none. The root view and adapter survive view recreation, and the adapter wraps the
 * records list, which each load refills in place. loadFavorites queries the database on an io
 * thread and delivers on the main thread, then toggles the placeholder and refreshes the adapter.
 * It runs each time the view is created and, after the first creation, whenever the fragment
 * becomes visible. Each subscription joins disposables, which onDestroy disposes.
 */
package camera.translate.lang.ui.activitys.fragmens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import camera.translate.lang.CamApplication;
import camera.translate.lang.R;
import camera.translate.lang.models.HistoryRecord;
import camera.translate.lang.models.HistoryRecordDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import unnamed.DbManager;
import unnamed.RecordAdapter;

public class FavFragment extends Fragment {

    @BindView(R.id.listview)
    public RecyclerView mListview;

    @BindView(R.id.no_saved_view)
    public View mNoSavedview;

    public RecordAdapter adapter;
    public List<HistoryRecord> records = new ArrayList<>();

    public View rootView;
    public boolean dataLoaded = false;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing the inflated root means a later onCreateView returns the same view tree; binding
        // again each time keeps the fields pointing at it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fav, container, false);
        }
        ButterKnife.bind(this, rootView);
        if (adapter == null) {
            // Passes false as the adapter's second argument, where HistoryFragment passes true.
            adapter = new RecordAdapter(records, false);
        }
        mListview.setLayoutManager(new LinearLayoutManager(CamApplication.holder.getContext().getApplicationContext()));
        mListview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadFavorites();
        // Set only after the first load, so visibility changes that arrive before the view exists
        // do nothing instead of touching unbound views.
        dataLoaded = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending loads so their observers do not update views after the
        // fragment is gone.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (dataLoaded == false) return;
        if (isVisibleToUser) {
            loadFavorites();
        }
    }

    public final void loadFavorites() {
        Observable<List<HistoryRecord>> observable = Observable.create(new ObservableOnSubscribe<List<HistoryRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HistoryRecord>> e) {
                DbManager.getInstance();
                QueryBuilder query = DbManager.daoSession.getHistoryRecordDao().queryBuilder();
                // Only records marked as favourite
                WhereCondition.PropertyCondition favCondition = new WhereCondition.PropertyCondition(HistoryRecordDao.Properties.IsFav, "=?", 1);
                query.where(favCondition);
                query.orderDesc(HistoryRecordDao.Properties.Date);
                // Emits the whole list in one onNext and then completes. A query exception goes to
                // onError, which ignores it and leaves the previous list on screen.
                e.onNext(query.build().list());
                e.onComplete();
            }
        });
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onComplete() {
                // Runs after onNext, so the size reflects the new list; an empty result shows the
                // placeholder.
                if (records.size() > 0) {
                    mNoSavedview.setVisibility(View.GONE);
                } else {
                    mNoSavedview.setVisibility(View.VISIBLE);
                }
                if (adapter == null) {
                    adapter = new RecordAdapter(records, false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Object value) {
                // The list the adapter reads is cleared and refilled on the main thread.
                records.clear();
                records.addAll((List<HistoryRecord>) value);
            }

            @Override
            public void onError(Throwable e) { }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Every call adds another observer, and all of them stay in the composite until onDestroy.
        disposables.add(observer);
    }
}
