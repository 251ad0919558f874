/*
 * Exposes the generated layout resource id named activity_dashboard.
 */
package app.resources;

import com.app.filemanager.R;

public final class LayoutIds {
    public static final int activityDashboard = R.layout.activity_dashboard;
}
