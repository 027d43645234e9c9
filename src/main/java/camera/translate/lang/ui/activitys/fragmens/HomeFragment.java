/*
 * Shows one translation record: its source and result text, a sound button, and a favourite icon
 * matching the record's flag. It sometimes follows this with a prompt to rate the app, gated by
 * stored preferences and a random draw. showInterstitialAd shows at most one ready interstitial,
 * trying the AdMob, Facebook and MoPub ads in that order. The language labels come from static
 * fields of HomeActivity, and adClicked records a click on either of the two ads that get
 * listeners.
 */
package camera.translate.lang.ui.activitys.fragmens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import camera.translate.lang.CamApplication;
import camera.translate.lang.R;
import camera.translate.lang.models.HistoryRecord;
import camera.translate.lang.ui.activitys.HomeActivity;
import camera.translate.lang.ui.activitys.ProcessDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Random;

import unnamed.InterstitialAdManager;
import unnamed.RateAppDialog;

public class HomeFragment extends Fragment {

    @BindView(R.id.from_btn)
    public Button mFromBtn;

    @BindView(R.id.to_btn)
    public Button mToBtn;

    @BindView(R.id.input_cardview)
    public CardView mClickToTranslate;

    @BindView(R.id.close_textview)
    public ImageView mInputTextClose;

    @BindView(R.id.result_textview)
    public TextView mTextResult;

    @BindView(R.id.show_textview)
    public TextView mTextShow;

    @BindView(R.id.result_cardview)
    public CardView mResultCard;

    @BindView(R.id.show_sound_btn)
    public View mSoundBtn;

    @BindView(R.id.result_fav)
    public ImageView mFavBtn;

    public View rootView;

    public boolean adShown = false;
    public boolean resultLoaded = false;
    public boolean adClicked;
    public boolean isFavorite;
    public boolean isListening;

    public static int FROM_LANG_TYPE = 1;
    public static int TO_LANG_TYPE = 2;

    public HistoryRecord currentRecord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        ButterKnife.bind(this, rootView);
        mToBtn.setText(HomeActivity.fromLanguageName);
        mFromBtn.setText(HomeActivity.toLanguageName);
        try {
            // Scrolling movement lets long text scroll inside each text view; any failure is
            // ignored.
            mTextShow.setMovementMethod(new ScrollingMovementMethod());
            mTextResult.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {

        }
        return rootView;
    }

    public void showRecord(HistoryRecord r) {
        try {
            // A null record throws at getIsFav. The exception is swallowed, so the views keep
            // their previous content.
            currentRecord = r;
            // Only the value 1 shows the favourite icon; every other value shows the off icon.
            if (currentRecord.getIsFav() == 1) {
                mFavBtn.setImageResource(R.drawable.ic_fav_on);
            } else {
                mFavBtn.setImageResource(R.drawable.ic_fav_off);
            }
            resultLoaded = false;
            mTextResult.setText(currentRecord.getTo_text());
            mSoundBtn.setVisibility(View.VISIBLE);
            mInputTextClose.setVisibility(View.VISIBLE);
            mResultCard.setVisibility(View.VISIBLE);
            mTextShow.setText(currentRecord.getFrom_text());
            // Reads three values from the named preferences file; missing keys fall back to the
            // defaults given here.
            SharedPreferences preferences = CamApplication.holder.getContext().getSharedPreferences("default_sharedpreferences", Context.MODE_MULTI_PROCESS);
            long last = preferences.getLong("rate_app_time", -1L);
            long done = preferences.getLong("has_rate_app", -1L);
            long time = preferences.getLong("translate_tIme", 0);
            // All three must hold: translate_tIme above 3, has_rate_app still at its -1 default,
            // and at least 1,200,000 ms since rate_app_time. With rate_app_time unset (-1), the
            // time check passes for any current clock. Example: time 5, done -1, last set 600,000
            // ms ago means last plus 1,200,000 is still ahead of now, so no prompt.
            if (time > 3 && done == -1L && last + 1200000L < System.currentTimeMillis()) {
                // nextInt(10) yields 0 to 9, and of those 0, 3, 6 and 9 are multiples of 3. So the
                // dialog shows on 4 of the 10 values.
                int v = new Random().nextInt(10);
                if (v % 3 == 0) {
                    RateAppDialog.show(HomeActivity.instance);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void showInterstitialAd() {
        // The dialog is launched before any ad is checked, so it appears even when no ad turns out
        // to be ready.
        ProcessDialog.launch(CamApplication.holder.getContext(), "2071");
        // Each candidate is kept only if it is loaded or ready; the Facebook ad's readiness is
        // decided inside getLoadedFacebookAd.
        InterstitialAd admobAd = InterstitialAdManager.admobAd != null && InterstitialAdManager.admobAd.isLoaded() ? InterstitialAdManager.admobAd : null;
        com.facebook.ads.InterstitialAd facebookAd = InterstitialAdManager.getLoadedFacebookAd();
        MoPubInterstitial mopubAd = InterstitialAdManager.mopubAd != null && InterstitialAdManager.mopubAd.isReady() ? InterstitialAdManager.mopubAd : null;
        // Only the first ready ad in this order is shown; with none ready, nothing further
        // happens.
        if (admobAd != null) {
            admobAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adClicked = true;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Clearing the static reference after closing means this ad object is not
                    // shown again.
                    InterstitialAdManager.admobAd = null;
                    System.gc();
                }
            });
            admobAd.show();
        } else if (facebookAd != null) {
            // No listener is attached here, so a click on this ad does not set adClicked.
            facebookAd.show();
        } else if (mopubAd != null) {
            mopubAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                    adClicked = true;
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    try {
                        // A failing destroy is ignored, and the static reference is still cleared
                        // below.
                        InterstitialAdManager.mopubAd.destroy();
                    } catch (Exception ign) { }
                    InterstitialAdManager.mopubAd = null;
                    System.gc();
                }
            });
            mopubAd.show();
        }
    }
}
