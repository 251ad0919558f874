package app.callinfo;

import android.content.res.Resources;

public final class DensityUtil
{
	/**
	 * Converts a dp value to pixels using the system display density.
	 *
	 * @param dp the value in dp
	 * @return the value in pixels
	 */
	public static final int dpToPx(int dp)
	{
		// Uses the system density, not that of any Context, so it ignores per-context display
		// overrides.
		float scale = Resources.getSystem().getDisplayMetrics().density;

		// The cast truncates. For example, 3 dp at density 1.5 gives 4.5, which becomes 4 px.
		return (int) (dp * scale);
	}
}
