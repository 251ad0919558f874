// Stand-in for the Calldorado SDK core's report store access (host program, not rebuilt): stores,
// lists and deletes ad reports in the Room database.
package com.calldorado.network.db;

import android.content.Context;

import app.callinfo.CustomReport;
import app.callinfo.ReportStatus;

public class CustomReportingUtils {
    public static void insertReport(Context context, CustomReport report) {
        CustomReportingDatabase.get(context).dao().insert(report);
    }

    /** The reports not already being sent. */
    public static CustomReportingList getReports(Context context) {
        CustomReportingList list = new CustomReportingList();
        list.addAll(CustomReportingDatabase.get(context).dao().getByStatus(ReportStatus.AVAILABLE));
        return list;
    }

    public static void deleteReports(Context context, CustomReportingList list) {
        CustomReportingDatabase.get(context).dao().delete(list);
    }
}
