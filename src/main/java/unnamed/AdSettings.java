package unnamed;

import camera.translate.lang.CamApplication;

/**
 * Whether the app shows ads: on when the remote configuration holds an ads state.
 */
public class AdSettings {

    public static AdSettings instance = new AdSettings();

    public boolean isEnabled() {
        return AdConfig.getAdsState(CamApplication.instance.getAppContext()) != null;
    }
}
