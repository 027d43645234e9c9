/*
 * Runs the main screen of a camera translation app and performs its text translations. onCreate
 * binds the bottom bar and a four-page pager, counts launches and registers a network receiver.
 * onResume reloads the language pair into shared static fields, labels the home page's buttons,
 * raises the media volume and translates any text carried by the intent. translateAndRecord is
 * static so the voice listener and other callers can use it: it checks connectivity and a daily
 * count, POSTs the text on an IO thread, turns the JSON reply into a saved HistoryRecord and shows
 * it on the main thread. The static instance field routes that result back to whichever activity
 * is live.
 */
package camera.translate.lang.ui.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import camera.translate.lang.CamApplication;
import camera.translate.lang.R;
import camera.translate.lang.models.HistoryRecord;
import camera.translate.lang.models.json.TranslateObject;
import camera.translate.lang.ui.activitys.fragmens.HomeFragment;

import com.flurry.android.FlurryAgent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityHolder;
import unnamed.AdConfig;
import unnamed.AppState;
import unnamed.CancelListener;
import unnamed.HistoryStore;
import unnamed.HomePagerAdapter;
import unnamed.InterstitialAdManager;
import unnamed.LanguageNames;
import unnamed.LanguagePrefs;
import unnamed.NavigationListener;
import unnamed.NetworkChangeReceiver;
import unnamed.NotificationSender;
import unnamed.PageChangeListener;
import unnamed.ResponseMapper;
import unnamed.StringPool;

