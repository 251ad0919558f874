/*
 * Shows a drawer with a list of favourite folders and buttons for app, SMS and contact backups.
 * setUp needs the fragment already in the activity's layout, because it finds the drawer view by
 * id there. It then wires an ActionBarDrawerToggle and opens the drawer for a user who has never
 * opened it. onCreateView fills the list from the application's FavouritesManager and registers
 * this fragment as its listener, so every favourites change repopulates the list until
 * onDestroyView unregisters it. Each click closes the drawer and notifies a DashboardActivity or
 * MainActivity host, then opens a folder or a backup screen.
 */
package com.app.filemanager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.filemanager.custom.appbackup.AppBackupActivity;
import com.application.filemanager.custom.systembackup.AllBackupActivity;
import com.application.filemanager.favourites.FavouritesManager;
import com.application.filemanager.folders.DashboardActivity;
import com.application.filemanager.folders.MainActivity;

import app.files.model.FileItem;
import app.ui.files.model.FolderAdapter;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.theme.ThemeMarker;

import common.analytics.Analytics;

import java.util.ArrayList;

public class NavigationDrawerFragment
        extends Fragment
        implements ThemeMarker, FavouritesManager.FavouritesListener, View.OnClickListener {
    /**
     * This is the bundle key under which currentPosition survives recreation.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Stored as the string "true" after the first drawer opening.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * Both getPreference and savePreference use this preferences file, and mode 0 is MODE_PRIVATE.
     */
    private static final String THEME_SHARED_PREF_NAME = "my_app_settings";

    public View drawerView;
    /**
     * Set in onAttach from the host activity, which must implement ThemeMarker.
     */
    public ThemeMarker callbacks;
    public ListView drawerListView;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public boolean userLearnedDrawer;
    /**
     * True when onCreate got saved state, which stops setUp from opening the drawer automatically.
     */
    public boolean fromSavedInstanceState;
    public int currentPosition;
    public LinearLayout appBackupButton;
    public LinearLayout smsBackupButton;
    public LinearLayout contactBackupButton;
    public TextView smsBackupTitle;
    public TextView contactBackupTitle;
    public RelativeLayout homeButton;

    public NavigationDrawerFragment() { }

    /**
     * Returns value when the key is absent.
     */
    public static String getPreference(Context context, String key, String value) {
        SharedPreferences themesPrefs = context.getSharedPreferences(THEME_SHARED_PREF_NAME, 0);
        return themesPrefs.getString(key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences themesPrefs = context.getSharedPreferences(THEME_SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = themesPrefs.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, so the caller does not wait on storage.
        editor.apply();
    }

    /**
     * Packs the arguments as the extras title, nameid and id. name is a string resource id, and
     * onClick passes 3 for SMS and 8 for contacts.
     */
    public final void openBackupActivity(int name, int id, String title) {
        Intent i = new Intent(getActivity(), AllBackupActivity.class);
        i.putExtra("title", title).putExtra("nameid", name).putExtra("id", id);
        startActivity(i);
    }

    public void closeDrawer() {
        // Throws if setUp has not run, since drawerLayout is null until then, whereas isDrawerOpen
        // returns false in that case.
        drawerLayout.closeDrawer(drawerView);
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * Each call builds a fresh adapter over a copy of the manager's folders and replaces the click
     * listener. A later change to the manager's list shows up only after the next call.
     */
    public void populateFavourites(FavouritesManager favouritesManager) {
        FolderAdapter adapter;
        // Fragment.getContext exists from API 23, so older versions take the context from the
        // activity.
        if (Build.VERSION.SDK_INT >= 23) {
            adapter = new FolderAdapter(getContext(),
                    new ArrayList<>(favouritesManager.getFolders()));
        } else {
            adapter = new FolderAdapter(getActivity().getBaseContext(),
                    new ArrayList<>(favouritesManager.getFolders()));
        }
        drawerListView.setAdapter(adapter);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeDrawer();

                if (getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).onDrawerItemClicked();
                } else if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onDrawerItemClicked();
                }

                // The cast requires every row to be a ClickableItem. Outside MainActivity only
                // FileItem rows act, and other rows are ignored after the drawer closes.
                FolderAdapter.ClickableItem item = (FolderAdapter.ClickableItem) parent.getItemAtPosition(position);
                // Under another host (the dashboard) the folder opens in a new MainActivity.
                if (getActivity() instanceof MainActivity) {
                    item.onClicked((MainActivity) getActivity());
                } else if (item instanceof FileItem) {
                    startActivity(new Intent(getActivity(), MainActivity.class)
                            .putExtra("directory", ((FileItem) item).getFile().getAbsolutePath()));
                }
            }
        });
    }

    public void openDrawer() {
        drawerLayout.openDrawer(drawerView);
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        final NavigationDrawerFragment localDrawerFragment = this;
        drawerView = getActivity().findViewById(fragmentId);
        // When the found view sits inside a ScrimInsetsFrameLayout, that parent becomes the drawer
        // view, so opening and closing move the whole inset frame.
        if(drawerView.getParent() instanceof ScrimInsetsFrameLayout) {
            drawerView = (View) drawerView.getParent();
        }

        this.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.myPrimaryDarkColor));
        drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close) {

            // called when the drawer has been opened
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // A drawer event can arrive after the fragment is detached, and getActivity would
                // then be null.
                if (!isAdded()) {
                    return;
                }
                // Only the first opening writes the preference, so later openings skip the disk
                // write.
                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    savePreference(getActivity(), PREF_USER_LEARNED_DRAWER, "true");
                }

                // Rebuilding the options menu lets it reflect whether the drawer is open.
                getActivity().invalidateOptionsMenu();
            }

            // called when the drawer has been closed
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }
                getActivity().invalidateOptionsMenu();
            }

        };

        // Opens the drawer as a first-run hint, but not when the fragment is recreated from saved
        // state.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            this.drawerLayout.openDrawer(drawerView);
        }


        // syncState is posted so it runs after the current pass, once the drawer's state,
        // including the open just above, is settled, which keeps the toggle icon in step.
        this.drawerLayout.post(new Runnable() {
            public void run() {
                localDrawerFragment.drawerToggle.syncState();
            }
        });
        // The toggle becomes the drawer listener, so both the icon and the overridden callbacks
        // above receive open and close events. Any earlier listener is replaced.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
    }

    public void loadFavourites() {
        // The listener is registered on every view creation and removed in onDestroyView.
        FavouritesManager manager = ((FileManagerApplication) getActivity().getApplication()).getFavouritesManager();
        // The list is filled before registration, so it shows the current favourites even if no
        // change event ever arrives.
        populateFavourites(manager);
        FileManagerApplication application = ((FileManagerApplication) getActivity().getApplication());
        application.getFavouritesManager().addFavouritesListener(this);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attach fails early with ClassCastException when the activity does not implement
            // ThemeMarker.
            callbacks = (ThemeMarker) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    public void onClick(View v) {
        // The home button shares this handler but matches no branch below, so for it only the
        // drawer closes and the host is notified.
        closeDrawer();
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).onDrawerItemClicked();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDrawerItemClicked();
        }

        if (v == appBackupButton) {
            Analytics.logEvent(getActivity(), "Click_On_Home_Drawable_AppsBackup_Button",
                    "AppBackups_drawable", "Click_On_Home_Drawable_AppsBackup_Button");
            Intent intent = new Intent(getActivity(), AppBackupActivity.class);
            startActivity(intent);
        } else if (v == smsBackupButton) {
            // The title comes from the label as shown on screen, while name carries the string
            // resource id.
            openBackupActivity(R.string.smsmessages, 3, smsBackupTitle.getText().toString());
        } else if (v == contactBackupButton) {
            openBackupActivity(R.string.contacts, 8, contactBackupTitle.getText().toString());
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs the new configuration to refresh its icon, and drawerToggle is null
        // unless setUp has run.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Boolean.valueOf on a string is true only for "true", ignoring case. The default "false"
        // or any other stored text gives false.
        userLearnedDrawer = Boolean.valueOf(getPreference(getActivity(), PREF_USER_LEARNED_DRAWER, "false"));
        if (savedInstanceState != null) {
            this.currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            // This flag stops setUp from opening the drawer automatically.
            fromSavedInstanceState = true;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_navigation_google, container, false);
        drawerListView = rootView.findViewById(R.id.drawerList2);

        LinearLayout ll = rootView.findViewById(R.id.ll_fragment);
        appBackupButton = rootView.findViewById(R.id.appbackup);
        smsBackupButton = rootView.findViewById(R.id.smsbackup);
        contactBackupButton = rootView.findViewById(R.id.contactbackup);
        TextView appBackupTitle = rootView.findViewById(R.id.txt_appbackup);

        smsBackupTitle = rootView.findViewById(R.id.txt_smsbackup);
        contactBackupTitle = rootView.findViewById(R.id.txt_contactbackup);
        homeButton = rootView.findViewById(R.id.rl_homebtn);
        homeButton.setOnClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(1);
        // This call must come after drawerListView is found, since populateFavourites sets its
        // adapter.
        loadFavourites();

        appBackupButton.setOnClickListener(this);
        smsBackupButton.setOnClickListener(this);
        contactBackupButton.setOnClickListener(this);

        return rootView;
    }

    public void onDestroyView() {
        // This undoes the registration in loadFavourites. Without it the manager would keep
        // calling populateFavourites on a destroyed view.
        super.onDestroyView();
        ((FileManagerApplication) getActivity().getApplication()).getFavouritesManager().removeFavouritesListener(this);
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onFavouritesChanged(FavouritesManager manager) {
        // Called by the manager on each change, and it rebuilds the adapter from scratch.
        populateFavourites(manager);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value saved here is what onCreate reads back when the fragment is recreated.
        outState.putInt(STATE_SELECTED_POSITION, this.currentPosition);
    }
}
