/*
 * Lists status files in a two-column grid, and opens the own-gallery screen from the floating
 * button or a menu item. FileLoadTask scans in the background and calls onFilesLoaded. That method
 * compares the file count with the count stored in PrefStore and posts an EventBus event when it
 * grew. It then saves the new count and either fills the grid or shows the empty text. onResume
 * records in shared preferences that this screen has been opened.
 */
package app.story.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.whatsappstory.activity.OwnGallary;

import org.greenrobot.eventbus.EventBus;

import app.ads.AdHelper;
import app.fetch.BaseFragment;
import app.fetch.ValueHolder;
import app.media.util.PrefStore;
import app.status.adapter.DashboardStoriesAdapter;
import app.media.listener.FileLoadListener;
import app.media.scan.FileLoadTask;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppStoryFragment extends BaseFragment implements FileLoadListener{

    public RecyclerView recyclerView;
    public TextView emptyView;
    public PrefStore storageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_wapp_story, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View stateMainView = inflater.inflate(R.layout.activity_main_whatsapp, container, false);
        this.emptyView = stateMainView.findViewById(R.id.tv_no_status);
        recyclerView = stateMainView.findViewById(R.id.recyclerView);
        View addBtn = stateMainView.findViewById(R.id.fab);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked(v);
            }
        });

        AdHelper.getInstance();
        this.storageHelper = new PrefStore(getActivity());
        // Any exception while starting the scan is caught here, so the view is still returned.
        try {
            Log.d("StoryFragmentV2", "Hello onCreateView gaslkfas");
            new FileLoadTask(this).startLoading();

        } catch (Exception e) {

        }
        return stateMainView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_story_down) {
            // Opens the same screen as the floating button, and the item is still passed to super
            // afterwards.
            this.startActivity(new Intent(getActivity(),  OwnGallary.class));
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onFilesLoaded(ArrayList<File> files) {
        if (files != null) {
            // getSelectedPos holds the file count saved by the previous load. The event therefore
            // fires only when more files exist than last time, for example 5 now against 3 stored.
            if (files.size() > this.storageHelper.getSelectedPos()) {
                Log.d("StoryFragmentV2", "Hello onHelperFinished grather");
                EventBus.getDefault().post(new ValueHolder(7777L));
            }

            // Saved before the isAdded check, so a result that arrives after leaving the screen
            // still updates the stored count.
            this.storageHelper.setSelectedPos(files.size());
            // Nothing is shown once the screen was left while the scan ran.
            if (!isAdded()) {
                return;
            }
            if (files.size() > 0) {
            	// Orientation 0 is horizontal and 1 is vertical, so the spacing drawable is drawn
            	// between columns and between rows.
            	DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), 0);
                itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recycler_space_divider));
                recyclerView.addItemDecoration(itemDecoration);

                DividerItemDecoration itemDecoration2 = new DividerItemDecoration(recyclerView.getContext(), 1);
                itemDecoration2.setDrawable(getActivity().getResources().getDrawable(R.drawable.recycler_space_divider));
                recyclerView.addItemDecoration(itemDecoration2);
                DashboardStoriesAdapter listAdapter = new DashboardStoriesAdapter(getContext(), files);

                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2 );
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(listAdapter);
                return;
            }
            // Reached only with an empty list; a null list shows nothing at all.
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("whatsapp_status", false)) {
            // commit writes synchronously, and this code only ever sets the flag, never clears it.
            getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("whatsapp_status", true).commit();
        }

    }

    public void onAddClicked(View view) {
        this.startActivity(new Intent(getActivity(), OwnGallary.class));
    }


}
