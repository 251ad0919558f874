/*
 * Holds one call-log entry (number, duration, type, date) together with call counts and durations
 * for the current day, week and month. The timeSpanIndicator field picks which span getCounter,
 * getSpanDuration, getSpanKey and getSpanLabel report. A caller fills the per-span counters and
 * durations through the setters, then calls setTimeSpanIndicator to choose one span. While the
 * indicator is -1, or any value other than 0, 1 or 2, the numeric span getters return 0 and the
 * label getters return null.
 */
package app.callinfo;

import android.content.Context;

public class CallLogObject {

    private String number;
    /**
     * Duration, type and date stay at -1 when the no-argument constructor is used, and number
     * stays null; only the four-argument constructor fills them.
     */
    private int duration = -1;
    private int type = -1;
    private long date = -1;
    /**
     * The daily, weekly and monthly counters and durations start at 0, and apart from
     * getMonthlyDuration they are read only through the span getters below.
     */
    private int dailyCounter = 0;
    private int weeklyCounter = 0;
    private int monthlyCounter = 0;
    private int restCounter = 0;
    private int dailyDuration = 0;
    private int weeklyDuration = 0;
    private int monthlyDuration = 0;
    private int timeSpanIndicator = -1; // 0 = monthly, 1 = weekly, 2 = daily, -1 = none

    public CallLogObject() {

    }

    public CallLogObject(String number, int duration, int type, long date) {
        this.number = number;
        this.duration = duration;
        this.type = type;
        this.date = date;
    }

    /**
     * Example: after setWeeklyCounter(3) and setTimeSpanIndicator(1) this returns 3, but it
     * returns 0 while the indicator is still -1.
     */
    public int getCounter() {
        switch (timeSpanIndicator) {
            case 0:
                return monthlyCounter;
            case 1:
                return weeklyCounter;
            case 2:
                return dailyCounter;
            default:
                return 0;
        }
    }

    /**
     * Uses the same selection as getCounter, but over the summed durations, in whatever unit the
     * caller passed to the duration setters.
     */
    public int getSpanDuration() {
        switch (timeSpanIndicator) {
            case 0:
                return monthlyDuration;
            case 1:
                return weeklyDuration;
            case 2:
                return dailyDuration;
            default:
                return 0;
        }
    }

    public int getMonthlyDuration() {
        return monthlyDuration;
    }

    public void setMonthlyDuration(int monthlyDuration) {
        this.monthlyDuration = monthlyDuration;
    }

    public void setDailyCounter(int dailyCounter) {
        this.dailyCounter = dailyCounter;
    }

    public void setWeeklyCounter(int weeklyCounter) {
        this.weeklyCounter = weeklyCounter;
    }

    public void setMonthlyCounter(int monthlyCounter) {
        this.monthlyCounter = monthlyCounter;
    }

    public void setDailyDuration(int dailyDuration) {
        this.dailyDuration = dailyDuration;
    }

    public void setWeeklyDuration(int weeklyDuration) {
        this.weeklyDuration = weeklyDuration;
    }

    public void setTimeSpanIndicator(int timeSpanIndicator) {
        this.timeSpanIndicator = timeSpanIndicator;
    }

    @Override
    public String toString() {
        return "CallLogObject{" +
                "dailyCounter=" + dailyCounter +
                ", weeklyCounter=" + weeklyCounter +
                ", monthlyCounter=" + monthlyCounter +
                ", restCounter=" + restCounter +
                ", dailyDuration=" + dailyDuration +
                ", weeklyDuration=" + weeklyDuration +
                ", monthlyDuration=" + monthlyDuration +
                ", timeSpanIndicator=" + timeSpanIndicator +
                ", number='" + number + '\'' +
                ", duration=" + duration +
                ", type=" + type +
                ", date=" + date +
                '}';
    }

    /**
     * Returns the count label for the chosen span, looked up for the current locale on every call;
     * it is null when no span is chosen, so callers must check before showing it.
     */
    public String getSpanKey(Context context) {
        switch (timeSpanIndicator) {
            case 0:
                return LocalizedStringsProvider.getForCurrentLocale(context).callsMonthCountLabel;
            case 1:
                return LocalizedStringsProvider.getForCurrentLocale(context).callsWeekCountLabel;
            case 2:
                return LocalizedStringsProvider.getForCurrentLocale(context).callsTodayCountLabel;
            default:
                return null;
        }

    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the minutes label that matches the span chosen for getSpanDuration, or null when no
     * span is chosen.
     */
    public String getSpanLabel(Context context) {
        switch (timeSpanIndicator) {
            case 0:
                return LocalizedStringsProvider.getForCurrentLocale(context).minutesMonthLabel;
            case 1:
                return LocalizedStringsProvider.getForCurrentLocale(context).minutesWeekLabel;
            case 2:
                return LocalizedStringsProvider.getForCurrentLocale(context).minutesTodayLabel;
            default:
                return null;
        }
    }

    public int getDuration() {
        return duration;
    }

    public long getDate() {
        return date;
    }
}
