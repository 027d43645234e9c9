/*
 * Loads interstitial ads into shared static slots and hands out each slot only while its ad is
 * ready to show, alongside helpers for toasts, permissions, day counts, install time and
 * foreground checks. loadFacebookInterstitial reads the ads state and a delimited list of unit ids
 * from AdConfig and picks one id at random. It falls back to loadMoPubInterstitial when no id is
 * chosen or when the stored last-shown time is under 30 minutes old. loadMoPubInterstitial selects
 * its id the same way and loads into mopubAd, whose listener clears the slot on failure. Callers
 * load first, then later poll the getLoaded methods, which only read the slots.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import camera.translate.lang.CamApplication;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public class InterstitialAdManager {

    /**
     * Shared Facebook slot: set by loadFacebookInterstitial, destroyed and nulled there once the
     * ad reports itself invalidated, and read through getLoadedFacebookAd.
     */
    public static InterstitialAd facebookAd;
    /**
     * Shared MoPub slot: set by loadMoPubInterstitial, nulled by the listener's
     * onInterstitialFailed, and destroyed and nulled when a load call finds it ready.
     */
    public static MoPubInterstitial mopubAd;
    /**
     * Only read in this class, by getLoadedAdmobAd, which returns it while isLoaded() is true.
     */
    public static com.google.android.gms.ads.InterstitialAd admobAd;

    /**
     * Chooses a Facebook unit id and starts loading it, or hands off to loadMoPubInterstitial when
     * no id is found or the 30-minute wait since the last show has not passed. The context
     * argument is only passed on to the MoPub path; the ad itself is built on the application
     * instance.
     */
    public static void loadFacebookInterstitial(final Context context) {
        // The image lookups always fail (decodeFile(null) yields no bitmap),
        // so the unit id only ever comes from AdConfig.
        try {
            // Every exception in this block is caught and dropped, so control always moves on and
            // nothing here changes unitId.
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4038) + File.separator
                    + StringPool.decode(4039) + File.separator + StringPool.decode(4040);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4041);
            StringPool.decode(4042);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4047) + File.separator
                    + StringPool.decode(4048) + File.separator + StringPool.decode(4049);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4050);
            StringPool.decode(4051);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4056) + File.separator
                    + StringPool.decode(4057) + File.separator + StringPool.decode(4058);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4059);
            StringPool.decode(4060);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        // unitId stays null unless ads are enabled and the configured list yields an id; a null id
        // sends control to the MoPub path.
        String unitId = null;
        boolean adsEnabled = false;
        try {
            Application application = CamApplication.instance.getApplication();
            Context appContext = application.getApplicationContext();
            String adsState = AdConfig.getAdsState(appContext);
            // True only for a non-null state that differs from one decoded string; if the
            // application instance or AdConfig throws, it stays false and no id is looked up.
            adsEnabled = adsState != null && !adsState.equals(StringPool.decode(4065));
        } catch (Exception e) {
        }
        if (adsEnabled) {
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4067) + File.separator
                        + StringPool.decode(4068) + File.separator + StringPool.decode(4069);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4070);
                StringPool.decode(4071);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4076) + File.separator
                        + StringPool.decode(4077) + File.separator + StringPool.decode(4078);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4079);
                StringPool.decode(4080);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4085) + File.separator
                        + StringPool.decode(4086) + File.separator + StringPool.decode(4087);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4088);
                StringPool.decode(4089);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                Application application = CamApplication.instance.getApplication();
                Context appContext = application.getApplicationContext();
                // Any exception from here to the assignment, including the empty-array case below,
                // resets unitId to null.
                String values = AdConfig.getConfigValue(appContext, StringPool.decode(4094));
                if (values != null && !values.equals(StringPool.decode(4095))) {
                    // Kotlin's Regex.split with limit 0 keeps every piece, including trailing
                    // empty ones, which the loop below trims.
                    List<String> splitList = new Regex(StringPool.decode(4096)).split(values, 0);
                    // drop trailing empty entries
                    Collection ids = EmptyList.INSTANCE;
                    if (!splitList.isEmpty()) {
                        // Walks back from the end to the last non-empty piece; take(nextIndex() +
                        // 1) keeps everything up to and including it. Example: pieces
                        // ["a","b","",""] give previous() "" at 3, "" at 2, then "b" with
                        // nextIndex() 1, so take(2) yields ["a","b"]. Empty pieces in the middle
                        // are kept.
                        ListIterator<String> iterator = splitList.listIterator(splitList.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                ids = CollectionsKt.take(splitList, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    // If every piece is empty, ids is still EmptyList, the array has length 0, and
                    // nextInt(0) throws IllegalArgumentException, so the catch sets unitId to
                    // null.
                    String[] splitArray = (String[]) ids.toArray(new String[0]);
                    // Uniform pick among the kept ids; with ["a","b"], nextInt(2) returns 0 or 1.
                    int index = new Random().nextInt(splitArray.length);
                    unitId = splitArray[index];
                }
            } catch (Exception e) {
                unitId = null;
            }
        }
        // A null id, or one equal to a decoded string, means no Facebook unit, so MoPub is tried
        // instead.
        if (unitId==null || unitId.equals(StringPool.decode(208))) {
            loadMoPubInterstitial(context);
            return;
        }
        try{
            SharedPreferences preferences = CamApplication.instance.getApplication().getSharedPreferences(StringPool.decode(209), Context.MODE_PRIVATE);
            // -1 means no last-shown time has been stored, which leaves the Facebook path open.
            long lastShown = preferences.getLong(StringPool.decode(210), -1);
            // 1,800,000 ms is 30 minutes: with a stored time T, calls before T + 1,800,000 go to
            // MoPub. If reading the preferences throws, the exception is ignored and the Facebook
            // load goes ahead.
            if (lastShown!=-1 && lastShown+1800000L > System.currentTimeMillis()) {
                loadMoPubInterstitial(context);
                return;
            }
        }catch (Exception e){

        }
        // An invalidated ad is only destroyed and cleared on this call; no replacement is
        // requested until the next call. System.gc() only asks the runtime to collect.
        if (facebookAd!=null && facebookAd.isAdInvalidated()){//again release ad view
            facebookAd.destroy();
            facebookAd = null;
            System.gc();
        } else if (facebookAd==null || !facebookAd.isAdLoaded()) {
            // A loaded, valid ad is left untouched. Otherwise, including an ad still loading, the
            // slot gets a new instance on the application context and loadAd() starts.
            facebookAd = new InterstitialAd(CamApplication.instance.getApplication(), unitId);
            facebookAd.loadAd();
        }
    }

    /**
     * Selects its unit id the same way as the Facebook path but with its own config keys. It has
     * no 30-minute wait and no further fallback, and it returns without loading when no id is
     * found.
     */
    public static void loadMoPubInterstitial(final Context context) {
        // The image lookups always fail (decodeFile(null) yields no bitmap),
        // so the unit id only ever comes from AdConfig.
        try {
            // Every exception in this block is caught and dropped, so control always moves on and
            // nothing here changes unitId.
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4099) + File.separator
                    + StringPool.decode(4100) + File.separator + StringPool.decode(4101);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4102);
            StringPool.decode(4103);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4108) + File.separator
                    + StringPool.decode(4109) + File.separator + StringPool.decode(4110);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4111);
            StringPool.decode(4112);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4117) + File.separator
                    + StringPool.decode(4118) + File.separator + StringPool.decode(4119);
            new File(path);
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            StringPool.decode(4120);
            StringPool.decode(4121);
            Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
            new BufferedInputStream(new FileInputStream((File) null));
            bitmap.getHeight();
            bitmap.getWidth();
            ByteBuffer.allocate(8);
        } catch (Exception e) {
        }
        String unitId = null;
        boolean adsEnabled = false;
        try {
            Application application = CamApplication.instance.getApplication();
            Context appContext = application.getApplicationContext();
            String adsState = AdConfig.getAdsState(appContext);
            adsEnabled = adsState != null && !adsState.equals(StringPool.decode(4126));
        } catch (Exception e) {
        }
        if (adsEnabled) {
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4128) + File.separator
                        + StringPool.decode(4129) + File.separator + StringPool.decode(4130);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4131);
                StringPool.decode(4132);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4137) + File.separator
                        + StringPool.decode(4138) + File.separator + StringPool.decode(4139);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4140);
                StringPool.decode(4141);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                File storageDir = Environment.getExternalStorageDirectory();
                String path = storageDir.getAbsolutePath() + File.separator + StringPool.decode(4146) + File.separator
                        + StringPool.decode(4147) + File.separator + StringPool.decode(4148);
                new File(path);
                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                StringPool.decode(4149);
                StringPool.decode(4150);
                Bitmap bitmap = BitmapFactory.decodeFile(null).copy(Bitmap.Config.ARGB_8888, true);
                new BufferedInputStream(new FileInputStream((File) null));
                bitmap.getHeight();
                bitmap.getWidth();
                ByteBuffer.allocate(8);
            } catch (Exception e) {
            }
            try {
                Application application = CamApplication.instance.getApplication();
                Context appContext = application.getApplicationContext();
                String values = AdConfig.getConfigValue(appContext, StringPool.decode(4155));
                if (values != null && !values.equals(StringPool.decode(4156))) {
                    List<String> splitList = new Regex(StringPool.decode(4157)).split(values, 0);
                    // drop trailing empty entries
                    Collection ids = EmptyList.INSTANCE;
                    if (!splitList.isEmpty()) {
                        ListIterator<String> iterator = splitList.listIterator(splitList.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                ids = CollectionsKt.take(splitList, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    // As on the Facebook path, an all-empty list gives a zero-length array,
                    // nextInt(0) throws, and the catch leaves unitId null.
                    String[] splitArray = (String[]) ids.toArray(new String[0]);
                    int index = new Random().nextInt(splitArray.length);
                    unitId = splitArray[index];
                }
            } catch (Exception e) {
                unitId = null;
            }
        }
        // A null id, or one equal to a decoded string, ends the call without touching mopubAd.
        if (unitId==null || unitId.equals(StringPool.decode(211))) {
            return;
        }
        // A ready ad is destroyed and cleared rather than kept, and no new load starts on this
        // call; the following call creates and loads a fresh instance.
        if (mopubAd!=null && mopubAd.isReady()){//again release ad view
            mopubAd.destroy();
            mopubAd = null;
            System.gc();
        } else if (mopubAd==null || !mopubAd.isReady()) {
            // Reached when the slot is null or not ready, which includes an ad still loading; the
            // slot is replaced by a new instance.
            mopubAd = new MoPubInterstitial(CamApplication.instance.getApplication(), unitId);
            mopubAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    // Clearing the slot makes getLoadedMoPubAd return null and lets the next load
                    // call start from a fresh instance.
                    mopubAd = null;
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                }
            });
            // The outcome arrives through the listener set just above; only a failure changes the
            // slot.
            mopubAd.load();
        }
    }

    /**
     * The duration is passed straight to Toast.makeText, normally Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(Context context , String message, int duration){
        Toast toast= Toast.makeText(context,
                message,
                duration);
        toast.show();
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * list skips the checks and yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isBlankString(String str){
        // True for null, empty, or a value equal to one decoded string; length()==0 and isEmpty()
        // test the same condition.
        if (str==null || str.length()==0 || str.isEmpty() || str.equals(StringPool.decode(195))) return true;
        return false;
    }


    /**
     * Counts calendar days from d1 to d2 in the default time zone by truncating both to local
     * midnight. The result is negative when d2 is earlier. Example: 23:30 on one day to 00:10 two
     * days later truncates to two midnights 48 hours apart and gives 2.
     */
    public static int daysBetween(Date d1, Date d2) {
        Calendar day1 = Calendar.getInstance();
        day1.setTime(d1);
        day1.set(Calendar.HOUR_OF_DAY, 0);
        day1.set(Calendar.MINUTE, 0);
        day1.set(Calendar.SECOND, 0);
        day1.set(Calendar.MILLISECOND, 0);

        Calendar day2 = Calendar.getInstance();
        day2.setTime(d2);
        day2.set(Calendar.HOUR_OF_DAY, 0);
        day2.set(Calendar.MINUTE, 0);
        day2.set(Calendar.SECOND, 0);
        day2.set(Calendar.MILLISECOND, 0);
        // The divisor is 86,400,000 ms, one day; rounding counts a 23- or 25-hour day across a
        // daylight-saving change as one.
        return (int) Math.round(( day2.getTime().getTime() - day1.getTime().getTime() ) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Returns this app's first install time in milliseconds since the epoch. It returns -1 if the
     * package manager cannot find the app's own package name. The GET_PERMISSIONS flag only adds
     * permission data that is not read here.
     */
    public static long getFirstInstallTime(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * True only if a running process whose name equals targetPackage exactly has foreground
     * importance. The system service is looked up by a decoded name and cast to ActivityManager.
     */
    public static boolean isProcessInForeground(Context context, String targetPackage){
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringPool.decode(206));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(targetPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the slot only when it is loaded and not invalidated, otherwise null; it neither
     * loads nor clears the ad.
     */
    public static InterstitialAd getLoadedFacebookAd(){
        if (facebookAd==null || !facebookAd.isAdLoaded() || facebookAd.isAdInvalidated()) return null;
        return facebookAd;
    }

    /**
     * Returns the slot only while isReady() is true; the slot stays null after a failed load until
     * the next load call.
     */
    public static MoPubInterstitial getLoadedMoPubAd(){
        if (mopubAd==null || !mopubAd.isReady()) return null;
        return mopubAd;
    }

    /**
     * Returns the slot only while isLoaded() is true, otherwise null.
     */
    public static com.google.android.gms.ads.InterstitialAd getLoadedAdmobAd(){
        if (admobAd==null || !admobAd.isLoaded()) return null;
        return admobAd;
    }

}
