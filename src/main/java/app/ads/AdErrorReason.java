package app.ads;

/** Why an ad failed: nothing to show, or any other error. */
public enum AdErrorReason {
    NO_FILL, ERROR
}
