// Stand-in for the AdMob SDK, which is not served here: ad services are not rebuilt, no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
