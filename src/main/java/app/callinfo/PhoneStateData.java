/*
 * Keeps the state of the current or last phone call (direction, telephony state, raw and formatted
 * number, call length, start times, hang-up time, mute and blocked flags) and mirrors most of it
 * into the "PhoneState" shared preferences, so a new instance picks up where an earlier one left
 * off. Every setter that stores a value writes it synchronously and then tells the single
 * PhoneStateDataCallback, if one is set. Changes of phone state also go to a list of
 * PhoneStateListener objects, which is emptied when the hang-up time is set. A caller can wait for
 * the phone number through a one-shot callback, and toString and fromString turn the state into
 * text and back.
 */
package app.callinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calldorado.Calldorado;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * used to create, save and read all data about the phone state
 */
public class PhoneStateData {

    private static final String TAG = "_4t";

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /**
     * Reference to the SharedPreferences
     */
    private SharedPreferences preferences;

    /**
     * true if the call is incoming
     */
    private boolean incomingCall;
    /**
     * Phone state
     */
    private int phoneState;
    /**
     * The unformatted phone number
     */
    private String phoneNumber;
    private boolean lastCallSuccessful;
    /**
     * the length (in seconds) of the current call
     */
    private long currentCallLength;
    private boolean blocked;
    /**
     * Time when the call was initiated
     */
    private long timeWhenCallWasInitiated;
    /**
     * Time when the previous call was initiated
     */
    private long timeWhenPreviousCallWasInitiated;
    /**
     * Unlike the fields around it, callStarted is never written to preferences, so each new
     * instance starts with it false.
     */
    private boolean callStarted;
    private boolean mutePressed = false;
    private long timeAtHangup;
    /**
     * The formatted phone number
     */
    private String formattedNumber;
    /**
     * Notified only when setPhoneState sees a different value; emptied by setTimeAtHangup, so
     * listeners must register again for the next call.
     */
    private List<PhoneStateListener> phoneStateListeners = new ArrayList<>();
    /**
     * Wall-clock millis of the last actual phone-state change, persisted so a new instance keeps
     * it.
     */
    private long phoneStateTime = 0;
    /**
     * At most one pending callback waiting for a non-empty number; it is cleared once it fires.
     */
    private Calldorado.OnPhoneReadyCallback phoneReadyCallback;
    private PhoneStateDataCallback listener;

    /**
     * Constructor for the class
     * Gets references to the different fields and sets the default values
     */
    public PhoneStateData(Context context) {
        Logger.log(TAG, "new Phone state ... reading from shared preferences first ...");
        // Each field is loaded from the "PhoneState" file, with a default for a first run;
        // formattedNumber falls back to the raw number and the previous start time falls back to
        // the current one.
        preferences = context.getSharedPreferences("PhoneState", Context.MODE_PRIVATE);

        incomingCall = preferences.getBoolean("mIsIncoming", false);
        // The stored blocked flag is reset to false before it is read, so every new instance
        // starts unblocked whatever was saved.
        preferences.edit().putBoolean("blocked", false).apply();
        blocked = preferences.getBoolean("blocked", false);
        phoneState = preferences.getInt("mPhoneState", TelephonyManager.CALL_STATE_IDLE);
        phoneNumber = preferences.getString("phoneNumber", "");
        formattedNumber = preferences.getString("formattedNumber", phoneNumber);
        lastCallSuccessful = preferences.getBoolean("mIsTheLastCallSuccessful", false);
        currentCallLength = preferences.getLong("mLastCallLength", 0L);
        timeWhenCallWasInitiated = preferences.getLong("mTimeWhenCallWasInitiated", 0L);
        timeWhenPreviousCallWasInitiated = preferences.getLong("mPreviousTimeWhenCallWasInitiated", timeWhenCallWasInitiated);
        mutePressed = preferences.getBoolean("isMutePressed", mutePressed);
        timeAtHangup = preferences.getLong("timeAtHangup", timeAtHangup);
        phoneStateTime = preferences.getLong("phoneStateTime", phoneStateTime);

    }