/**
 * Hosts the pager and bottom navigation, and keeps the current language pair in static fields that
 * translateAndRecord and the voice listener read without holding a reference to the activity.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; it is null until that call has run.
     */
    @BindView(R.id.bottom_appbar)
    public BottomNavigationView bottomAppBar;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    public HomePagerAdapter pagerAdapter;
    /**
     * Four titles added in onCreate; the pager adapter receives this list.
     */
    public ArrayList<String> tabTitles;
    public BroadcastReceiver receiver;
    public AudioManager audioManager;
    /**
     * Music stream volume captured in onCreate; onPause and onDestroy restore it after onResume
     * has raised the stream to its maximum.
     */
    public int originalVolume;
    /**
     * Last intent text that was translated, so repeated onResume calls on the same intent do not
     * translate it again.
     */
    public String lastQuery = StringPool.decode(31);
    /**
     * Points at the live activity: it is set in onCreate, onStart, onResume and onNewIntent and
     * cleared in onDestroy. translateAndRecord uses it for the offline dialog and to reach the
     * home fragment.
     */
    public static HomeActivity instance = null;
    public static ActivityHolder sharedHolder = new ActivityHolder() {};
    public static String fromLanguageName;
    public static String toLanguageName;
    public static String toLanguageCode;
    public static String fromLanguageCode;
    /**
     * Built in onResume as the to-code, a dash, then the from-code; translateAndRecord later
     * splits it back into its two pieces.
     */
    public static String languagePair;
    /**
     * Base address; translateAndRecord appends the two pieces of the pair to it to form the
     * request URL.
     */
    public static String translateUrl = StringPool.decode(84);
    /** Receives the text that voice input recognises. */
    public static ActivityHolder translatorListener = new TranslatorListener();

    /**
     * Translates recognised speech with the current pair, as a typed text would be.
     */
    public static class TranslatorListener extends ActivityHolder {
        /**
         * Passes an empty file path and type 1, the same type that the intent path in onResume
         * uses.
         */
        @Override
        public void onResult(String text) {
            translateAndRecord(text, languagePair, "", 1);
        }
    }


    /**
     * Only delegates; the superclass still forwards results to the hosted fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        try {
            SharedPreferences prefs = CamApplication.holder.getApp().getSharedPreferences(StringPool.decode(35), Context.MODE_MULTI_PROCESS);
            // A missing time defaults to -1, so it counts as far in the past and passes the age
            // test below.
            long interstitialAdTime = prefs.getLong(StringPool.decode(36), -1);
            long clickTime = prefs.getLong(StringPool.decode(37), -1);
            long eventTime = prefs.getLong(StringPool.decode(38), 0);
            // The alternate branch needs more than 3 stored events, a click time that was never
            // stored, and an ad time older than 1,200,000 ms, which is 20 minutes. For example, an
            // ad time of 10:00 qualifies from 10:20 onwards.
            if (eventTime > 3 && clickTime == -1 && (interstitialAdTime + 1200000) < System.currentTimeMillis()) {
                // nextInt(10) returns 0 to 9, and only 0, 3, 6 and 9 leave no remainder, so the
                // alternate sender runs about 4 times in 10.
                if (new Random().nextInt(10) % 3 == 0) {
                    NotificationSender.sendAlternate(HomeActivity.this);
                } else
                    NotificationSender.send(HomeActivity.this);
            } else
                NotificationSender.send(HomeActivity.this);
        } catch (Exception e) {
            // Any failure reading the preferences falls back to the plain sender, so back always
            // triggers one of the two sends.
            NotificationSender.send(HomeActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home);
        // Must run before mViewPager and bottomAppBar are used below, because it is what assigns
        // the @BindView fields.
        ButterKnife.bind(this);
        audioManager = (AudioManager) getSystemService(StringPool.decode(39));
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        tabTitles = new ArrayList<>();
        // With four pages, a limit of 3 keeps every other page attached whichever page is
        // selected.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        bottomAppBar.inflateMenu(R.menu.bottom_menu);
        bottomAppBar.setOnNavigationItemSelectedListener(new NavigationListener(this));
        tabTitles.add(StringPool.decode(40));
        tabTitles.add(StringPool.decode(41));
        tabTitles.add(StringPool.decode(42));
        tabTitles.add(StringPool.decode(43));
        SharedPreferences globalSharedPreference = CamApplication.holder.getApp().getSharedPreferences(StringPool.decode(44), Context.MODE_PRIVATE);
        // Reads one counter and writes the incremented value under two keys; a stored 4, for
        // example, becomes 5 in both.
        long value = globalSharedPreference.getLong(StringPool.decode(45), 0);
        globalSharedPreference.edit().putLong(StringPool.decode(46), value + 1).apply();
        globalSharedPreference.edit().putLong(StringPool.decode(47), value + 1).commit();
        // The receiver is created once per activity object and unregistered in onDestroy.
        if (receiver == null)
            receiver = new NetworkChangeReceiver(HomeActivity.this);
        IntentFilter filter = new IntentFilter(StringPool.decode(48));
        filter.addAction(StringPool.decode(49));
        registerReceiver(receiver, filter);
        // The adapter is built only after all four titles are in the list.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = CamApplication.holder.getApp().getSharedPreferences(StringPool.decode(32), Context.MODE_PRIVATE);
        long lastEvent = sharedPreferences.getLong(StringPool.decode(33), 0L);
        int expireCount = sharedPreferences.getInt(StringPool.decode(34), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the volume captured in onCreate, in case onPause did not run last.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.originalVolume, 0);
        try {
            // The exception is dropped because unregistering a receiver that is not registered
            // throws.
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {}
        instance = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that onResume reads the new text.
        setIntent(intent);
        // A new intent can arrive while the screen is reused, so the static pointer is refreshed
        // here as well.
        instance = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 2 is the only one handled. An empty result array, which Android returns
        // when the request is cancelled, counts as a denial and shows the toast.
        if (requestCode == 2)
            if (grantResults.length <= 0 || !(grantResults[0] == PackageManager.PERMISSION_GRANTED))
                InterstitialAdManager.showToast(getApplicationContext(), "You can't use this app without accepting permission", 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        try {
            // A failed load is ignored, and the getters below then supply whatever the settings
            // object holds.
            AppState.languageSettings.load();
        } catch (Exception ignored) {
        }
        // LanguagePrefs gets its own defaults here but is not saved; the fields below receive
        // defaults that are written back through save().
        LanguagePrefs.fromCode = AppState.languageSettings.getFromLanguage();
        LanguagePrefs.toCode = AppState.languageSettings.getToLanguage();
        if (LanguagePrefs.fromCode == null || LanguagePrefs.fromCode.equals(StringPool.decode(50))) {
            LanguagePrefs.fromCode = StringPool.decode(51);
        }
        if (LanguagePrefs.toCode == null || LanguagePrefs.toCode.equals(StringPool.decode(52))) {
            LanguagePrefs.toCode = StringPool.decode(53);
        }
        fromLanguageCode = AppState.languageSettings.getFromLanguage();
        if (fromLanguageCode == null || fromLanguageCode.equals(StringPool.decode(54))) {
            fromLanguageCode = StringPool.decode(55);
            AppState.languageSettings.fromLanguage = fromLanguageCode;
            AppState.languageSettings.save();
        }
        toLanguageCode = AppState.languageSettings.getToLanguage();
        if (toLanguageCode == null || toLanguageCode.equals(StringPool.decode(56))) {
            toLanguageCode = StringPool.decode(57);
            AppState.languageSettings.toLanguage = toLanguageCode;
            AppState.languageSettings.save();
        }
        // The to-code comes first; for to "x" and from "y" the pair is "x-y", and
        // translateAndRecord reads its two pieces in that order.
        languagePair = (String.format("%s-%s", toLanguageCode, fromLanguageCode));
        if (!InterstitialAdManager.isBlankString(fromLanguageCode)) {
            // The literal string "null" gives a placeholder label. A code missing from
            // LanguageNames gives a null name, which is then set as the button text.
            fromLanguageName = (fromLanguageCode.equals("null") ? "From Language" : LanguageNames.NAMES.get(fromLanguageCode));
            try {
                // Failures here, such as the adapter or view not being ready, are dropped so that
                // onResume goes on to the volume and intent steps.
                final HomeFragment fragment = (HomeFragment) instance.pagerAdapter.getItem(0);
                if (fragment.mToBtn != null)
                    fragment.mToBtn.setText(fromLanguageName);
            } catch (Exception e) {}
        }
        if (!InterstitialAdManager.isBlankString(toLanguageCode)) {
            toLanguageName = (toLanguageCode.equals("null") ? "To Language" : LanguageNames.NAMES.get(toLanguageCode));
            try {
                final HomeFragment fragment = (HomeFragment) instance.pagerAdapter.getItem(0);
                if (fragment.mFromBtn != null)
                    fragment.mFromBtn.setText(toLanguageName);
            } catch (Exception e) {}
        }
        // Raises music to its maximum while the screen is visible; onPause puts it back.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        try {
            // A missing extra makes toString throw, and the catch below turns that into doing
            // nothing.
            String value = getIntent().getCharSequenceExtra(StringPool.decode(58)).toString();
            // Skips a text equal to the pooled value or equal to lastQuery, so returning to the
            // screen with the same intent does not send it twice.
            if (value != null && !value.equals(StringPool.decode(59)) && !value.equals(lastQuery)) {
                translateAndRecord(value, languagePair, StringPool.decode(60), 1);
                ProcessDialog.launch(CamApplication.holder.getApp(), StringPool.decode(61));
                lastQuery = value;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(StringPool.decode(62), StringPool.decode(63));
                FlurryAgent.logEvent(StringPool.decode(64), params);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onStart() {
        super.onStart();
        instance = this;
    }

    @SuppressLint("CheckResult")
    public static void translateAndRecord(final String text, String languageCode, final String filePath, final int type) {
        // Stays false when there is no active network, which routes the call into the offline
        // dialog below.
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) CamApplication.holder.getApp().getApplicationContext().getSystemService(StringPool.decode(194));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            isConnected = activeNetworkInfo.isConnected();
        }
        if (!isConnected) {
            Context context = instance;
            try {
                // The dialog is shown on the home screen. With no home screen the exception is
                // dropped, and the method returns with no request either way.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(StringPool.decode(212));
                builder.setMessage(StringPool.decode(213));
                builder.setNegativeButton(StringPool.decode(214), new CancelListener());
                builder.show();
            } catch (Exception e) {
            }
            return;
        }
        // Only the first matching rule runs: pooled entry 65 is tested first, then 68, then 71.
        if (languageCode.contains(StringPool.decode(65))) {
            languageCode = languageCode.replace(StringPool.decode(66), StringPool.decode(67));
        } else {
            if (languageCode.contains(StringPool.decode(68)))
                languageCode = languageCode.replace(StringPool.decode(69), StringPool.decode(70));
            else if (languageCode.contains(StringPool.decode(71)))
                languageCode = languageCode.replace(StringPool.decode(72), StringPool.decode(73));
        }
        SharedPreferences translateCountPrefs = CamApplication.holder.getApp().getSharedPreferences(StringPool.decode(74), Context.MODE_PRIVATE);
        long lastTranslateTime = translateCountPrefs.getLong(StringPool.decode(75), 0);
        // A stored time of 0 means no earlier translation, so the reset is skipped.
        if (lastTranslateTime != 0) {
            // Reset the daily counters once the last stored time is not on the current day
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTime(new Date(lastTranslateTime));
            lastCalendar.set(Calendar.HOUR_OF_DAY, 0);
            lastCalendar.set(Calendar.MINUTE, 0);
            lastCalendar.set(Calendar.SECOND, 0);
            lastCalendar.set(Calendar.MILLISECOND, 0);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date(System.currentTimeMillis()));
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
            // Because all three fields must match, 23:59 on one day and 00:01 on the next differ
            // in DAY_OF_YEAR and trigger the reset.
            boolean sameDay = lastCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && lastCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                    && lastCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR);
            if (!sameDay) {
                translateCountPrefs.edit().putLong(StringPool.decode(76), 0).apply();
                translateCountPrefs.edit().putLong(StringPool.decode(77), 0).commit();
            }
        }
        // A count of 3000 still sends the request; 3001 or more shows the toast at the end
        // instead.
        long value = translateCountPrefs.getLong(StringPool.decode(78), 0);
        if (value <= 3000) {
            // Uses the piece before the pooled separator and then the piece after it. A pair with
            // no separator makes index 1 throw here, outside the stream, so the caller receives
            // the exception.
            String filterParam = translateUrl + languageCode.split(StringPool.decode(79))[0] + StringPool.decode(80) + languageCode.split(StringPool.decode(81))[1];
            Observable<Response> responseObservable = Observable.create(new ObservableOnSubscribe<Response>() {
                @Override
                public void subscribe(ObservableEmitter<Response> emitter) throws IOException {
                    // The body is built inside subscribe, so it runs on the IO thread that
                    // subscribeOn selects, not on the calling thread.
                    MediaType mediaType = MediaType.Companion.parse(StringPool.decode(16));
                    String param = StringPool.decode(17) + text + StringPool.decode(18);
                    Charset charset = Charsets.UTF_8;
                    // When the media type names no charset, the body is encoded as UTF-8 and ";
                    // charset=utf-8" is appended to the type. A type that fails to parse leaves a
                    // null type with UTF-8 bytes.
                    if (mediaType != null) {
                        charset = mediaType.charset(null);
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                            mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
                        }
                    }
                    byte[] bytes = param.getBytes(charset);
                    RequestBody requestBody = RequestBody.Companion.create(bytes, mediaType, 0, bytes.length);
                    // The auth header comes from the remote config; left out when it is missing or unreadable
                    String authToken = null;
                    // Any exception while reading the config is dropped, and the request is then
                    // sent without the auth header.
                    try {
                        CamApplication application = CamApplication.holder.getApp();
                        if (application != null) {
                            String configValue = AdConfig.getConfigValue(application);
                            if (configValue != null && !configValue.equals(StringPool.decode(1305))) {
                                CamApplication keyApplication = CamApplication.holder.getApp();
                                if (keyApplication != null) {
                                    String token = AdConfig.getConfigValueByKey(keyApplication, StringPool.decode(1306));
                                    if (token != null && !token.equals(StringPool.decode(1307))) {
                                        authToken = token;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    Request.Builder requestBuilder = new Request.Builder();
                    String url = filterParam;
                    // Web socket schemes are sent over plain HTTP(S)
                    if (StringsKt.startsWith(url, "ws:", true)) {
                        url = new StringBuilder("http:").append(url.substring(3)).toString();
                    } else if (StringsKt.startsWith(url, "wss:", true)) {
                        url = new StringBuilder("https:").append(url.substring(4)).toString();
                    }
                    // An invalid URL throws here. RxJava's create operator routes exceptions
                    // thrown in subscribe to onError, which shows the error toast.
                    HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                    requestBuilder.url(urlBuilder.build());
                    requestBuilder.method("POST", requestBody);
                    if (authToken != null)
                        requestBuilder.header(StringPool.decode(19), authToken);
                    requestBuilder.header(StringPool.decode(20), StringPool.decode(21));
                    Request request = requestBuilder.build();
                    OkHttpClient client = new OkHttpClient();
                    // Runs the call synchronously on the IO thread and emits a single Response.
                    // Network failures throw IOException, which also reaches the error consumer.
                    Response response = new RealCall(client, request, false).execute();
                    emitter.onNext(response);
                }
            });
            // Copied into a final local because languageCode was reassigned above and the
            // anonymous mapper needs a value that does not change.
            final String translatePair = languageCode;
            ResponseMapper mapper = new ResponseMapper() {
                @Override
                public HistoryRecord apply(Object o) throws JSONException, IOException {
                    Response response = (Response) o;
                    HistoryRecord historyRecord = null;
                    // Only statuses 200 to 299 are parsed; any other status leaves historyRecord
                    // null.
                    if (response != null && 200 <= response.code() && 299 >= response.code()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            BufferedSource source = responseBody.source();
                            String values;
                            try {
                                MediaType contentType = responseBody.contentType();
                                Charset charset = Charsets.UTF_8;
                                if (contentType != null) {
                                    try {
                                        if (contentType.charset() != null) {
                                            charset = contentType.charset();
                                        }
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                    if (charset == null) {
                                        charset = Charsets.UTF_8;
                                    }
                                }
                                // A byte-order mark at the start of the body overrides the
                                // declared charset and is consumed before the text is read.
                                values = source.readString(Util.readBomAsCharset(source, charset));
                            } catch (Throwable throwable) {
                                // Closes the source and rethrows, so a read failure still releases
                                // the connection and still reaches onError.
                                try {
                                    throw throwable;
                                } finally {
                                    CloseableKt.closeFinally(source, throwable);
                                }
                            }
                            CloseableKt.closeFinally(source, null);
                            // Expects an array whose first object holds an array under the pooled
                            // key. An empty outer array throws JSONException, which ends in the
                            // error toast.
                            JSONArray jsonArray = new JSONArray(values).getJSONObject(0).getJSONArray(StringPool.decode(0));
                            String items = jsonArray.toString();
                            TranslateObject translateObjects[] = new Gson().fromJson(items, TranslateObject[].class);
                            // An empty result array throws ArrayIndexOutOfBoundsException here,
                            // which also reaches the error consumer.
                            TranslateObject translateObject = translateObjects[0];
                            // The pair's second piece is passed before its first piece, the
                            // reverse of their order in the URL.
                            historyRecord = new HistoryRecord(new Date().getTime(),
                                    text, translateObject.getText(),
                                    translatePair.split(StringPool.decode(1))[1], translatePair.split(StringPool.decode(2))[0], filePath, 0, type);
                            HistoryStore.save(historyRecord);
                            // Writes the current time under two keys and the text length under two
                            // more; translating "hello" stores 5.
                            SharedPreferences translateCountPrefs = CamApplication.holder.getApp().getSharedPreferences(StringPool.decode(3), Context.MODE_PRIVATE);
                            translateCountPrefs.edit().putLong(StringPool.decode(4), System.currentTimeMillis()).apply();
                            translateCountPrefs.edit().putLong(StringPool.decode(5), System.currentTimeMillis()).commit();
                            translateCountPrefs.edit().putLong(StringPool.decode(6), text.length()).apply();
                            translateCountPrefs.edit().putLong(StringPool.decode(7), text.length()).commit();
                        }
                    }
                    // Closes the body that a failed status leaves open; a read body is closed already.
                    if (response != null && response.body() != null) response.body().close();
                    // A null result is rejected by RxJava's map operator with a
                    // NullPointerException, so a non-2xx reply ends in the error consumer, not in
                    // showRecordConsumer.
                    return historyRecord;
                }
            };
            // These checks repeat the guards that RxJava's own operators apply; every argument
            // here is non-null, so none of them throw.
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            // ObservableMap applies the mapper to each emitted Response; subscribeOn puts the
            // request and the parsing on the IO scheduler.
            Observable recordObservable = new ObservableMap<>(responseObservable, mapper).subscribeOn(Schedulers.io());
            Consumer recordPeekConsumer = new Consumer() {
                @Override
                public void accept(Object o) {}
            };
            Consumer peekErrorConsumer = Functions.emptyConsumer();
            Action peekAction = Functions.EMPTY_ACTION;
            ObjectHelper.requireNonNull(recordPeekConsumer, "onNext is null");
            ObjectHelper.requireNonNull(peekErrorConsumer, "onError is null");
            ObjectHelper.requireNonNull(peekAction, "onComplete is null");
            ObjectHelper.requireNonNull(peekAction, "onAfterTerminate is null");
            // All four callbacks are empty, so items, errors and completion pass through as they
            // are. observeOn moves delivery to the main thread, where the toasts and the fragment
            // update below must run.
            Observable resultObservable = new ObservableDoOnEach<>(recordObservable, recordPeekConsumer, peekErrorConsumer, peekAction, peekAction)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            Consumer showRecordConsumer = new Consumer() {
                @Override
                public void accept(Object o) {
                    HistoryRecord historyRecord = (HistoryRecord) o;
                    if (historyRecord != null) {
                        // A result is shown on the home fragment when the home screen is live,
                        // otherwise on FloatTranslateActivity when that exists; with neither, it
                        // is dropped.
                        if (historyRecord.getTo_text() != null && !historyRecord.getTo_text().equals(StringPool.decode(26))) {
                            if (HomeActivity.instance != null) {
                                final HomeFragment fragment = (HomeFragment) HomeActivity.instance.pagerAdapter.getItem(0);
                                fragment.showRecord(historyRecord);
                            } else {
                                if (FloatTranslateActivity.instance != null)
                                    FloatTranslateActivity.instance.showRecord(historyRecord);
                            }
                        } else {
                            if (historyRecord.getTo_text() != null) {
                                // A translation equal to pooled entry 26 shows the toast only when
                                // it also differs from pooled entry 27.
                                if (!historyRecord.getTo_text().equals(StringPool.decode(27))) {
                                    InterstitialAdManager.showToast(CamApplication.holder.getApp().getApplicationContext(), "Translate Service not Available now, please try again wait a moment.", 0);
                                }
                            } else
                                InterstitialAdManager.showToast(CamApplication.holder.getApp().getApplicationContext(), "Translate Service not Available now, please try again wait a moment.", 0);
                        }
                    } else
                        InterstitialAdManager.showToast(CamApplication.holder.getApp().getApplicationContext(), "Translate Service not Available now, please try again wait a moment.", 0);
                }
            };
            Consumer errorToastConsumer = new Consumer() {
                @Override
                public void accept(Object o) {
                    // Every error raised on the way, whether URL, network, JSON or mapper, ends in
                    // this same toast.
                    InterstitialAdManager.showToast(CamApplication.holder.getApp().getApplicationContext(), "Translate Service not Available now, please try again wait a moment.", 0);
                }
            };
            Action completeAction = Functions.EMPTY_ACTION;
            Consumer subscribeConsumer = Functions.emptyConsumer();
            ObjectHelper.requireNonNull(showRecordConsumer, "onNext is null");
            ObjectHelper.requireNonNull(errorToastConsumer, "onError is null");
            ObjectHelper.requireNonNull(completeAction, "onComplete is null");
            ObjectHelper.requireNonNull(subscribeConsumer, "onSubscribe is null");
            // Subscribing is what starts the request; until this line nothing has been sent.
            resultObservable.subscribe(new LambdaObserver<>(showRecordConsumer, errorToastConsumer, completeAction, subscribeConsumer));
        } else {
            // Reached when the daily count is over 3000; no request is made.
            InterstitialAdManager.showToast(CamApplication.holder.getApp().getApplicationContext(),
                    "Translate Service not Available now, please try again wait a moment.", 0);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
