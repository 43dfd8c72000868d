// Stand-in for the mobmatrix app-wall SDK, which no registry serves. It serves no ads and shows
// nothing.
package com.mobmatrix.mmappwall;

import android.app.Activity;

public class MM {
	public void ShowAppWall(Activity activity) {
	}
}
