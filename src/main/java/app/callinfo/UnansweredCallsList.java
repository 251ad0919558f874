package app.callinfo;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps unanswered calls as one string in the default shared preferences. Each item ends with
 * itemSeparator and holds six fields joined by fieldSeparator: number, name, time in millis,
 * count, missed flag and sent flag.
 */
public class UnansweredCallsList {
    public static final String TAG = "aak";

    /**
     * Singleton
     */
    private static UnansweredCallsList instance;
    private String linkedList;
    private String itemSeparator = "_;@";
    private String fieldSeparator = "_,@";

    private Context context;

    private UnansweredCallsList(Context context) {
        this.context = context;
        linkedList = PreferenceManager.getDefaultSharedPreferences(context).getString("unanswered_calls_linked_list", "");
        Logger.log(TAG, "StringLinkedList: " + linkedList);
        // A stored value holding only the item separator is treated as an empty list.
        if (TextUtils.equals(itemSeparator, linkedList)) {
            linkedList = "";
        }
    }

    /**
     * Puts the list in the order
     * First sorts by number of unanswered calls, highest first
     * Then sorts by date of last unanswered call, newest first
     */
    private void sortList() {
        Logger.log(TAG, "sortList");
        String[] calls = linkedList.split(itemSeparator);

        Arrays.sort(calls, new Comparator<String>() {
            @Override
            public int compare(String contestant, String opponent) {

                long contestantsTime = Long.parseLong(getFieldValueOf(UnansweredCallsList.this, contestant, 2));
                long opponentTime = Long.parseLong(getFieldValueOf(UnansweredCallsList.this, opponent, 2));

                int contestantsCount = Integer.parseInt(getFieldValueOf(UnansweredCallsList.this, contestant, 3));
                int opponentCount = Integer.parseInt(getFieldValueOf(UnansweredCallsList.this, opponent, 3));

                // Higher count comes first, whatever the times: count 3 sorts before count 2. On
                // equal counts, the newer time comes first.
                if (contestantsCount < opponentCount) {
                    return 1;
                } else if (contestantsCount > opponentCount) {
                    return -1;
                }

                if (contestantsTime > opponentTime) {
                    return -1;
                } else if (contestantsTime < opponentTime) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });


        // The list is rebuilt with a separator after every item, the same shape createItemString
        // produces.
        linkedList = "";
        for (String s : calls) {
            linkedList += s + itemSeparator;
        }


        saveToPreferences();
    }

    private void saveToPreferences() {
        Logger.log(TAG, "updateChanges");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unanswered_calls_linked_list", linkedList).apply();
        Logger.log(TAG, "StringLinkedList: " + linkedList);
    }

    public static String getFieldValueOf(UnansweredCallsList unansweredCallsList, String caller, int field) {
        return unansweredCallsList.getFieldValue(caller, field);
    }


    public void removeFirst() {
        clearFirst();
    }

    public void notifyCallCompleted(String phoneNumber) {
        try {
            Logger.log(TAG, "notifyCallCompleted: " + linkedList);
            if (!linkedList.contains(phoneNumber)) {
                return;
            }
            String[] callsOld = linkedList.split(itemSeparator);

            ArrayList<String> callsNew = new ArrayList<String>();
            for (int i = 0; i < callsOld.length; i++) {
                // Matching works by containment both ways, so a stored 5551234 is removed when
                // +15551234 completes, and the reverse.
                if (!getField(i, 0).contains(phoneNumber) && !phoneNumber.contains(getField(i, 0))) {
                    callsNew.add(callsNew.size(), callsOld[i]);
                }
            }

            linkedList = "";
            for (String s : callsNew) {
                linkedList += s + itemSeparator;
            }

            saveToPreferences();
        }catch(Exception e){
            linkedList="";
            saveToPreferences();
            Logger.log(TAG, "notifyCallCompleted: " + e.getMessage());
        }
    }

    /**
     * Creates a string that can be added to the linked list
     *
     * @param phoneNumber           The phone number
     * @param name                  The name
     * @param timeInMillis          The time in millis
     * @param missedCall            Boolean that says if the call is missed
     * @param sentPhoneToExperience Booleam that says if the phone number was sent to experience already
     * @return One new string ready to add to linked list
     */
    private String createItemString(String phoneNumber, String name, long timeInMillis, boolean missedCall, boolean sentPhoneToExperience) {
        Logger.log(TAG, "getNewItemString");

        // Every new item starts with a count of 1 and ends with itemSeparator, so it can be
        // prepended as is.
        return phoneNumber + fieldSeparator + name + fieldSeparator + String.valueOf(timeInMillis) + fieldSeparator + String.valueOf(1) + fieldSeparator + String.valueOf(missedCall) + fieldSeparator + String.valueOf(sentPhoneToExperience) + itemSeparator;
    }

    /**
     * Class uses the Singleton pattern
     *
     * @param context Context
     * @return Singleton instance
     */
    public static UnansweredCallsList getInstance(Context context) {

        // A fresh instance is always built, rereading the stored list. With a null context the
        // result is null.
        if (instance != null) {
            instance = null;
        }

        if (context != null) {
            synchronized (UnansweredCallsList.class) {
                instance = new UnansweredCallsList(context);
            }
        }
        return instance;
    }


    public String[] getNextCall(String blockedNumber) {
        try {
            Logger.log(TAG, "getNextCall: " + linkedList);
            while (!linkedList.isEmpty()) {
                String[] fields = {getField(0, 0), getField(0, 1), getField(0, 2), getField(0, 3), getField(0, 4), getField(0, 5)};

                // Only entries younger than 24 hours (86,400,000 ms) are returned. An older head,
                // or one equal to blockedNumber, is removed and the next one is tried. Null means
                // none is left.
                if (System.currentTimeMillis() - Long.parseLong(fields[2]) < 1000 * 60 * 60 * 24) {
                    if (!TextUtils.equals(blockedNumber, fields[0])) {
                        return fields;
                    }
                }
                clearFirst();
            }

        } catch (Exception e) {
            Logger.log(TAG, "getNextCall: " + e);
            linkedList = "";
            saveToPreferences();
        }
        return null;
    }

    /**
     * Adds a new item to the list. Does not add an item if the phone number already exist
     *  @param phoneNumber           The phone number
     * @param name                  The name
     * @param timeInMillis          The time in millis
     * @param missedCall            Boolean that says if the call is missed
     * @param sentPhoneToExperience Booleam that says if the phone number was sent to experience already
     */
    public void addItem(String phoneNumber, String name, long timeInMillis, boolean missedCall, boolean sentPhoneToExperience) {
        try {
            Logger.log(TAG, "addItem");
            // A number equal to the number field of a stored item gets its count raised instead
            // of a new item. A new item is prepended, and the sort then saves the list.
            if ((itemSeparator + linkedList).contains(itemSeparator + phoneNumber + fieldSeparator)) {
                incrementCount(phoneNumber);
            } else {
                linkedList = createItemString(phoneNumber, name, timeInMillis, missedCall, sentPhoneToExperience) + linkedList;
            }

            sortList();

        } catch (Exception e) {
            linkedList = "";
            saveToPreferences();
            Logger.log(TAG, "addItem: " + e.getMessage());
        }
    }


    private int numberOfItems() {
        Logger.log(TAG, "numberOfItems");
        if (linkedList.isEmpty()) {
            return 0;
        }
        try {
            String[] items = linkedList.split(itemSeparator);


            return items.length;
        } catch (Exception e) {
            Logger.log(TAG, "numberOfItems: " + e.getMessage());
        }
        return 0;
    }


    /**
     * replace removes every item whose text equals the first one, not only the head.
     */
    private void clearFirst() {
        try {
            Logger.log(TAG, "clearFirst");
            if (linkedList.isEmpty()) {
                return;
            }
            String[] calls = linkedList.split(itemSeparator);
            if (linkedList.contains(calls[0] + itemSeparator)) {
                linkedList = linkedList.replace(calls[0] + itemSeparator, "");
            }

            saveToPreferences();
        } catch (Exception e) {
            linkedList = "";
            saveToPreferences();
            Logger.log(TAG, "clearFirst: " + e.getMessage());
        }
    }

    /**
     * Uses the string .replace() to edit the list
     * Raises the count of the item with this phone number by one and sets its time to now
     *
     * @param phoneNumber The phone number of the item
     */
    private void incrementCount(String phoneNumber) {
        Logger.log(TAG, "addToAmount " + phoneNumber);
        int index = -1;
        for (int i = 0; i < numberOfItems(); i++) {
            if (getField(i, 0).equals(phoneNumber)) {
                index = i;
                break;
            }
        }
        // Here the number must equal field 0 exactly, while addItem matched any substring. With no
        // exact match, nothing changes.
        if (index == -1) {
            Logger.log(TAG, "addToAmount: could not find the item");
            return;
        }
        int oldCount = Integer.valueOf(getField(index, 3));
        // Rewrites the time and count pair in place; for example, T_,@2 becomes now_,@3. The
        // caller's sort saves the result.
        linkedList = linkedList.replace(getField(index, 2) + fieldSeparator + String.valueOf(oldCount), String.valueOf(System.currentTimeMillis()) + fieldSeparator + String.valueOf((oldCount + 1)));
    }

    /**
     * Gets a field of the item at the given position
     *
     * @param itemNo  Position of the item in the list
     * @param fieldNo Position of the field in the item
     * @return The field value
     */
    private String getField(int itemNo, int fieldNo) {

        // The whole list is split again on every call. An out-of-range index throws, and callers
        // catch that by clearing the list.
        String[] items = linkedList.split(itemSeparator);
        String[] fields = items[itemNo].split(fieldSeparator);


        Logger.log(TAG, "getFieldForPosition " + "" + items.length + ", " + fields.length);

        return fields[fieldNo];
    }

    private String getFieldValue(String caller, int field) {
        Logger.log(TAG, "getFieldValue");
        String[] fields = caller.split(fieldSeparator);
        return fields[field];
    }
}
