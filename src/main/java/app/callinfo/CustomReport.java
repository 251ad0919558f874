/*
 * Defines one stored ad report. Room keeps it as a row of custom_tb, and Gson sends it as JSON
 * under the hyphenated names given by @SerializedName. The constructor fills every exposed field
 * except reportId and records the creation time. Room assigns reportId on insert. eventStatus
 * starts as AVAILABLE and is then changed by the sender as the report is sent.
 */
package app.callinfo;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "custom_tb")
public class CustomReport implements Serializable {
    /**
     * Stays null until Room inserts the row and assigns a key. A null key is what lets
     * autoGenerate pick the next value.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    @Expose
    private Integer reportId;

    @SerializedName("clid")
    @Expose
    @ColumnInfo(name = "clid")
    private String clid;

    @SerializedName("cdo-version")
    @Expose
    @ColumnInfo(name = "cdo_version")
    private String cdoVersion;

    @SerializedName("app-version")
    @Expose
    @ColumnInfo(name = "app_version")
    private String appVersion;

    @SerializedName("ad")
    @Expose
    @Embedded
    private AdEvent ad;

    @SerializedName("mcc")
    @Expose
    @ColumnInfo(name = "mcc")
    private Integer mcc;

    @SerializedName("app-id")
    @Expose
    @ColumnInfo(name = "app_id")
    private String appId;

    @SerializedName("local-timestamp")
    @Expose
    @ColumnInfo(name = "local_timestamp")
    private String localTimestamp;

    @ColumnInfo(name = "event_status")
    private ReportStatus eventStatus = ReportStatus.AVAILABLE;

    public CustomReport(String clid,
                        String cdoVersion,
                        String appVersion,
                        AdEvent ad,
                        Integer mcc,
                        String appId) {
        this.clid = clid;
        this.cdoVersion = cdoVersion;
        this.appVersion = appVersion;
        this.ad = ad;
        this.mcc = mcc;
        this.appId = appId;
        // Stamps creation time, not send time, as zero-padded "yyyy-MM-dd HH:mm:ss" on a 24-hour
        // clock in the device's default time zone and locale. setLocalTimestamp can replace it
        // later.
        this.localTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
    }

    public String getCdoVersion() {
        return cdoVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getClid() {
        return clid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public ReportStatus getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(ReportStatus eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getLocalTimestamp() {
        return localTimestamp;
    }

    public void setLocalTimestamp(String localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }

    public Integer getMcc() {
        return mcc;
    }

    public Integer getReportId() {
        return reportId;
    }

    @Override
    public String toString() {
        // ad and mcc are printed without quotes, and ad relies on AdEvent's own toString.
        return "CustomAdReporting{" +
                "id='" + reportId + '\'' +
                ", clid='" + clid + '\'' +
                ", cdoVersion='" + cdoVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", ad=" + ad +
                ", mcc=" + mcc +
                ", appId='" + appId + '\'' +
                ", localTimestamp='" + localTimestamp + '\'' +
                '}';
    }

    public AdEvent getAd() {
        return ad;
    }
}
