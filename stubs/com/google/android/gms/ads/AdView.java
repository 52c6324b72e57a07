/* Stand-in for the ad service: the banner view that the layouts place (see c.c.b.b.a.i). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends c.c.b.b.a.i {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
