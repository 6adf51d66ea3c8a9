// Stand-in for the Google Mobile Ads SDK, which is not served here: the one banner size the app
// uses, as a height in dp.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Always 50 dp here, unlike the SDK's smart banner, whose height depends on the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
