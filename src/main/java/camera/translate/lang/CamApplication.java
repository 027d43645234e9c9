package camera.translate.lang;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application the manifest names. It publishes itself under the two names its callers use,
 * holder and instance, and a handler on the main thread.
 */
public class CamApplication extends Application {

    public static CamApplication holder;
    public static CamApplication instance;
    public static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        holder = this;
        instance = this;
        handler = new Handler(Looper.getMainLooper());
    }

    public CamApplication getApp() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Application getApplication() {
        return this;
    }

    public Context getAppContext() {
        return this;
    }
}
