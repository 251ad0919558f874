package app.callinfo;

import android.Manifest;
import android.content.Context;

import com.calldorado.ui.settings.data_models.SettingFlag;

/**
 * Lazily created singleton that holds the persisted call-info settings. It keeps each setting's
 * enabled state and flag in sync with the granted permissions.
 */
public class SettingsHandler
{
    // A list containing... settings
    private SettingsList settings;
    private Context context;

    private static SettingsHandler instance;

    /**
     * Instantiates a new settings handler.
     *
     * @param context the context
     */
    private SettingsHandler(Context context)
    {
        // With a null context, settings stays null, and every method that uses it will throw a
        // NullPointerException.
        if (context == null)
        {
            return;
        }
        this.context = context;

        settings = SettingsList.load(context);

        // An empty list means nothing was stored, so all defaults are written. Otherwise only the
        // DarkMode key is added to stored lists that lack it.
        if (settings.isEmpty())
        {
            addDefaultSettings();
        }
        else
        {
            if (!settings.containsKey("DarkMode"))
            {
                settings.add(new SettingItem(new SettingKey("DarkMode"), false, new SettingFlag(-1), false));
                saveSettings();
            }
        }
    }

    /**
     * Adds the default settings.
     */
    private void addDefaultSettings()
    {
        // Every key starts enabled with flag -1, except DarkMode, which starts disabled. Methods
        // using findByKey without a null check rely on these keys existing.
        settings.add(new SettingItem(new SettingKey("MissedCalls"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("CompletedCalls"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("DismissedCalls"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("UnknownCalls"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("Contacts"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("YourLocation"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("ShowReminder"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("tutorials"), true, new SettingFlag(-1), true));
        settings.add(new SettingItem(new SettingKey("DarkMode"), false, new SettingFlag(-1), false));
        saveSettings();
    }

    // ---------------------------
    // Apply Permissions
    // ---------------------------

    /**
     * Updates the setting flags according to the granted permissions and saves them.
     */
    public void applyPermissions()
    {

        // Call Permissions
        if (PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE))
        {
            this.applyCallPermissionsGranted();
        }
        else
        {
            this.applyCallPermissionsDenied();
        }

        // Contacts Permissions
        if (PermissionHelper.isPermissionGranted(context, Manifest.permission.WRITE_CONTACTS))
        {
            this.applyContactsPermissionGranted();
        }
        else
        {
            this.applyContactsPermissionDenied();
        }
        // Coarse Location Permissions
        if (PermissionHelper.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            this.applyLocationPermissionGranted();
        }
        else
        {
            this.applyLocationPermissionDenied();
        }
        saveSettings();

    }

    //---------------------------
    // Call Permissions
    //---------------------------

    /**
     * Apply a "permissions denied" effect
     */
    private void applyCallPermissionsDenied()
    {
        // The enabled state is left alone here; only flag 1 is applied to each call setting.
        settings.findByKey(new SettingKey("MissedCalls")).applyFlags(
                // MISSED CALLS SETTING
                new SettingFlag(1));
        settings.findByKey(new SettingKey("CompletedCalls")).applyFlags(
                // COMPLETED CALLS SETTING
                new SettingFlag(1));
        settings.findByKey(new SettingKey("DismissedCalls")).applyFlags(
                // DISMISSED CALLS SETTING
                new SettingFlag(1));
        settings.findByKey(new SettingKey("UnknownCalls")).applyFlags(
                // UNKNOWN CALLS SETTING
                new SettingFlag(1));
    }

    /**
     * Apply a "permissions granted" effect
     */
    private void applyCallPermissionsGranted()
    {
        // The flag holder is set to 1 before flag -1 is applied. Keep this order, because
        // applyFlags may depend on the holder's current value.
        this.setFlag(new SettingKey("MissedCalls"), new SettingFlag(1));
        this.setFlag(new SettingKey("CompletedCalls"), new SettingFlag(1));
        this.setFlag(new SettingKey("DismissedCalls"), new SettingFlag(1));
        this.setFlag(new SettingKey("UnknownCalls"), new SettingFlag(1));

        settings.findByKey(new SettingKey("MissedCalls")).applyFlags(
                // MISSED CALLS SETTING
                new SettingFlag(-1));
        settings.findByKey(new SettingKey("CompletedCalls")).applyFlags(
                // COMPLETED CALLS SETTING
                new SettingFlag(-1));
        settings.findByKey(new SettingKey("DismissedCalls")).applyFlags(
                // DISMISSED CALLS SETTING
                new SettingFlag(-1));
        settings.findByKey(new SettingKey("UnknownCalls")).applyFlags(
                // UNKNOWN CALLS SETTING
                new SettingFlag(-1));
    }

    //---------------------------
    // Contacts Permissions
    //---------------------------

    /**
     * Apply a "permissions denied" effect
     */
    private void applyContactsPermissionDenied()
    {
        settings.findByKey(new SettingKey("Contacts")).applyFlags(
                // CONTACTS SETTING
                new SettingFlag(1));
    }

    /**
     * Apply a "permissions granted" effect
     */
    private void applyContactsPermissionGranted()
    {
        this.setFlag(new SettingKey("Contacts"), new SettingFlag(1));

        settings.findByKey(new SettingKey("Contacts")).applyFlags(
                // CONTACTS SETTING
                new SettingFlag(-1));
    }

    //---------------------------
    // Coarse Location Permissions
    //---------------------------

    /**
     * Apply a "permissions denied" effect
     */
    private void applyLocationPermissionDenied()
    {
        settings.findByKey(new SettingKey("YourLocation")).applyFlags(
                // LOCATION SETTING
                new SettingFlag(1));
    }

    /**
     * Apply a "permissions granted" effect
     */
    private void applyLocationPermissionGranted()
    {
        this.setFlag(new SettingKey("YourLocation"), new SettingFlag(1));

        settings.findByKey(new SettingKey("YourLocation")).applyFlags(
                // LOCATION SETTING
                new SettingFlag(-1));
    }

    // ---------------------------
    // Get Instance
    // ---------------------------

    /**
     * Gets the single instance of SettingsHandler.
     *
     * @param context the context
     * @return single instance of SettingsHandler
     */
    public static SettingsHandler getInstance(Context context)
    {
        // Double-checked locking. instance is not volatile, so another thread may see a partly
        // built object. A null context returns the current instance, which may be null.
        if (instance == null && context != null)
        {
            synchronized (SettingsHandler.class)
            {
                if (instance == null)
                {
                    instance = new SettingsHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Save settings.
     */
    public void saveSettings()
    {
        SettingsList.save(context, settings);
    }

    /**
     * Gets the string for a setting's current state
     *
     * @param flag the flag
     * @return String it's name
     */
    public String getFlagString(SettingFlag flag)
    {
        return SettingFlag.toDisplayString(context, flag);
    }

    /**
     * Sets the flag.
     *
     * @param settingKey  the settingkey
     * @param settingFlag the new flag
     */
    public void setFlag(SettingKey settingKey, SettingFlag settingFlag)
    {
        // Throws a NullPointerException if the key is not in the list.
        settings.findByKey(settingKey).getValue().setFlag(settingFlag);
    }

    /**
     * Sets the flag.
     *
     * @param settingKey   the settingkey
     * @param settingFlags the flags
     */
    public void setFlags(SettingKey settingKey, SettingFlag... settingFlags)
    {
        settings.findByKey(settingKey).applyFlags(settingFlags);
    }

    //-------------------------------------------------------------------------------------------
    //
    // Setting Checkers
    //
    //-------------------------------------------------------------------------------------------

    /**
     * @return true if any filter is disabled, false, if all filters are on.
     */
    public boolean hasAnyDisabled()
    {
        // A missing setting counts as enabled, so it never makes this method return true.
        return !isDismissedCallsEnabled() ||
                !isMissedCallsEnabled() ||
                !isCompletedCallsEnabled() ||
                !isUnknownCallsEnabled();
    }

    /**
     * Returns true when any of the four call filters is disabled while its flag value is 4.
     */
    public boolean hasPendingFlags()
    {
        return (!isDismissedCallsEnabled() && this.getDismissedCallsFlag().getValue() == 4) ||
                (!isMissedCallsEnabled() && this.getMissedCallsFlag().getValue() == 4) ||
                (!isCompletedCallsEnabled() && this.getCompletedCallsFlag().getValue() == 4) ||
                (!isUnknownCallsEnabled() && this.getUnknownCallsFlag().getValue() == 4);
    }

    /**
     * @return false if all call filter flags are 4, otherwise true if any call filter is enabled.
     */
    public boolean hasActiveFilters()
    {
        // When all four call flags are 4, the method returns false even if a filter is enabled.
        if (getMissedCallsFlag().getValue() == 4 && getCompletedCallsFlag().getValue() == 4
                && getDismissedCallsFlag().getValue() == 4 && getUnknownCallsFlag().getValue() == 4)
        {
            return false;
        }
        // Uses non-short-circuit |, so all four lookups always run; the result matches ||.
        return isMissedCallsEnabled() | isCompletedCallsEnabled() | isDismissedCallsEnabled() | isUnknownCallsEnabled();
    }

    /**
     * @return true if all filters are disabled, false if any one is enabled.
     */
    public boolean allDisabled()
    {
        return !isDismissedCallsEnabled() &&
                !isMissedCallsEnabled() &&
                !isCompletedCallsEnabled() &&
                !isUnknownCallsEnabled();
    }

    /**
     * Despite the name, this checks Contacts and the four call filters, not YourLocation.
     */
    public boolean allDisabledIncludingLocation()
    {
        return !isDismissedCallsEnabled() &&
                !isContactsEnabled() &&
                !isMissedCallsEnabled() &&
                !isCompletedCallsEnabled() &&
                !isUnknownCallsEnabled();
    }

    /**
     * Enables all filters
     */
    public void enableAll()
    {
        // Each setter saves on its own, so this writes storage four times.
        setMissedCalls(true);
        setCompletedCalls(true);
        setDismissedCalls(true);
        setUnknownCalls(true);
    }

    /**
     * Disables all filters
     */
    public void disableAll()
    {
        setMissedCalls(false);
        setCompletedCalls(false);
        setDismissedCalls(false);
        setUnknownCalls(false);
    }

    /**
     * Sets the missed calls.
     *
     * @param isOn the new missed calls
     */
    public void setMissedCalls(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("MissedCalls"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets the completed calls.
     *
     * @param isOn set completed calls to on/off
     */
    public void setCompletedCalls(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("CompletedCalls"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets the dismissed calls.
     *
     * @param isOn set dismissed calls to on/off
     */
    public void setDismissedCalls(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("DismissedCalls"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets the unknown calls.
     *
     * @param isOn set unknown calls to on/off
     */
    public void setUnknownCalls(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("UnknownCalls"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets the contacts.
     *
     * @param isOn set contacts to on/off
     */
    public void setContacts(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("Contacts"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Check if Show reminder is on
     *
     * @return true if is enabled
     */
    public boolean isShowReminderEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("ShowReminder"));
        // A missing ShowReminder entry counts as enabled. The same default applies to every
        // is...Enabled check.
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Sets tutorials
     *
     * @param isOn Tutorials enabled
     */
    public void setTutorials(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("tutorials"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets dark mode
     *
     * @param isOn true if dark mode on
     */
    public void setDarkMode(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("DarkMode"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets "Show Reminder" setting
     *
     * @param isOn set "Show Reminder" to on/off
     */
    public void setShowReminder(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("ShowReminder"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Sets your location.
     *
     * @param isOn set your location to on/off
     */
    public void setYourLocation(boolean isOn)
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("YourLocation"));
        if (settingItem != null)
        {
            settingItem.setEnabled(isOn);
        }
        saveSettings();
    }

    /**
     * Checks if is missed calls enabled.
     *
     * @return enabled true
     */
    public boolean isMissedCallsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("MissedCalls"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the missed calls flag is set (its value is not -1).
     *
     * @return set true
     */
    public boolean isMissedCallsSet()
    {
        // The is...Set and get...Flag methods do no null check and throw a NullPointerException if
        // the key is missing.
        return settings.findByKey(new SettingKey("MissedCalls")).getFlag().getValue() != -1;
    }

    /**
     * Checks if is completed calls enabled.
     *
     * @return enabled true
     */
    public boolean isCompletedCallsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("CompletedCalls"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Check if Tutorials are enabled
     *
     * @return enabled true
     */
    public boolean isTutorialsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("tutorials"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Check if Dark mode is enabled
     *
     * @return enabled true
     */
    public boolean isDarkModeEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("DarkMode"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the completed calls flag is set (its value is not -1).
     *
     * @return true, if is completed calls set
     */
    public boolean isCompletedCallsSet()
    {
        return settings.findByKey(new SettingKey("CompletedCalls")).getFlag().getValue() != -1;
    }

    /**
     * Checks if is dismissed calls enabled.
     *
     * @return enabled true
     */
    public boolean isDismissedCallsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("DismissedCalls"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the dismissed calls flag is set (its value is not -1).
     *
     * @return true, if is dismissed calls set
     */
    public boolean isDismissedCallsSet()
    {
        return settings.findByKey(new SettingKey("DismissedCalls")).getFlag().getValue() != -1;
    }

    /**
     * Checks if is unknown calls enabled.
     *
     * @return enabled true
     */
    public boolean isUnknownCallsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("UnknownCalls"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the unknown calls flag is set (its value is not -1).
     *
     * @return true, if is unknown calls set
     */
    public boolean isUnknownCallsSet()
    {
        return settings.findByKey(new SettingKey("UnknownCalls")).getFlag().getValue() != -1;
    }

    /**
     * Checks if is contacts enabled.
     *
     * @return enabled true
     */
    public boolean isContactsEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("Contacts"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the contacts flag is set (its value is not -1).
     *
     * @return true, if is contacts set
     */
    public boolean isContactsSet()
    {
        return settings.findByKey(new SettingKey("Contacts")).getFlag().getValue() != -1;
    }

    /**
     * Checks if the "Show Reminder" flag is set (its value is not -1).
     *
     * @return true, if reminder is set.
     */
    public boolean isShowReminderSet()
    {
        return settings.findByKey(new SettingKey("ShowReminder")).getFlag().getValue() != -1;
    }

    /**
     * Checks if the contacts setting is flagged
     *
     * @return flagged true
     */
    public boolean isContactsFlagged()
    {
        return settings.findByKey(new SettingKey("Contacts")).isFlagged();
    }

    /**
     * Checks if is your location enabled.
     *
     * @return enabled true
     */
    public boolean isYourLocationEnabled()
    {
        SettingItem settingItem = settings.findByKey(new SettingKey("YourLocation"));
        return settingItem == null || settingItem.isEnabled();
    }

    /**
     * Checks if the location flag is set (its value is not -1).
     *
     * @return true, if is your location set
     */
    public boolean isYourLocationSet()
    {
        return settings.findByKey(new SettingKey("YourLocation")).getFlag().getValue() != -1;
    }


    /**
     * Clear all.
     */
    public void clearAll()
    {
        // clearAll and refreshSettings change the list in memory only; call saveSettings to keep
        // the change.
        settings.applyFlagFour();
    }

    /**
     * Refresh list.
     */
    public void refreshSettings()
    {
        settings.applyFlagZero();
    }

    @Override
    public String toString()
    {
        return "\nSettingsHandler {\n  "
                + settings.toString()
                + "\n}";
    }

    // ---------------------------
    // Getters
    // ---------------------------


    /**
     * Gets the missed calls flag.
     *
     * @return the missed calls flag
     */
    public SettingFlag getMissedCallsFlag()
    {
        return settings.findByKey(new SettingKey("MissedCalls")).getFlag();
    }

    /**
     * Gets the completed calls flag.
     *
     * @return the completed calls flag
     */
    public SettingFlag getCompletedCallsFlag()
    {
        return settings.findByKey(new SettingKey("CompletedCalls")).getFlag();
    }

    /**
     * Gets the dismissed calls flag.
     *
     * @return the dismissed calls flag
     */
    public SettingFlag getDismissedCallsFlag()
    {
        return settings.findByKey(new SettingKey("DismissedCalls")).getFlag();
    }

    /**
     * Gets the unknown calls flag.
     *
     * @return the unknown calls flag
     */
    public SettingFlag getUnknownCallsFlag()
    {
        return settings.findByKey(new SettingKey("UnknownCalls")).getFlag();
    }

    /**
     * Gets the contacts flag.
     *
     * @return the contacts flag
     */
    public SettingFlag getContactsFlag()
    {
        return settings.findByKey(new SettingKey("Contacts")).getFlag();
    }

    /**
     * Gets the "Show reminder" flag
     *
     * @return the flag if set
     */
    public SettingFlag getShowReminderFlag()
    {
        return settings.findByKey(new SettingKey("ShowReminder")).getFlag();
    }

    /**
     * Gets the your location flag.
     *
     * @return the your location flag
     */
    public SettingFlag getYourLocationFlag()
    {
        return settings.findByKey(new SettingKey("YourLocation")).getFlag();
    }

}
