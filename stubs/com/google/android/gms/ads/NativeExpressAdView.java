// Stand-in for Google Mobile Ads' native express view: it loads like the AdView stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
