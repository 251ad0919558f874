/*
 * Coordinates a user-started number search through one shared instance. Callers set a listener and
 * the searched number, then report the start, success or failure. The outcome methods forward to
 * the listener, may open CallerIdActivity with the number, and then clear a config flag.
 * setSearchNumber must run before an outcome that opens the activity, because the intent reads the
 * field at launch.
 */
package app.callinfo;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.search.manual_search.CDOSearchProcessListener;
import com.calldorado.ui.aftercall.CallerIdActivity;

public class ManualSearchManager {

    private static ManualSearchManager instance = null;
    private Context context;
    private CDOSearchProcessListener listener;
    private boolean openCallerId = true;
    private String searchNumber;
    private Configs configs;
    private static final String TAG = "ldv";

    //this class is to handle the search process that is
    //initiated by the user manually
    private ManualSearchManager(Context context) {
        this.context = context;
        configs = CalldoradoApplication.d(context).q();
    }

    /**
     * Double-checked creation keeps a single instance. The context from the first call is stored
     * for the life of the process, and later arguments are ignored.
     */
    public static ManualSearchManager getInstance(Context context) {

        if (instance == null) {
            synchronized (ManualSearchManager.class) {
                if (instance == null) {
                    instance = new ManualSearchManager(context);
                }

            }
        }
        return instance;
    }

    public void setOpenCallerId(boolean openCallerId) {
        this.openCallerId = openCallerId;
    }

    private void startCallerIdActivity() {
        Logger.info(TAG, "Starting activity after manual search");
        Intent intent = new Intent(context, CallerIdActivity.class);
        intent.putExtra("from", "SearchManager");

        //Boolean constant manual search
        intent.putExtra("manualSearch", true);
        intent.putExtra("searchNumber", searchNumber);
        intent.putExtra("triggerAcFromHost", true);
        intent.setFlags(343932932);

        boolean isCdoPermittedToPerformAcw =
                CalldoradoApplication.d(context.getApplicationContext()).j().A_G() == 0;

        // The activity starts only when that getter returns 0; otherwise the launch is skipped and
        // only logged.
        if (isCdoPermittedToPerformAcw) {
            try {
                Logger.debug(TAG, "Starting calleridactivity");
                context.startActivity(intent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            Logger.debug(TAG, "Skipping start of activity");
        }
    }

    public void setListener(CDOSearchProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. With one, it also calls D with "SEARCH_INTENT" unless the
     * configured value equals 3.
     */
    public void notifySearchStarted() {
        if (listener != null) {
            listener.r();
            if (CalldoradoApplication.d(context).q().h().u() != 3) {
                CalldoradoApplication.D(context,
                        "SEARCH_INTENT");
            }
        }

    }


    /**
     * The activity opens whether success is true or false, but only when a listener is set and
     * openCallerId is true. The flag reset runs even with no listener.
     */
    public void onSearchSuccess(boolean success) {
        if (listener != null) {
            listener.s(success);
            if (openCallerId) {
                startCallerIdActivity();
            }
        }
        configs.c().T1(false);
        Logger.debug(TAG, "onSearchSuccess - bypassing set to false");

    }

    public void setSearchNumber(String number) {
        this.searchNumber = number;
    }

    public void onSearchFailed(String cdoError) {
        if (listener != null) {
            listener.z0(cdoError);
            // Only "ERROR_SERVER_NO_RESULT" opens the activity; any other error is just forwarded.
            // cdoError must be non-null when a listener is set, or equals throws
            // NullPointerException.
            if (cdoError.equals("ERROR_SERVER_NO_RESULT")) {
                if (openCallerId) {
                    startCallerIdActivity();
                }
            }
        }
        configs.c().T1(false);
        Logger.error(TAG, "onSearchFailed - bypassing set to false " + cdoError);

    }
}
