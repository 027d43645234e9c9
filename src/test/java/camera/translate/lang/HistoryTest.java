/*
 * Checks that HistoryFragment lists every record saved through HistoryStore newest first, and
 * FavFragment lists only records saved with isFav 1. setUp runs io work on the trampoline
 * scheduler and closes any database session left from an earlier test. show() then attaches a
 * fragment to a bare activity and idles the main looper so the first load's result arrives. Later
 * reloads start with setUserVisibleHint(true), but reach fragment.records only after the main
 * looper is idled again.
 */
package camera.translate.lang;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import camera.translate.lang.models.HistoryRecord;
import camera.translate.lang.ui.activitys.fragmens.FavFragment;
import camera.translate.lang.ui.activitys.fragmens.HistoryFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DbManager;
import unnamed.HistoryStore;

/**
 * Saved translations in the History and Favourites tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        // The loads run where they are subscribed; their results still come back through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each test has its own application and so its own database.
        if (DbManager.daoSession != null) DbManager.daoSession.getDatabase().close();
        // The session lives in a static field that can outlast one test, so it is closed above and
        // cleared before this test saves anything.
        DbManager.daoSession = null;
    }

    @After
    public void tearDown() {
        // Restores the default scheduler handlers so the trampoline replacement does not carry
        // over into other tests.
        RxJavaPlugins.reset();
    }

    private static HistoryRecord save(long date, String text, int isFav) {
        // The translated text is the source text plus " translated", which the row check reads
        // back; the date decides list order, and isFav decides whether the record appears among
        // favourites.
        HistoryRecord record = new HistoryRecord(date, text, text + " translated", "en", "fr", "", isFav, 1);
        HistoryStore.save(record);
        return record;
    }

    private static void show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; the idle that follows then delivers the
        // load result, which is posted to the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> texts(List<HistoryRecord> records) {
        List<String> texts = new ArrayList<>();
        for (HistoryRecord record : records) texts.add(record.getFrom_text());
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates no view holders until it is measured and laid out, so this fixed
        // 480 by 800 pass is needed before findViewHolderForAdapterPosition can return a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyListsEverySavedRecordNewestFirst() {
        // Records are saved with dates 1000, 3000 and 2000, out of date order, so the expected
        // new, mid, old list shows the fragment sorts by date rather than by insertion.
        save(1000, "old", 0);
        save(3000, "new", 1);
        save(2000, "mid", 0);
        HistoryFragment fragment = new HistoryFragment();
        show(fragment);

        assertEquals(Arrays.asList("new", "mid", "old"), texts(fragment.records));
        assertEquals(3, fragment.mListview.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.mNoSavedview.getVisibility());
        View first = row(fragment.mListview, 0);
        assertEquals("new", ((TextView) first.findViewById(R.id.item_from_text)).getText().toString());
        assertEquals("new translated", ((TextView) first.findViewById(R.id.item_to_text)).getText().toString());
        // The favourite mark is shown on the row for "new", which was saved with isFav 1, and
        // hidden on the row for "mid", which was saved with 0.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_fav_mark).getVisibility());
        assertEquals(View.GONE, row(fragment.mListview, 1).findViewById(R.id.item_fav_mark).getVisibility());

        // A reload changes the adapter's list only when the main thread takes its result.
        save(4000, "newer", 0);
        fragment.setUserVisibleHint(true);
        // The reload has run on the trampoline, but the list keeps its three entries until the
        // main looper runs the posted result.
        assertEquals(3, fragment.records.size());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("newer", "new", "mid", "old"), texts(fragment.records));
    }

    @Test
    public void favouritesListOnlyFavouritesNewestFirst() {
        // Of old (fav), plain (not fav) and new (fav), only new and old should appear, newest
        // first.
        save(1000, "old", 1);
        save(2000, "plain", 0);
        save(3000, "new", 1);
        FavFragment fragment = new FavFragment();
        show(fragment);

        assertEquals(Arrays.asList("new", "old"), texts(fragment.records));
        assertEquals(2, fragment.mListview.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.mNoSavedview.getVisibility());
        // In the favourites list, the row hides the favourite mark even though the record is a
        // favourite.
        assertEquals(View.GONE, row(fragment.mListview, 0).findViewById(R.id.item_fav_mark).getVisibility());
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        HistoryFragment fragment = new HistoryFragment();
        show(fragment);

        // With nothing saved, the adapter is empty and the empty view is shown instead.
        assertEquals(0, fragment.mListview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.mNoSavedview.getVisibility());
    }

    @Test
    public void favouriteUpdateMovesARecordIntoAndOutOfFavourites() {
        HistoryRecord record = save(1000, "text", 0);
        FavFragment fragment = new FavFragment();
        show(fragment);
        assertEquals(View.VISIBLE, fragment.mNoSavedview.getVisibility());

        // Marking the saved record as a favourite and updating it moves it into the favourites
        // list on the next reload.
        record.setIsFav(1);
        HistoryStore.update(record);
        fragment.setUserVisibleHint(true);
        assertEquals(0, fragment.records.size());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("text"), texts(fragment.records));
        assertEquals(View.GONE, fragment.mNoSavedview.getVisibility());

        // Clearing the flag removes the record from the list again and brings back the empty view.
        record.setIsFav(0);
        HistoryStore.update(record);
        fragment.setUserVisibleHint(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, fragment.records.size());
        assertEquals(View.VISIBLE, fragment.mNoSavedview.getVisibility());
    }
}
