/*
 * Shows a floating overlay while the service is alive. On the first start command it builds a
 * FloatWindowManager, sets the bubble icons, and copies a cutout-safe rectangle from the intent
 * into the manager. It then wraps an inflated result card in a FloatCardView and adds the card,
 * the layout observer and the bubble to the window manager. Tapping the card loads the saved
 * language pair, starts a translation of pendingQuery, opens FloatTranslateActivity and stops the
 * service. onDestroy removes the observer, the bubble and every card, and a delayed task stops the
 * service five seconds after the overlay is added.
 */
package camera.translate.lang.ui.floating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import camera.translate.lang.CamApplication;
import camera.translate.lang.R;
import camera.translate.lang.ui.activitys.FloatTranslateActivity;
import camera.translate.lang.ui.activitys.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppState;
import unnamed.BubbleView;
import unnamed.FloatCardView;
import unnamed.FloatWindowListener;
import unnamed.FloatWindowManager;
import unnamed.LangConfig;
import unnamed.StringPool;

public class FloatService extends Service implements FloatWindowListener {

    /**
     * Static and read only when the card is tapped, so the text stored just before the tap is what
     * gets translated, not the text present when the service started.
     */
    public static String pendingQuery = "";
    /**
     * Non-null means the overlay is up: onStartCommand returns early while it is set, and
     * onDestroy sets it back to null after removing the views.
     */
    public FloatWindowManager floatWindow;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public void closeFloat() {
        // stopSelf leads to onDestroy, which is where the overlay views are taken off the screen.
        stopSelf();
    }

    @Override
    public void onStateChanged(boolean isExpanded, int bubbleViewCenterX, int bubbleViewCenterY) {
    }

