/* Stand-in for the ad service: the interstitial's listener (c.c.b.b.a.c_2) that the app subclasses. */
package c.c.b.b.a;

public abstract class c_2 {

	// The interstitial was closed.
	public void g() {
	}

	public void C() {
	}
}
