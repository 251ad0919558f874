/*
 * Shows the photos from the saved folder as a grid of day sections that supports selection.
 * LoadMediaTask lists the photos off the main thread, and buildMediaMap groups them. onPostExecute
 * then installs a fresh StoryGalleryAdapter, which reports selection changes back to
 * onSelectionChanged. That callback updates the title and menu and copies the selection into the
 * static mediaList, which callers read through getMediaList. A load runs from onCreateView and
 * again from every onResume, and each load replaces the adapter.
 */
package app.story.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsCleanner.MediaData;

import app.fetch.BaseFragment;
import app.fetch.FileUtils2;
import app.status.StatusUtils;
import app.media.util.PrefStore;
import app.status.adapter.StoryGalleryAdapter;
import app.media.scan.MediaLister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OwnGalleryFragment extends BaseFragment implements StoryGalleryAdapter.SelectionListener{

    public RecyclerView recyclerView;
    /**
     * Static, so all instances share it. It is cleared on view creation and reload, and set to
     * true once a selection change arrives.
     */
    public static boolean dataLoaded;
    public StoryGalleryAdapter adapter;
    /**
     * A static copy of the current selection, replaced in full on each change so that it matches
     * the adapter's selectedItems.
     */
    public static ArrayList<MediaData> mediaList;
    public boolean showHeaders;
    public boolean showFooters = true;
    public TextView emptyView;

    @Override
    public void onSelectionChanged(int selectionCount) {
        // Shows the count through the _d_objects format string, then rebuilds the options menu so
        // its items can follow the selection.
        getActivity().setTitle(getString(R.string._d_objects, selectionCount));
        dataLoaded = true;
        ActivityCompat.invalidateOptionsMenu(getActivity());
        mediaList.clear();
        mediaList.addAll(adapter.getSelectedItems());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallary_wsapp, container, false);
        PrefStore prf = new PrefStore(getActivity());
        recyclerView = view.findViewById(R.id.recycler_View);
        emptyView = view.findViewById(R.id.txt_noitem);
        // Resetting here means a recreated view starts with no selection, even though these fields
        // are static.
        dataLoaded = false;
        mediaList = new ArrayList<>();



            new OwnGalleryFragment.LoadMediaTask().execute();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Runs on each return to the screen, so newly saved files appear. On first display
            // this is a second load after the one started in onCreateView.
            new OwnGalleryFragment.LoadMediaTask().execute();


    }

    public class LoadMediaTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaData>>> {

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

            // A new adapter starts with an empty selection and with selection mode off.
            adapter = new StoryGalleryAdapter(mediaMap, getActivity(),OwnGalleryFragment.this, OwnGalleryFragment.this);

            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.dashboard_list_span));
            getRecyclerView(OwnGalleryFragment.this).setLayoutManager(layoutManager);
            adapter.setLayoutManager(layoutManager);
            adapter.shouldShowHeadersForEmptySections(isShowHeaders(OwnGalleryFragment.this));
            adapter.shouldShowFooters(isShowFooters(OwnGalleryFragment.this));
            getRecyclerView(OwnGalleryFragment.this).setAdapter(adapter);
            // The map is empty only when no photos were listed, so the empty text shows exactly in
            // that case.
            if(mediaMap.size()==0)
            {
                getEmptyView(OwnGalleryFragment.this).setVisibility(View.VISIBLE);
            }else{
                getEmptyView(OwnGalleryFragment.this).setVisibility(View.GONE);
            }
            System.out.println("here is the final size my gallery adap image "+mediaMap.size());
        }
    }

    public ArrayList<MediaData> getMediaList() {
        return mediaList;
    }

    /**
     * Called on the background thread from doInBackground; listPhotos scans the saved status
     * folder.
     */
    public final HashMap<Integer, List<MediaData>> getMediaMap() {
        List<MediaData> unsortedList= MediaLister.listPhotos(getActivity(), StatusUtils.getSavedFolder());

        return buildMediaMap(unsortedList);
    }




    /**
     * Only consecutive items of the same day share a section, so a day that appears in two
     * separate runs gets two sections. For example, take items from today, today, yesterday,
     * yesterday and two days ago. The first two join the first list. The third closes that list as
     * key 0 and opens key 1. The fifth closes key 1 and opens key 2, which the last-item check
     * then stores, giving three sections.
     */
    private HashMap<Integer, List<MediaData>> buildMediaMap(List<MediaData> list) {
        HashMap<Integer, List<MediaData>> mediaMap = new HashMap<>();
        // The first reference day is the current time as a millisecond string, so isSameDay
        // compares the first items against today.
        String currentDate = Long.toString(System.currentTimeMillis());
        Integer key = 0;
        List<MediaData> mediaList2 = new ArrayList<>();
        List<MediaData> mediaList = new ArrayList<>();

        Log.d("SavedImageStory", "Hello getSortedMap ");

        // group consecutive items of the same day into one section
        for (int i=0; i < list.size(); i ++) {


                if(FileUtils2.isSameDay(currentDate,list.get(i).getTime()))
                {

                mediaList.add(list.get(i));
                mediaList2.add(list.get(i));
                }
                else
                        {

                    // Closes the current section under key and opens the next one with this item,
                    // whose time becomes the new reference day.
                    mediaMap.put(key, mediaList);
                    key++;

                    mediaList = new ArrayList<>();
                    mediaList.add(list.get(i));
                    currentDate=list.get(i).getTime();
                }

                // A day change never closes the last section, so it is stored here. With an empty
                // list the loop never runs and the map stays empty.
                if (i == (list.size() - 1)) {
                    mediaMap.put(key, mediaList);
                }

        }
        System.out.println("here is the final size owngallery "+mediaList2.size());
        System.out.println("here is the final size holderasdf "+mediaMap.size());

        return mediaMap;

    }


    public static HashMap getMediaMap(OwnGalleryFragment myImageFragment) {
        return myImageFragment.getMediaMap();
    }
    /**
     * Clears the static selection copy, and reloads only while the fragment is attached to an
     * activity.
     */
    public void reload() {
        dataLoaded = false;
        mediaList.clear();
        if(getActivity()!=null) {
            new OwnGalleryFragment.LoadMediaTask().execute();
        }
    }



    public static RecyclerView getRecyclerView(OwnGalleryFragment myImageFragment) {
        return myImageFragment.recyclerView;
    }

    public static boolean isShowHeaders(OwnGalleryFragment myImageFragment) {
        return myImageFragment.showHeaders;
    }

    public static boolean isShowFooters(OwnGalleryFragment myImageFragment) {
        return myImageFragment.showFooters;
    }

    public static TextView getEmptyView(OwnGalleryFragment ownGalleryFragment) {
        return ownGalleryFragment.emptyView;
    }


}