    @Override
    public void onDestroy() {
        if (floatWindow != null) {
            try {
                // Each removal has its own try because removeViewImmediate throws
                // IllegalArgumentException for a view that is not attached, and one such failure
                // must not skip the removals after it.
                floatWindow.windowManager.removeViewImmediate(floatWindow.layoutObserverView);
            } catch (IllegalArgumentException ignored) {
            }
            try {
                floatWindow.windowManager.removeViewImmediate(floatWindow.bubbleView);
            } catch (IllegalArgumentException ignored) {
            }
            int cardCount = floatWindow.cardViews.size();
            for (int i = 0; i < cardCount; i++) {
                try {
                    floatWindow.windowManager.removeViewImmediate(floatWindow.cardViews.get(i));
                } catch (IllegalArgumentException ignored) {
                }
            }
            floatWindow.cardViews.clear();
            floatWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while the overlay exists adds no second card and returns START_STICKY
        // instead of the redelivery mode returned after a full setup.
        if (floatWindow != null) {
            return Service.START_STICKY;
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        View cardView = LayoutInflater.from(this).inflate(R.layout.layout_result, null, false);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open HomeActivity is finished before FloatTranslateActivity is launched
                // below.
                if (HomeActivity.instance != null) {
                    HomeActivity.instance.finish();
                }

                String query = pendingQuery;
                List<String> langOptions = new ArrayList<>();
                HashMap<String, Integer> langMap = new HashMap<>();
                // Builds a map from each language name to its position, splitting one StringPool
                // entry using another entry as the regex separator.
                String[] languages = StringPool.decode(117).split(StringPool.decode(118));
                for (int i = 0; i < languages.length; i++) {
                    langMap.put(languages[i], i);
                }

                AppState.languageSettings.load();
                LangConfig.fromLang = AppState.languageSettings.getFromLanguage();
                LangConfig.toLang = AppState.languageSettings.getToLanguage();
                // A null setting, or one equal to a StringPool entry, is replaced by a default,
                // and the result is stored in the LangConfig statics for other code to read.
                if (LangConfig.fromLang == null || LangConfig.fromLang.equals(StringPool.decode(119))) {
                    LangConfig.fromLang = StringPool.decode(120);
                }
                if (LangConfig.toLang == null || LangConfig.toLang.equals(StringPool.decode(121))) {
                    LangConfig.toLang = StringPool.decode(122);
                }

                String fromLanguage = AppState.languageSettings.getFromLanguage();
                // The same fallback rule is applied again, this time to local copies used only to
                // build the pair string.
                if (fromLanguage == null || fromLanguage.equals(StringPool.decode(123))) {
                    fromLanguage = StringPool.decode(124);
                }
                String toLanguage = AppState.languageSettings.getToLanguage();
                if (toLanguage == null || toLanguage.equals(StringPool.decode(125))) {
                    toLanguage = StringPool.decode(126);
                }
                // The target comes first: toLanguage "en" and fromLanguage "fr" give "en-fr".
                String langPair = String.format("%s-%s", toLanguage, fromLanguage);

                HomeActivity.translateAndRecord(query, langPair, "", 1);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context and not from an activity.
                startActivity(new Intent(FloatService.this, FloatTranslateActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                FloatService.this.stopSelf();
            }
        });

        floatWindow = new FloatWindowManager(this, this);
        floatWindow.bubbleView.backgroundIconView.setImageResource(R.drawable.ic_floating_mobile);

        BubbleView bubbleView = floatWindow.bubbleView;
        bubbleView.iconView.setImageResource(R.drawable.ic_floating);
        // Caches the drawable's intrinsic size on the bubble; with no drawable the earlier
        // iconWidth and iconHeight stay unchanged.
        Drawable bubbleDrawable = bubbleView.iconView.getDrawable();
        if (bubbleDrawable != null) {
            bubbleView.iconWidth = bubbleDrawable.getIntrinsicWidth();
            bubbleView.iconHeight = bubbleDrawable.getIntrinsicHeight();
        }

        FloatWindowManager float1 = floatWindow;
        // A missing extra gives an empty safe area rather than leaving the previous one in place.
        Rect cutoutSafeArea = intent.getParcelableExtra("cutout_safe_area");
        if (cutoutSafeArea == null) {
            float1.safeArea.setEmpty();
        } else {
            float1.safeArea.set(cutoutSafeArea);
        }

        int cardCount = float1.cardViews.size();
        // Existing cards receive the new safe area and the observer re-runs its layout pass; with
        // no cards this step is skipped.
        if (cardCount != 0) {
            for (int i = 0; i < cardCount; i++) {
                float1.cardViews.get(i).safeArea.set(float1.safeArea);
            }
            float1.layoutObserverView.onGlobalLayout();
        }

        // 16 dp converted to pixels: a density of 2.0 gives a 32 px margin.
        int margin = (int) (dm.density * 16.0F);

        FloatWindowManager float2 = floatWindow;
        // Read before the add below, so it tells whether this card is the first one.
        boolean isEmptyBefore = float2.cardViews.isEmpty();
        FloatCardView cardWrapper = new FloatCardView(float2.context);
        cardWrapper.initX = Integer.MIN_VALUE;
        cardWrapper.initY = Integer.MIN_VALUE;
        cardWrapper.touchListener = float2;
        cardWrapper.scale = 1.0F;
        cardWrapper.overMargin = margin;
        cardWrapper.moveMode = 0;
        cardWrapper.animateEntry = true;
        cardWrapper.snapToEdge = true;
        cardWrapper.safeArea.set(float2.safeArea);
        cardView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        cardWrapper.addView(cardView);

        // With displayMode 2 the card is added but hidden.
        if (float2.displayMode == 2) {
            cardWrapper.setVisibility(View.GONE);
        }
        float2.cardViews.add(cardWrapper);

        float2.bubbleView.actionListener = float2;
        float2.windowManager.addView(cardWrapper, cardWrapper.windowParams);
        // For the first card the layout observer is added and the card becomes the target.
        // Otherwise the bubble is taken off first, so that adding it again below puts it back over
        // the new card.
        if (isEmptyBefore) {
            float2.windowManager.addView(float2.layoutObserverView, float2.layoutObserverView.windowParams);
            float2.targetCard = cardWrapper;
        } else {
            try {
                float2.windowManager.removeViewImmediate(float2.bubbleView);
            } catch (IllegalArgumentException ignored) {
            }
        }
        float2.windowManager.addView(float2.bubbleView, float2.bubbleView.windowParams);

        // Stops the service after 5000 ms whether or not the card was tapped; the task runs on the
        // application's shared handler.
        CamApplication.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FloatService.this.stopSelf();
            }
        }, 5000L);
        // A restart after the process is killed gets the last intent again.
        return Service.START_REDELIVER_INTENT;
    }
}
