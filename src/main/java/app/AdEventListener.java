package app;

/** Banner events: the load result and the banner being opened. */
public interface AdEventListener {

	void onLoadResult(boolean success);

	void onAdOpened();
}
