/*
 * Keeps the running Application in a static field once Android calls onCreate, and passes screen
 * names straight on to Analytics for tracking.
 */
package teldero.cytrion.com.tamojiapp;

import android.app.Application;

import analytics.Analytics;

public class MyApplication extends Application {

	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public void trackScreenView(String screenName) {
		Analytics.trackScreenView(screenName);
	}
}
