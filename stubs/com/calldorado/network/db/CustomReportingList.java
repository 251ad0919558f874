// Stand-in for the Calldorado SDK core's batch of stored ad reports (host program, not rebuilt): the
// request body sent to the reporting server; setStatus marks every report of the batch in the store.
package com.calldorado.network.db;

import android.content.Context;

import java.util.ArrayList;

import app.callinfo.CustomReport;
import app.callinfo.ReportStatus;

public class CustomReportingList extends ArrayList<CustomReport> {
    public void setStatus(Context context, ReportStatus status) {
        for (CustomReport report : this) report.setEventStatus(status);
        CustomReportingDatabase.get(context).dao().update(this);
    }
}
