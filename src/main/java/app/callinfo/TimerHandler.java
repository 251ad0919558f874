/*
 * A process-wide repeating timer that calls the current GenericCompletedListener's
 * onComplete(null) at a fixed interval, first one interval after startTimer. Callers take the
 * shared instance from getInstance, register a listener, then start or stop the schedule.
 * startTimer cancels any earlier task first, so calls made one after another leave only one task
 * scheduled. Ticks run on the Timer's background thread and read the listener fresh each time.
 */
package app.callinfo;

import com.calldorado.util.GenericCompletedListener;

import java.util.Timer;
import java.util.TimerTask;

public class TimerHandler {
    private static final String TAG = "FcK";

    private static TimerHandler instance = null;
    private GenericCompletedListener listener;


    private Timer timer;
    private TimerTask timerTask;

    private TimerHandler() {
        Logger.debug(TAG, "TimerHandler constructed");
        // Tasks are cancelled but this Timer never is, so it can take new schedules for the life
        // of the instance.
        timer = new Timer();
    }

    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            // purge drops cancelled tasks from the Timer's queue; the count returned is only
            // logged.
            int numberOfPurgedTasks = timer.purge();
            Logger.debug(TAG, "cancelTimer timertasks purged from manager=" + numberOfPurgedTasks);
        }
    }

    public static TimerHandler getInstance() {
        // The null check is repeated inside the lock so two threads racing past the first check
        // construct only one instance.
        if (instance == null) {
            synchronized(TimerHandler.class) {
                if (instance == null) {
                    Logger.debug(TAG, "New timer handler instance");
                    instance = new TimerHandler();
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public void cancelTimer() {
        Logger.debug(TAG, "cancelTimer");
        cancelTimerTask();
    }

    public static GenericCompletedListener getListener(TimerHandler timerHandler) {
        return timerHandler.listener;
    }

    public void setListener(GenericCompletedListener listener) {
        this.listener = listener;
    }

    public void startTimer(final long refreshInterval) {
        Logger.debug(TAG, "startTimer " + refreshInterval);

        cancelTimerTask();

        // Notifies the listener repeatedly, first after one interval
        timerTask = new TimerTask() {

            @Override
            public void run() {
                Logger.debug(getTag(), "TimerHandler - exec at: " + System.currentTimeMillis() + ", refreshInterval=" + refreshInterval);
                if (getListener(TimerHandler.this) != null) {
                    getListener(TimerHandler.this).onComplete(null);
                }
            }
        };

        // For example, a refreshInterval of 60000 fires at 60 s, 120 s and 180 s, and so on; the
        // delay is fixed, so a slow run pushes later runs back. A zero or negative interval makes
        // Timer.schedule throw IllegalArgumentException.
        timer.schedule(timerTask, refreshInterval, refreshInterval);
    }

}