    /**
     * Runs at the end of each setter, so the registered callback sees the state after the change.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onPhoneStateDataChanged(this);
        }
    }

    public synchronized boolean isLastCallSuccessful() {
        return lastCallSuccessful;
    }


    public boolean isMutePressed() {
        return mutePressed;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }

    public void setIncomingCall(boolean incomingCall) {
        Logger.log(TAG, "setIncomingCall()     mIsIncoming = " + incomingCall);
        this.incomingCall = incomingCall;
        saveValue("mIsIncoming", incomingCall);
        notifyListener();
    }

    public long getTimeWhenCallWasInitiated() {
        return timeWhenCallWasInitiated;
    }

    public void setPhoneNumber(String phoneNumber) {
        Logger.log(TAG, "setPhoneNumber()    number = " + phoneNumber);
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        // The number is trimmed before storing, so "  +123 " becomes "+123", and a null number
        // becomes the empty string.
        String scrubbedNumber = phoneNumber.trim();

        this.phoneNumber = scrubbedNumber;

        // The pending ready callback fires once, on the first non-empty number, and is then
        // dropped so later numbers do not fire it again.
        if (phoneReadyCallback != null && scrubbedNumber.length() > 0) {
            phoneReadyCallback.a(this.phoneNumber);
            phoneReadyCallback = null;
        }
        saveValue("phoneNumber", this.phoneNumber);
        notifyListener();
    }

    public void setTimeWhenCallWasInitiated(long timeWhenCallWasInitiated) {
        Logger.log(TAG, "setTimeWhenCallWasInitiated()    mTimeWhenCallWasInitiated = " + timeWhenCallWasInitiated);

        // The old start time moves to the previous slot before the new one is written: calls
        // started at 1000 and then 5000 leave current 5000 and previous 1000.
        this.timeWhenPreviousCallWasInitiated = this.timeWhenCallWasInitiated;
        this.timeWhenCallWasInitiated = timeWhenCallWasInitiated;

        saveValue("mTimeWhenCallWasInitiated", timeWhenCallWasInitiated);
        saveValue("mPreviousTimeWhenCallWasInitiated", timeWhenPreviousCallWasInitiated);
        notifyListener();
    }

    public boolean isCallStarted() {
        return callStarted;
    }

    public void setCallStarted(boolean callStarted) {
        this.callStarted = callStarted;
        notifyListener();
    }

    /**
     * The new callback is told at once, so it gets the present state without waiting for a change.
     */
    public void setListener(PhoneStateDataCallback listener) {
        this.listener = listener;
        notifyListener();
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        Logger.log(TAG, "setBlocked()   blocked = " + blocked);
        this.blocked = blocked;
        saveValue("blocked", blocked);
        notifyListener();
    }

    public long getTimeAtHangup() {
        return timeAtHangup;
    }

    public void setTimeAtHangup(long timeAtHangup) {
        this.timeAtHangup = timeAtHangup;
        saveValue("timeAtHangup", timeAtHangup);
        // Setting the hang-up time ends the call as far as listeners go, because all phone-state
        // listeners are dropped.
        phoneStateListeners.clear();
        notifyListener();
    }

