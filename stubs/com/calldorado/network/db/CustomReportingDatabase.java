// Stand-in for the Calldorado SDK core's Room database of ad reports (host program, not rebuilt).
package com.calldorado.network.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import app.callinfo.CustomReport;
import app.callinfo.ReportStatus;

@Database(entities = {CustomReport.class}, version = 1, exportSchema = false)
@TypeConverters(CustomReportingDatabase.Converters.class)
public abstract class CustomReportingDatabase extends RoomDatabase {
    private static CustomReportingDatabase instance;

    public abstract CustomReportingDao dao();

    public static synchronized CustomReportingDatabase get(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), CustomReportingDatabase.class, "cdo_custom_reports")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public static class Converters {
        @TypeConverter
        public static String fromStatus(ReportStatus status) { return status == null ? null : status.name(); }

        @TypeConverter
        public static ReportStatus toStatus(String name) { return name == null ? null : ReportStatus.valueOf(name); }
    }
}
