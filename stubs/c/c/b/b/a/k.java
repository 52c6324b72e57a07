/*
 * Stand-in for the ad service: the interstitial ad (c.c.b.b.a.k). A request loads it at once;
 * showing it shows nothing and closes it straight away, so the listener's g() is posted to the
 * main thread as after a real ad, and the ad must be requested again. C() is never called.
 */
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
	private c_2 listener;
	private boolean loaded;

	public k(Context context) {
	}

	// The ad unit id: there is no service to ask here.
	public void d(String adUnitId) {
	}

	public void b(e request) {
		loaded = true;
	}

	public void c(c_2 listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	public void f() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.g();
				}
			});
		}
	}
}
