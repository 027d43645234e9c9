/*
 * Lists every stored history record, newest first, and shows a placeholder view when the table is
 * empty. The root view and adapter survive view recreation, and the adapter wraps the records
 * list, which loadHistory refills in place. Loading runs the query on an io thread and delivers on
 * the main thread, then toggles the placeholder and refreshes the adapter. It runs on each view
 * creation and, once the first one is done, whenever the fragment becomes visible. Each
 * subscription is disposed in onDestroy.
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

import unnamed.DbManager;
import unnamed.RecordAdapter;

public class HistoryFragment extends Fragment {

    @BindView(R.id.listview)
    public RecyclerView mListview;

    @BindView(R.id.no_saved_view)
    public View mNoSavedview;

    public View rootView;

    public RecordAdapter adapter;
    public List<HistoryRecord> records = new ArrayList<>();
    public boolean dataLoaded = false;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept and reused, so recreating the view returns the same tree and
        // binding reattaches fields to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
        }
        ButterKnife.bind(this, rootView);
        if (adapter == null) {
            // Passes true as the adapter's second argument, where FavFragment passes false.
            adapter = new RecordAdapter(records, true);
        }
        mListview.setLayoutManager(new LinearLayoutManager(CamApplication.holder.getContext().getApplicationContext()));
        mListview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadHistory();
        // Until this is set, visibility changes skip loading, because the bound views do not exist
        // yet.
        dataLoaded = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops in-flight loads from touching the views after destroy.
        disposables.dispose();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (dataLoaded == false) return;
        if (isVisibleToUser) {
            loadHistory();
        }
    }

    public final void loadHistory() {
        Observable<List<HistoryRecord>> observable = Observable.create(new ObservableOnSubscribe<List<HistoryRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HistoryRecord>> e) {
                DbManager.getInstance();
                QueryBuilder<HistoryRecord> query = DbManager.daoSession.getHistoryRecordDao().queryBuilder();
                // With no where clause, every record, favourite or not, comes back, ordered by
                // Date descending.
                query.orderDesc(HistoryRecordDao.Properties.Date);
                List<HistoryRecord> list = query.build().list();
                e.onNext(list);
                e.onComplete();
            }
        });
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onComplete() {
                // onComplete follows onNext, so the count is that of the freshly loaded list. A
                // query error reaches the empty onError, and this is skipped.
                if (records.size() > 0) {
                    mNoSavedview.setVisibility(View.GONE);
                } else {
                    mNoSavedview.setVisibility(View.VISIBLE);
                }
                if (adapter == null) {
                    adapter = new RecordAdapter(records, true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Object value) {
                // Records are cleared and refilled in place, on the main thread, so the adapter
                // keeps pointing at the same list.
                records.clear();
                records.addAll((List<HistoryRecord>) value);
            }

            @Override
            public void onError(Throwable e) { }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Each load adds an observer, so repeated visibility changes grow the composite until
        // onDestroy.
        disposables.add(observer);
    }
}
