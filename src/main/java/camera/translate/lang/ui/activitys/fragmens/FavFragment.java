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

import camera.translate.lang.CamApplication;
import camera.translate.lang.models.HistoryRecord;
import camera.translate.lang.models.HistoryRecordDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncEmitter;
import unnamed.AsyncObservable;
import unnamed.AsyncSubscribeAction;
import unnamed.CompletionObserver;
import unnamed.Condition;
import unnamed.ConditionCollector;
import unnamed.DbManager;
import unnamed.DisposableBag;
import unnamed.RecordAdapter;
import unnamed.RecordQueryBuilder;
import unnamed.UiSchedulers;
import unnamed.WorkSchedulers;

/**
 * Lists history records flagged as favourite, newest first.
 */
public class FavFragment extends Fragment {

    @BindView
    public RecyclerView mListview;

    @BindView
    public View mNoSavedview;

    public RecordAdapter adapter;
    public List<HistoryRecord> records = new ArrayList<>();

    public View rootView;
    public boolean dataLoaded = false;

    public DisposableBag disposables = new DisposableBag();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(2131558465, container, false);
        }
        ButterKnife.bind(this, rootView);
        if (adapter == null) {
            // The adapter wraps the same records list that loadFavorites refills in place, so
            // notifying it is enough to refresh.
            adapter = new RecordAdapter(records, false);
        }
        mListview.setLayoutManager(new LinearLayoutManager(CamApplication.holder.getContext().getApplicationContext()));
        mListview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadFavorites();
        // Set after the first load so setUserVisibleHint does not query before the view exists.
        dataLoaded = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending loads so their callbacks do not touch views after destroy.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreateView; those are ignored because the views are
        // not bound yet.
        if (dataLoaded == false) return;
        if (isVisibleToUser) {
            loadFavorites();
        }
    }

    public final void loadFavorites() {
        AsyncObservable<Integer> observable = AsyncObservable.create(new AsyncSubscribeAction<Integer>() {
            @Override
            public void subscribe(AsyncEmitter<Integer> e) {
                // The list is cleared and refilled on the io thread while the adapter reads it on
                // the main thread.
                records.clear();
                DbManager.getInstance();
                RecordQueryBuilder query = DbManager.daoSession.getHistoryRecordDao().queryBuilder();
                // Only records marked as favourite
                Condition.PropertyMatch favCondition = new Condition.PropertyMatch(HistoryRecordDao.Properties.IsFav, "=?", 1);
                ConditionCollector collector = query.whereCollector;
                collector.checkProperty(favCondition.property);
                collector.conditions.add(favCondition);
                query.orderDesc(HistoryRecordDao.Properties.Date);
                records.addAll(query.build().list());
                e.onComplete();
            }
        });
        CompletionObserver observer = new CompletionObserver() {
            @Override
            public void onComplete() {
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
            public void onNext(Object value) { }

            @Override
            public void onError(Throwable e) { }
        };
        observable.subscribeOn(WorkSchedulers.io).observeOn(UiSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }
}