    @Override
    public String toString() {
        // States other than the three TelephonyManager constants print as "unknown", which
        // fromString turns into -1.
        String state = "unknown";
        if (phoneState == TelephonyManager.CALL_STATE_OFFHOOK) {
            state = "offhook";
        } else if (phoneState == TelephonyManager.CALL_STATE_RINGING) {
            state = "ringing";
        } else if (phoneState == TelephonyManager.CALL_STATE_IDLE) {
            state = "idle";
        }

        // fromString reads this output by position after splitting on ", ", so the field order and
        // separators here must stay in step with it.
        return "PhoneStateData{" +
                "sdf=" + timeFormat +
                ", incomingCall=" + incomingCall +
                ", phoneState=" + state +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", currentCallCompleted=" + lastCallSuccessful +
                ", blocked=" + blocked +
                ", currentCallLength=" + currentCallLength +
                ", timeWhenCallWasInitiated=" + timeWhenCallWasInitiated +
                ", timeWhenPreviousCallWasInitiated=" + timeWhenPreviousCallWasInitiated +
                ", isMutePressed=" + mutePressed +
                ", timeAtHangup=" + timeAtHangup +
                ", formattedNumber='" + formattedNumber + '\'' +
                ", phoneStateSharedPreference=" + preferences +
                '}';
    }

    /**
     * Handles Integer, String, Boolean, Long and Float values. commit() writes synchronously, so
     * each setter waits until the value is on disk.
     */
    private void saveValue(String key, Object value) {

        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.commit();
    }

    public int getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(int phoneState) {
        // The state is saved on every call, but the timestamp and the listeners are touched only
        // when it differs from the current value; setting ringing twice notifies the listeners
        // once.
        saveValue("mPhoneState", phoneState);

        if (this.phoneState != phoneState) {
            phoneStateTime = System.currentTimeMillis();
            saveValue("phoneStateTime", phoneStateTime);
            this.phoneState = phoneState;

            for (PhoneStateListener phoneStateListener : phoneStateListeners) {
                Logger.log(TAG, "setPhoneState: notify");
                phoneStateListener.onPhoneStateChanged(phoneState);
            }
        }
        notifyListener();
    }

