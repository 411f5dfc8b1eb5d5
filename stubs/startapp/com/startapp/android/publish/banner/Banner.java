/*
 * Plain stand-in for the StartApp ad SDK: a banner view with no children, so it takes no
 * space and shows no ads.
 */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

	public Banner(Context context) {
		super(context);
	}
}
