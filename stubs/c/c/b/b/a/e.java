/* Stand-in for the ad service: its ad request (c.c.b.b.a.e), built from its builder a_2. Nothing is fetched here. */
package c.c.b.b.a;

public class e {

	public e(a_2 builder) {
	}

	public static class a_2 {
	}
}