    public long getPhoneStateTime() {
        return phoneStateTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getCurrentCallLength() {

        Logger.log(TAG, "getCurrentCallLength: " + currentCallLength);
        return currentCallLength;
    }

    public void setCurrentCallLength(long currentCallLength) {
        long secondsCallLength = 0;
        // The input is in milliseconds and is stored as whole seconds: 2500 gives 2, and anything
        // under 1000, negatives included, gives 0.
        if (currentCallLength >= 1000) {
            secondsCallLength = (currentCallLength / 1000);
        }

        Logger.log(TAG, "setCurrentCallLength: " + currentCallLength + ", in seconds " + secondsCallLength);

        this.currentCallLength = secondsCallLength;
        saveValue("mLastCallLength", secondsCallLength);

        notifyListener();
    }

    public synchronized void setLastCallSuccessful(boolean lastCallSuccessful) {
        this.lastCallSuccessful = lastCallSuccessful;
        saveValue("mIsTheLastCallSuccessful", lastCallSuccessful);
        notifyListener();
    }

    public String getFormattedNumber() {
        return formattedNumber;
    }

    public void addPhoneStateListener(PhoneStateListener phoneStateListener) {
        // The new listener is first told the current state and then added, so it starts in step
        // and also hears later changes.
        phoneStateListener.onPhoneStateChanged(phoneState);
        phoneStateListeners.add(phoneStateListener);
    }

    public void whenPhoneReady(Calldorado.OnPhoneReadyCallback onPhoneReadyCallback) {
        // If the number is already known, the callback fires at once and is not kept; otherwise it
        // replaces any callback still waiting.
        if (phoneNumber != null && phoneNumber.length() > 0) {
            onPhoneReadyCallback.a(this.phoneNumber);
            this.phoneReadyCallback = null;
        } else {
            phoneReadyCallback = onPhoneReadyCallback;
        }
        notifyListener();
    }

    public void setFormattedNumber(String fNumber) {
        Logger.log(TAG, "setFormattedNumber()     fNumber = " + fNumber);
        // Null or empty input is stored as the empty string.
        if (TextUtils.isEmpty(fNumber)) {
            fNumber = "";
        }
        formattedNumber = fNumber;

        saveValue("formattedNumber", fNumber);

        notifyListener();
    }

    public void setMutePressed(boolean b) {
        mutePressed = b;
        saveValue("isMutePressed", b);
        notifyListener();
    }

    /**
     * Builds a fresh instance, which starts from the stored preferences, then overwrites fields
     * through the setters, each of which saves and notifies. If parsing fails midway, the
     * exception is logged and the instance keeps the fields set so far plus the stored values for
     * the rest.
     */
    public static PhoneStateData fromString(String phoneData, Context context) {
        PhoneStateData phoneStateData = new PhoneStateData(context);

        Logger.log(TAG, " Before: " + phoneData);
        try {
            // Parses the output of toString(); the fields are read by their position
            int lenght = phoneData.length();
            // Drops the class-name prefix and the final brace. After the split, index 0 holds the
            // sdf entry, and index 8, the previous start time, is skipped because
            // setTimeWhenCallWasInitiated derives it.
            phoneData = phoneData.substring("PhoneStateData".length(), lenght - 1);
            String[] theGoods = phoneData.split(", ");


            phoneStateData.setIncomingCall(theGoods[1].substring("incomingCall=".length()).equals("true"));


            // Phone state
            int phoneState = TelephonyManager.CALL_STATE_IDLE;
            if (theGoods[2].substring("phoneState=".length()).equals("offhook")) {
                phoneState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (theGoods[2].substring("phoneState=".length()).equals("ringing")) {
                phoneState = TelephonyManager.CALL_STATE_RINGING;
            } else if (theGoods[2].substring("phoneState=".length()).equals("idle")) {
                phoneState = TelephonyManager.CALL_STATE_IDLE;
            } else {
                phoneState = -1;
            }
            phoneStateData.setPhoneState(phoneState);

            // The key with its opening quote and the trailing quote are cut off, so
            // phoneNumber='123' yields 123.
            phoneStateData.setPhoneNumber(theGoods[3].substring("phoneNumber='".length(), theGoods[3].length() - 1));

            // currentCallCompleted
            phoneStateData.setLastCallSuccessful(theGoods[4].substring("currentCallCompleted=".length()).equals("true"));

            // blocked
            phoneStateData.setBlocked(theGoods[5].substring("blocked=".length()).equals("true"));

            // The text holds seconds; multiplying by 1000 undoes the division in
            // setCurrentCallLength, so 42 becomes 42000 and is stored as 42 again.
            long currentCallLength = Long.valueOf(theGoods[6].substring("currentCallLength=".length())) * 1000;
            phoneStateData.setCurrentCallLength(currentCallLength);

            long timeWhenCallWasInitiated = Long.valueOf(theGoods[7].substring("timeWhenCallWasInitiated=".length()));
            // This also shifts the start time loaded from preferences into the previous slot.
            phoneStateData.setTimeWhenCallWasInitiated(timeWhenCallWasInitiated);


            phoneStateData.setMutePressed(theGoods[9].substring("isMutePressed=".length()).equals("true"));

            long timeAtHangup = Long.valueOf(theGoods[10].substring("timeAtHangup=".length()));
            // Setting the hang-up time also clears the phone-state listeners, none of which exist
            // yet on this fresh instance.
            phoneStateData.setTimeAtHangup(timeAtHangup);

            phoneStateData.setFormattedNumber(theGoods[11].substring("formattedNumber='".length(), theGoods[11].length() - 1));
        } catch (Exception e) {
            Logger.log(TAG, "fromString: " + e);
        }
        Logger.log(TAG, " After: " + phoneStateData.toString());

        return phoneStateData;
    }

    /**
     * Receives the value passed to setPhoneState when it changes, and the current state once when
     * the listener is added.
     */
    public interface PhoneStateListener {
        void onPhoneStateChanged(int phoneState);

    }

    /**
     * Receives this object after each setter runs and once when it is set through setListener.
     */
    public interface PhoneStateDataCallback {
        void onPhoneStateDataChanged(PhoneStateData phoneStateData);
    }

}
