/*
 * Shows the saved videos as a grid of day sections that supports selection, and can reopen the
 * video player on return to the screen. On each resume it registers a local broadcast receiver
 * whose boolean extra sets videoOpened. If that flag is set, the resume opens VideoActivity and
 * clears the flag instead of reloading. Otherwise LoadSavedTask lists the videos off the main
 * thread, and buildMediaMap groups them by day. A fresh GalleryAdapter then reports selection
 * counts, which are copied into the static savedMediaList. The receiver is unregistered in
 * onDestroy.
 */
package app.story.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsCleanner.MediaData;
import com.application.whatsappstory.activity.VideoActivity;

import app.fetch.BaseFragment;
import app.fetch.FileUtils2;
import app.status.StatusUtils;
import app.media.util.PrefStore;
import app.status.adapter.GalleryAdapter;
import app.media.scan.MediaLister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SavedStoryFragment extends BaseFragment implements GalleryAdapter.SelectionListener {

    /**
     * Set in onCreate from the host activity. reload uses it as its attached check, and
     * LoadSavedTask passes it to the adapter.
     */
    public Context context;
    public RecyclerView recyclerView;
    public static boolean dataLoaded;
    public static ArrayList<MediaData> savedMediaList;
    public boolean showHeaders;
    public boolean showFooters = true;
    public TextView emptyView;
    public GalleryAdapter adapter;
    /**
     * Written only by messageReceiver, and cleared after the player has been opened once.
     */
    public boolean videoOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
    @Override
    public void onSelectionCountChanged(int selectionCount) {
        getActivity().setTitle(getString(R.string._d_objects, selectionCount));
        dataLoaded = true;
        ActivityCompat.invalidateOptionsMenu(getActivity());
        savedMediaList.clear();
        // The list is cleared and refilled, so it mirrors the adapter's selection after every
        // change.
        savedMediaList.addAll(adapter.getSelectedList());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        ImageView share = view.findViewById(R.id.share);
        ImageView delete = view.findViewById(R.id.deleteimg);
        PrefStore prf = new PrefStore(getActivity());
        recyclerView = view.findViewById(R.id.recycler_View);
        emptyView = view.findViewById(R.id.txt_noitem);
        dataLoaded = false;
         // Created here rather than with the field, so reload and the selection callback need
         // onCreateView to have run first.
         savedMediaList = new ArrayList<>();
        return view;
    }

    public void reload() {
        dataLoaded = false;
        savedMediaList.clear();
        if(context!=null) {
            new LoadSavedTask().execute();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        unregisterReceiver(getActivity());
    }
    public void unregisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

            // Registered on every resume, so the "custom-event-name" broadcast is heard while this
            // screen is showing. messageReceiver is a single instance.
            LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver,
                    new IntentFilter("custom-event-name"));
        // The flag comes from a broadcast received earlier. When it is true, the list is not
        // reloaded on this resume.
        if (videoOpened) {
            startActivity(
                    new Intent(getActivity(), VideoActivity.class)
                            .putExtra("video", "0"));
            videoOpened = false;
        } else {
            new LoadSavedTask().execute();

        }

    }

    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra counts as false, so a broadcast without it clears the flag.
            Boolean message = intent.getBooleanExtra("message", false);
            System.out.println("12345 got the message " + message);
            videoOpened = message;
        }
    };

    public class LoadSavedTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaData>>> {

        @Override
        public HashMap<Integer, List<MediaData>> doInBackground(Void... params) {
            return getMediaMap();
        }

        @Override
        public void onPostExecute(HashMap<Integer, List<MediaData>> mediaMap) {
            super.onPostExecute(mediaMap);
            // The screen was left while the scan ran: there is no grid to fill.
            if (!isAdded()) {
                return;
            }

            // The context comes from onCreate, and this fragment is passed both as the owner and
            // as the selection listener.
            adapter = new GalleryAdapter(mediaMap, getContextOf(SavedStoryFragment.this), SavedStoryFragment.this, SavedStoryFragment.this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.dashboard_list_span));
            getRecyclerView(SavedStoryFragment.this).setLayoutManager(layoutManager);
            adapter.setLayoutManager(layoutManager);
            adapter.shouldShowHeadersForEmptySections(isShowHeaders(SavedStoryFragment.this));
            adapter.shouldShowFooters(isShowFooters(SavedStoryFragment.this));
            getRecyclerView(SavedStoryFragment.this).setAdapter(adapter);

            // The map is empty only when no videos were listed, so the empty text shows exactly in
            // that case.
            if(mediaMap.size()==0)
            {
                getEmptyView(SavedStoryFragment.this).setVisibility(View.VISIBLE);
            }else{
                getEmptyView(SavedStoryFragment.this).setVisibility(View.GONE);
            }
            System.out.println("here is the final size my gallery adap "+mediaMap.size());
        }
    }

    public List<MediaData> getSavedMediaList() {
        return savedMediaList;
    }

    public final HashMap<Integer, List<MediaData>> getMediaMap() {
        // Runs on the background thread and scans the same saved folder as the photo grid, but for
        // videos.
        List<MediaData> unsortedList=MediaLister.listVideos(getActivity(), StatusUtils.getSavedFolder());
        System.out.println("m galler final list is hereqwqwqw "+unsortedList.size());
        return buildMediaMap(unsortedList);
    }

    /**
     * Each section holds a run of consecutive items whose times fall on the run's reference day,
     * starting with today. For example, two items from today followed by one from last week give
     * key 0 with two items. They also give key 1 with one item, which the last-item check stores.
     * Order matters: the same day appearing twice, apart, yields two sections.
     */
    private HashMap<Integer, List<MediaData>> buildMediaMap(List<MediaData> unsortedList) {

        HashMap<Integer, List<MediaData>> mediaMap = new HashMap<>();
        // The current time as a millisecond string serves as the first reference day for
        // isSameDay.
        String currentDate = Long.toString(System.currentTimeMillis());
        Integer key = 0;
        List<MediaData> mediaList = new ArrayList<>();
        List<MediaData> mediaList2 = new ArrayList<>();


        // group consecutive items of the same day into one section
        for (int i = 0; i < unsortedList.size(); i++) {


            if (FileUtils2.isSameDay(currentDate, unsortedList.get(i).getTime())) {

                mediaList.add(unsortedList.get(i));
                mediaList2.add(unsortedList.get(i));
            } else {

                // Closes the current section under key and starts the next one with this item,
                // whose time becomes the new reference day.
                mediaMap.put(key, mediaList);
                key++;

                mediaList = new ArrayList<>();
                mediaList.add(unsortedList.get(i));
                currentDate = unsortedList.get(i).getTime();
            }

            // The final section is never closed by a day change, so it is stored here. An empty
            // input leaves the map empty.
            if (i == (unsortedList.size() - 1)) {
                mediaMap.put(key, mediaList);
            }

        }
        System.out.println("here is the final size owngallery " + mediaList2.size());
        System.out.println("here is the final size holder " + mediaList.size());

        return mediaMap;


    }

    public static HashMap getMediaMap(SavedStoryFragment myImageFragment) {
        return myImageFragment.getMediaMap();
    }


    /**
     * These static accessors let LoadSavedTask reach the fragment's fields.
     */
    public static Context getContextOf(SavedStoryFragment savedStoryFragment) {
        return savedStoryFragment.context;
    }

    public static RecyclerView getRecyclerView(SavedStoryFragment savedStoryFragment) {
        return savedStoryFragment.recyclerView;
    }

    public static boolean isShowHeaders(SavedStoryFragment savedStoryFragment) {
        return savedStoryFragment.showHeaders;
    }

    public static boolean isShowFooters(SavedStoryFragment savedStoryFragment) {
        return savedStoryFragment.showFooters;

    }

    public static TextView getEmptyView(SavedStoryFragment savedStoryFragment) {
        return savedStoryFragment.emptyView;
    }
}
