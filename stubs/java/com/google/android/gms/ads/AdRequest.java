// Stand-in for the Google Mobile Ads ad request: an empty value that nothing reads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
