/*
 * Shows media items from the shared SelectionState singleton in a list or a grid inside a
 * ViewSwitcher, using the selected-items list when built in selection mode and the pending-items
 * list otherwise. onAttach builds both adapters over that list, and onCreateView then attaches
 * them and the click listeners to the views. A tap may show a full-screen ad and then opens the
 * file through a FileProvider content URI. A long press pauses the host's fragments and toggles
 * the item's selection, which is mirrored into selectedPaths and reported to the hosting
 * DocumentsActivity. The static FileUtils.isGridView flag decides which view and adapter each
 * method touches.
 */
package app.cleaner.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.folders.DocumentsActivity;
import com.application.utils.FileUtils;

import app.mediabrowser.GridMediaAdapter;
import app.mediabrowser.ListMediaAdapter;
import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;
import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;

public class DocumentsFragment extends Fragment
{

	/**
	 * Holds both the list and the grid; toggleViewSwitcher moves between them.
	 */
	public ViewSwitcher viewSwitcher;
    public ListView listView;
    public GridView gridView;
    public ListMediaAdapter listAdapter;
    public GridMediaAdapter gridAdapter;
    /**
     * Paths of items currently marked selected; toggleItem adds a path on select and removes it on
     * deselect.
     */
    public ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Fixed at construction; it decides which SelectionState list the adapters and all three
     * listeners index into, so adapter positions and listener lookups match.
     */
    public boolean selectionMode;
    /**
     * Stays null until initOperationDialog runs from onCreateView, which is why refreshDialog
     * checks it.
     */
    public AdHelper adHelper;

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> view, View arg1, int index,
                long arg3) {

        	// The ad check runs before the file opens, so an allowed ad comes first.
        	refreshDialog();
			MediaItem item;
            if (selectionMode)
				item = SelectionState.getInstance().getSelectedItems().get(index);
            else
				item = SelectionState.getInstance().getPendingItems().get(index);
			openFile(item.getFilePath(), item.getFolderPath());	
        }
    };
    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> view, View arg1,
                int index, long arg3) {
			MediaItem item;
            if (selectionMode)
				item = SelectionState.getInstance().getSelectedItems().get(index);
            else
				item = SelectionState.getInstance().getPendingItems().get(index);
			((DocumentsActivity)getActivity()).pauseFragments();
			toggleItem(item);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    };
    /**
     * Installed by resetItemClickListener. A tap here only toggles selection, with no ad and no
     * file opening.
     */
    public AdapterView.OnItemClickListener selectionClickListener = new AdapterView.OnItemClickListener()
	{

        @Override
        public void onItemClick(AdapterView<?> view, View arg1, int index,
                long arg3) {

		    MediaItem item;
            if (selectionMode)
				item = SelectionState.getInstance().getSelectedItems().get(index);
            else
				item = SelectionState.getInstance().getPendingItems().get(index);

            toggleItem(item);

        }
    };
    
    /**
     * Defaults to the pending-items list.
     */
    public DocumentsFragment() {
		this(false);
	}

    public DocumentsFragment(boolean selectionmode) {
		super();
		selectionMode = selectionmode;
	}

	/**
	 * Does nothing when FileUtils.canShowDialog refuses or before adHelper is set.
	 */
	public final void refreshDialog() {
		if(FileUtils.canShowDialog(getActivity()))
		{
			if (adHelper != null) {
				adHelper.showFullAds(getActivity() , false);
			}
		}
	}

	/**
	 * For example, an unselected item becomes selected, the visible adapter redraws, its path is
	 * appended to selectedPaths, and the activity gets toggleSelection(file, true).
	 */
	public final void toggleItem(MediaItem item) {
		item.setSelected(!item.isSelected());
		if (FileUtils.isGridView)
            gridAdapter.notifyDataSetChanged();
		else
			listAdapter.notifyDataSetChanged();

		// The flag after the flip decides whether the path is added or removed.
		if (item.isSelected())
			selectedPaths.add(item.getFilePath().toString());
		else
			selectedPaths.remove(item.getFilePath().toString().trim());
		((DocumentsActivity)getActivity()).toggleSelection(new File(item.getFilePath()), item.isSelected());
	}

    /**
     * Adapters are created here because onCreateView, which runs later, hands them to the views.
     */
    @Override
    @Deprecated
    public void onAttach(Activity activity)
	{
        super.onAttach(activity);
        if (selectionMode) {
            listAdapter = new ListMediaAdapter(activity,	SelectionState.getInstance().getSelectedItems());
            gridAdapter = new GridMediaAdapter(activity, SelectionState.getInstance().getSelectedItems());
        } else {
            listAdapter = new ListMediaAdapter(activity,	SelectionState.getInstance().getPendingItems());
            gridAdapter = new GridMediaAdapter(activity, SelectionState.getInstance().getPendingItems());
        }
    }

    /**
     * Only the view currently shown gets the toggle-on-tap listener.
     */
    public void resetItemClickListener() {
        if (FileUtils.isGridView)
            gridView.setOnItemClickListener(selectionClickListener);
		else
			listView.setOnItemClickListener(selectionClickListener);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.doctextlayout , null);
		listView = view.findViewById(R.id.list);
		viewSwitcher = view.findViewById(R.id.viewswitcher);
		((DocumentsActivity)getActivity()).switchViewButton.setSelected(FileUtils.isGridShown(viewSwitcher));
		gridView = view.findViewById(R.id.gridview);
		// Both views get the same listeners whichever is visible, so switching views keeps tap
		// behaviour.
		listView.setOnItemClickListener(itemClickListener);
		gridView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		gridView.setOnItemLongClickListener(itemLongClickListener);
		listView.setAdapter(listAdapter);
		gridView.setAdapter(gridAdapter);

		// Called here so that adHelper exists before the first tap.
		initOperationDialog();

		return view;
	}

	/**
	  * shows the grid or the list view, depending on the current display mode
	  */
	public void toggleViewSwitcher() {
		if (FileUtils.isGridView)
            viewSwitcher.showNext();
		else
			viewSwitcher.showPrevious();
	}

	/**
	 * leaves selection mode and clears the selection of all items
	 */
	public void exitSelectionMode()
	{
		// Hides check marks, restores the open-on-tap listener, and clears each item's flag
		// through the visible adapter only.
		if (FileUtils.isGridView)
		{
			gridAdapter.showChecks = false;
            gridAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(itemClickListener);
            for (int i = 0; i < gridAdapter.getCount(); i++) {
                gridAdapter.getItem(i).setSelected(false);
            }
		}
		else
		{
			listAdapter.showChecks = false;
            listAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(itemClickListener);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                listAdapter.getItem(i).setSelected(false);
            }
		}
	}

	/**
	 * obtains the shared dialog helper instance
	 */
	public final void initOperationDialog() {
		// Takes the shared AdHelper singleton rather than creating a new helper.
		adHelper = AdHelper.getInstance();
	}

	/**
	* leaves selection mode and clears the selection of all items
	*/
	public void resetSelectionMode()
	{
		if (FileUtils.isGridView)
		{
			gridAdapter.showChecks = false;
            gridAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(itemClickListener);
            for (int i = 0; i < gridAdapter.getCount(); i++) {
                gridAdapter.getItem(i).setSelected(false);
            }
		}
		else
		{
			listAdapter.showChecks = false;
            listAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(itemClickListener);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                listAdapter.getItem(i).setSelected(false);
            }
		}
	}

	/**
	 * notifying the current adapter for new changes
	 */
	public void notifyAdapters()
	{
		// Only the adapter of the view being shown is refreshed.
		if (FileUtils.isGridView)
            gridAdapter.notifyDataSetChanged();
		else
			listAdapter.notifyDataSetChanged();

	}

	/**
	 * The authority is the package name plus ".provider". Only ActivityNotFoundException is
	 * caught, and it is shown as a short toast.
	 */
	public final void openFile(String fileName, String fileMimeType)
	{
		try
		{
			File file = new File(fileName);
			Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri uri = FileProvider.getUriForFile(getActivity(),(getActivity().getPackageName() + ".provider"),
					file);
			intent.setDataAndType(uri, fileMimeType);
			// Lets the receiving app read the content URI it is handed.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(getActivity(), "Oops! No Applications found to open this file", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Loads the selected-items list whatever selectionMode is, into the visible adapter only.
	 */
	public void updateAdapterData() {
		if (FileUtils.isGridView)
            gridAdapter.setItems(SelectionState.getInstance().getSelectedItems());
        else
			listAdapter.setItems(SelectionState.getInstance().getSelectedItems());

	}
}
