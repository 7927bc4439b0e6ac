// Stand-in for the ads SDK request: carries nothing, since no ad is served here.
package com.google.android.gms.ads;

public final class AdRequest {
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
