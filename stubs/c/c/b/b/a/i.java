/* Stand-in for the ad service: the banner view (c.c.b.b.a.i). It fetches nothing and stays a plain strip. */
package c.c.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class i extends View {

	public i(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(e request) {
	}
}
