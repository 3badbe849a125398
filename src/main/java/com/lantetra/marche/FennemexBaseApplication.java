package com.lantetra.marche;

import com.fennemex.sdk.SdkSession;
import com.fennemex.sdk.base.FennemexApplication;

/**
 * Application subclass that initialises the Fennemex SDK once the base application has started.
 */
public class FennemexBaseApplication extends FennemexApplication {

    @Override
    public void onCreate() {
        // Base class setup runs first, before the Fennemex call below.
        super.onCreate();
        SdkSession.init("YOUR_FENNEMEX_ORG_TOKEN", getApplicationContext());
    }
}
