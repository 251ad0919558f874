// Stand-in for the Calldorado SDK core's Room access to the custom_tb table (host program, not rebuilt).
package com.calldorado.network.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.callinfo.CustomReport;
import app.callinfo.ReportStatus;

@Dao
public interface CustomReportingDao {
    @Insert
    void insert(CustomReport report);

    @Query("SELECT * FROM custom_tb WHERE event_status = :status")
    List<CustomReport> getByStatus(ReportStatus status);

    @Query("SELECT * FROM custom_tb")
    List<CustomReport> getAll();

    @Update
    void update(List<CustomReport> reports);

    @Delete
    void delete(List<CustomReport> reports);
}
