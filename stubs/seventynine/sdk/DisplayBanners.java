// Stand-in for the seventynine ad SDK's banner view, which no registry serves. It serves no ads:
// it shows no banner and measures 0 x 0.
package seventynine.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DisplayBanners extends View {
	public static Context contextAppContext;

	public DisplayBanners(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(String publisherId, String placement, String zone) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
