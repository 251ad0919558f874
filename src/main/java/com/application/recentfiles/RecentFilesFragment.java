/*
 * Shows recently modified files on external storage, grouped by folder, and opens them on tap.
 * Attaching builds the extension whitelist and opens the database. Creating the view starts two
 * background threads. One shows the cached list from the database. The other scans the top-level
 * storage folders and three WhatsApp folders, keeps files with allowed extensions, and sorts each
 * group and the groups newest first. It then saves the groups to the database and replaces the
 * adapter on the UI thread. Viewer results either remove the tapped item or trigger a rescan, and
 * detaching waits for the database thread before closing the database.
 */
package com.application.recentfiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.filemanager.R;
import com.application.FolderDetailsActivity;
import com.application.utils.FileUtils;
import com.application.whatsCleanner.activity.ImagePriview;
import com.application.whatsCleanner.activity.VideoActivityWhats;

import app.mediabrowser.MediaItem;
import app.recent.RecentSectionAdapter;
import app.recent.LayoutType;
import app.recent.RecentFileItem;
import app.recent.RecentFilesAdapter;
import app.recent.RecentFilesDbManager;
import app.fetch.ValueHolder;
import app.media.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentFilesFragment extends Fragment implements RecentFilesAdapter.RecentFilesListener, RecentSectionAdapter.OnPathClickListener {
    public RecentFilesDbManager database;
    public RecentSectionAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Filled in onAttach from the arrays below. Matching compares a lowercased extension that
     * includes its dot, so entries must be lowercase and start with a dot.
     */
    public List<String> allowedExtensions;
    /**
     * Each array both admits files (through getExtensions) and sets their type code in
     * toFileItems, so a new array must be added in both places.
     */
    public String [] imageExtensions={".jpg",".png"};
    public String [] audioExtensions={".mp3",".wav"};
    public String [] videoExtensions={".mp4",".mkv"};
    public String [] pdfExtensions={".pdf"};
    public String [] gifExtensions={".gif"};
    public String [] textExtensions={".txt",".csv",".xml"};
    public String [] archiveExtensions={".zip",".rar"};
    public String [] documentExtensions={".doc",".docx",".ppt",".pptx",".xls"};
    public String [] apkExtensions={".apk"};

    /**
     * Set by onItemClick and read in onActivityResult to know which item a viewer reported as
     * deleted.
     */
    public MediaItem selectedItem;
    /**
     * Called on the UI thread after a scan's list has been displayed; replaced by each call to
     * refresh.
     */
    public RefreshListener refreshListener;
    /**
     * Non-null while a scan runs; loadFolderList starts no second scan until the runnable clears
     * it.
     */
    public Thread scanThread;
    /**
     * Non-null while the database load runs; onDetach joins it before closing the database.
     */
    public Thread dbLoadThread;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be built before onCreateView starts the scan, which filters every file against this
        // list.
        allowedExtensions= getExtensions();
        database=new RecentFilesDbManager(context);
        // Stays open until onDetach, because both background threads use it.
        database.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_recent_files,container,false);
        recyclerView=view.findViewById(R.id.sectioned_recycler_view);
        setupLayoutManager();
        // Both loads run on their own threads, so the order in which they finish decides whether
        // the cached list appears at all.
        loadRecentFromDatabase();
        loadFolderList();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Copied to a local because the thread sets the field to null when it finishes.
        Thread loader=dbLoadThread;
        if(loader!=null)
        {
            try
            {
                // Blocks until the database read finishes, so the close below does not happen
                // under it.
                loader.join();
            }
            catch(InterruptedException e)
            {
                // Restores the interrupt flag; the database is still closed afterwards.
                Thread.currentThread().interrupt();
            }
        }
        database.close();
    }

    /*

    -----events------

     */

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(ValueHolder valueHolder)
    {
        // Sticky delivery hands over the last posted ValueHolder on registration; only the value
        // 9001 is acted on, and only by logging.
        if(valueHolder.getValue()==9001L)
        {
            System.out.println("RecentFilesFragment.onEvent");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void setupLayoutManager()
    {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void loadFolderList()
    {
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                // The slow disk walk runs here, off the UI thread; only the display step below is
                // posted back.
                final Map<String, List<MediaItem>> folders=scanFolders();

                Activity activity=getActivity();
                // If the fragment has been detached, the result is dropped, but the scan flag is
                // still cleared below.
                if(activity!=null)
                {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayFolders(folders);
                            if(refreshListener!=null)
                                refreshListener.onFoldersChanged();
                        }
                    });
                }
                // Clearing this lets the next loadFolderList start a fresh scan.
                scanThread=null;
            }
        };

        // A call made while a scan runs is ignored, so refresh during a scan only swaps the
        // listener that the running scan will call.
        if(scanThread==null)
        {
            scanThread=new Thread(runnable);
            scanThread.start();
        }
    }

    public final void loadRecentFromDatabase()
    {
        // Catches failures in creating or starting the thread only; exceptions inside run are not
        // caught here.
        try
        {

            Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    List<RecentFileItem> items=database.loadRecentFiles();
                    Activity activity=getActivity();
                    if(activity!=null)
                    {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("<<<RecentFilesFragment.onPostExecuteDBData "+items.size());
                                // This adapter is replaced when the folder scan finishes, so the
                                // database list only shows until the fresh scan is ready, and not
                                // once the scan has shown its list.
                                if (recyclerView.getAdapter() == null) {
                                    adapter=new RecentSectionAdapter(activity, LayoutType.GRID,items,RecentFilesFragment.this,RecentFilesFragment.this);
                                    recyclerView.setAdapter(adapter);
                                }
                                // By now the adapter may be the scan's adapter, if the scan
                                // finished first.
                                System.out.println("<<<RecentFilesFragment.onPostExecuteDB "+adapter.getItemCount());
                            }
                        });
                    }
                    // Lets a later loadRecentFromDatabase start another load.
                    dbLoadThread=null;
                }
            };
            if(dbLoadThread==null)
            {
                dbLoadThread=new Thread(runnable);
                dbLoadThread.start();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Returns folder path to files, each list newest first. Any exception stops the scan and
     * returns the groups collected so far, for example an empty map when storage cannot be listed.
     */
    public final Map<String, List<MediaItem>> scanFolders()
    {
        //Loop top-level directories
        System.out.println("<<<RecentFilesFragment.loadList0");
        Map<String, List<MediaItem>> folderMap=new HashMap<>();
        try
        {
            // listFiles returns null when the directory cannot be read; the exception thrown below
            // is caught at the end, giving an empty map.
            File[] topLevelFolders=Environment.getExternalStorageDirectory().listFiles(FileUtils.fileFilter);
            if(topLevelFolders==null)
                throw new NullPointerException("Cannot read directory");

            // The loop variable is a File and hides the adapter field inside this loop.
            for(File adapter: topLevelFolders)
            {
                // The Android folder is skipped whatever its letter case.
                if (adapter.getName().toLowerCase().equals("android")) {
                    continue;
                }
                // The WhatsApp folders are skipped during this recursion, so their files appear
                // only in their own groups added below.
                List<File> fileList=collectFilesRecursive(adapter);
                // Empty folders get no entry, which buildFolderItems needs because it reads
                // element 0 of every list.
                if(fileList.size()>0)
                {
                    System.out.println("<<<RecentFilesFragment.loadList00");
                    Collections.sort(fileList,new ModifiedTimeComparator());
                    List<MediaItem> fileItems=toFileItems(fileList);
                    folderMap.put(adapter.getAbsolutePath(),fileItems);
                }
            }

            System.out.println("<<<RecentFilesFragment.loadList1");
            // The same collect, sort and convert steps repeat for the three WhatsApp folders, each
            // keyed by its own absolute path.
            File whatsappRoot= FileUtils.whatsappMediaFolder;
            List<File> fileList=collectMatchingFiles(whatsappRoot);
            if(fileList.size()>0)
            {
                Collections.sort(fileList,new ModifiedTimeComparator());
                List<MediaItem> fileItems=toFileItems(fileList);
                folderMap.put(whatsappRoot.getAbsolutePath(),fileItems);
            }

            System.out.println("<<<RecentFilesFragment.loadList2");
            whatsappRoot= FileUtils.whatsappBusinessFolder;
            fileList=collectMatchingFiles(whatsappRoot);
            if(fileList.size()>0)
            {
                Collections.sort(fileList,new ModifiedTimeComparator());
                List<MediaItem> fileItems=toFileItems(fileList);
                folderMap.put(whatsappRoot.getAbsolutePath(),fileItems);
            }

            System.out.println("<<<RecentFilesFragment.loadList3");
            whatsappRoot= FileUtils.whatsappDocumentsFolder;
            fileList=collectMatchingFiles(whatsappRoot);
            if(fileList.size()>0)
            {
                Collections.sort(fileList,new ModifiedTimeComparator());
                List<MediaItem> fileItems=toFileItems(fileList);
                folderMap.put(whatsappRoot.getAbsolutePath(),fileItems);
            }
            System.out.println("<<<RecentFilesFragment.loadList4");

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return folderMap;
    }

    public final void displayFolders(Map<String, List<MediaItem>> folderMap)
    {
        /*
            Collect recently modified from each folder, sort and, display in descending order
         */

        try
        {
            // Replaces any adapter shown from the database, and buildFolderItems also saves the
            // new groups.
            adapter=new RecentSectionAdapter(getContext(), LayoutType.GRID,buildFolderItems(folderMap),this,this);
            recyclerView.setAdapter(adapter);
            System.out.println("<<<RecentFilesFragment.onPostExecuteData "+adapter.getItemCount());

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Orders groups by the newest file in each, which is element 0 because each list is already
     * sorted newest first. Every list must be non-empty.
     */
    public final List<RecentFileItem> buildFolderItems(Map<String, List<MediaItem>> folderMap)
    {
        List<RecentFileItem> recentFileItems=new ArrayList<>();
        Set<Map.Entry<String, List<MediaItem>>> folders=folderMap.entrySet();
        Comparator<Map.Entry<String, List<MediaItem>>> pairComparator=new Comparator<Map.Entry<String, List<MediaItem>>>() {
            @Override
            public int compare(Map.Entry<String, List<MediaItem>> pair1, Map.Entry<String, List<MediaItem>> pair2) {

                // Reads the time from disk again rather than the stored dateModified, so a file
                // changed since the scan can move its group.
                long t1=new File(pair1.getValue().get(0).getFilePath()).lastModified();
                long t2=new File(pair2.getValue().get(0).getFilePath()).lastModified();

                // With t1=1000 and t2=2000, diff is 1000 and the result is 1, so pair1 sorts after
                // pair2, putting newer groups first.
                long diff=t2-t1;
                if(diff>0)
                    return 1;
                else if(diff==0)
                    return 0;
                else
                    return -1;
            }
        };
        // HashMap entries have no order, so they are copied to a list that can be sorted.
        List<Map.Entry<String, List<MediaItem>>> orderedFoldersEntries=new ArrayList<>(folders);
        Collections.sort(orderedFoldersEntries,pairComparator);
        System.out.println("RecentFiles.sortFolders1 "+orderedFoldersEntries);
        for(Map.Entry<String, List<MediaItem>> entry: orderedFoldersEntries)
        {
            System.out.println("RecentFiles.sortFolders2 "+entry.getKey());
            RecentFileItem item=new RecentFileItem();
            // The title is the last path segment: "/storage/emulated/0/DCIM" gives "DCIM".
            File folder=new File(entry.getKey());
            item.setTitle(folder.getName());
            item.setPath(folder.getAbsolutePath());
            item.setFiles(entry.getValue());
            recentFileItems.add(item);
        }

        //Save all recent files to database
        database.saveRecentFiles(recentFileItems);

        return recentFileItems;
    }

    /**
     * Merges every category array; only contains is used on the result, so order does not matter.
     */
    public final List<String> getExtensions()
    {
        List<String> extensions=new ArrayList<>();

        extensions.addAll(Arrays.asList(imageExtensions));
        extensions.addAll(Arrays.asList(audioExtensions));
        extensions.addAll(Arrays.asList(videoExtensions));
        extensions.addAll(Arrays.asList(gifExtensions));
        extensions.addAll(Arrays.asList(pdfExtensions));
        extensions.addAll(Arrays.asList(textExtensions));
        extensions.addAll(Arrays.asList(archiveExtensions));
        extensions.addAll(Arrays.asList(documentExtensions));
        extensions.addAll(Arrays.asList(apkExtensions));

        return extensions;
    }

    /**
     * Walks subfolders depth first and returns matching files in listing order, unsorted. A null,
     * missing or unreadable folder gives an empty list.
     */
    public final List<File> collectFilesRecursive(File folder)
    {
        List<File> fileList=new ArrayList<>();
        if(folder!=null && folder.exists())
        {
            //Collect files that match fileFilter conditions and files matching extenstions
            File[] files=folder.listFiles(FileUtils.fileFilter);
            if(files!=null)
            {
                for(File file: files)
                {
                    if(file.isDirectory())
                    {
                        // File.equals compares paths; skipping these keeps each WhatsApp file out
                        // of its parent folder's group.
                        if(!file.equals(FileUtils.whatsappMediaFolder) && !file.equals(FileUtils.whatsappDocumentsFolder) && !file.equals(FileUtils.whatsappBusinessFolder)) {
                            fileList.addAll(collectFilesRecursive(file));
                        }
                    }
                    else
                    {
                        String fileName=file.getAbsolutePath();
                        // Paths of four characters or fewer are skipped.
                        if(fileName.length()>4) {
                            //Extension with its dot, up to five characters long
                            String extension=fileName.substring(Math.max(fileName.lastIndexOf('.'),fileName.length()-5)).toLowerCase(Locale.ROOT);
                            // The start index is the later of the last dot and five characters
                            // from the end. "/a/b.docx" gives ".docx", "/a/notes.backup" gives
                            // "ackup", which has no dot and never matches, and a name with no dot
                            // gives its last five characters.
                            if(allowedExtensions.contains(extension))
                                fileList.add(file);
                        }
                    }
                }

            }
            System.out.println("Utility.getListFiles "+folder.getAbsolutePath()+" "+fileList.size());
        }
        return fileList;
    }

    /**
     * Orders files by last modification time, newest first; it is an inner class, so creating it
     * needs a fragment instance.
     */
    public class ModifiedTimeComparator implements Comparator<File>
    {
        /*
            Compare last modification date. Most recent at top
         */
        @Override
        public int compare(File f1,File f2)
        {
            // With f1 at 5000 and f2 at 3000, diff is -2000 and the result is -1, so f1 comes
            // first.
            long diff=f2.lastModified()-f1.lastModified();
            if(diff>0)
                return 1;
            else if(diff==0)
                return 0;
            else
                return -1;
        }
    }

    /**
     * Like collectFilesRecursive, except the top-level subfolders are not checked against the
     * WhatsApp folders; deeper levels still skip them through collectFilesRecursive.
     */
    public final List<File> collectMatchingFiles(File directory)
    {
        List<File> fileList=new ArrayList<>();
        if(directory!=null && directory.exists())
        {
            //Collect files that match fileFilter conditions and files matching extenstions
            File[] files=directory.listFiles(FileUtils.fileFilter);
            if(files!=null)
            {
                for(File file: files)
                {
                    if(file.isDirectory())
                    {
                        fileList.addAll(collectFilesRecursive(file));
                    }
                    else
                    {
                        String fileName=file.getAbsolutePath();
                        if(fileName.length()>4) {
                            //Extension with its dot, up to five characters long
                            String extension=fileName.substring(Math.max(fileName.lastIndexOf('.'),fileName.length()-5)).toLowerCase(Locale.ROOT);
                            if(allowedExtensions.contains(extension))
                                fileList.add(file);
                        }
                    }
                }

            }
            System.out.println("Utility.getListFiles "+directory.getAbsolutePath()+" "+fileList.size());
        }
        return fileList;
    }

    /**
     * Converts files to MediaItems in the same order, keeping the newest-first sort.
     */
    public final List<MediaItem> toFileItems(List<File> fileList)
    {
        List<MediaItem> fileItems=new ArrayList<>();
        System.out.println("<<<RecentFilesFragment.loadList01");
        for(int i=0;i<fileList.size();i++)
        {
            File file=fileList.get(i);
            MediaItem fileItem=new MediaItem();
            fileItem.setFilePath(file.getAbsolutePath());
            fileItem.setTitle(file.getName());
            fileItem.setSize(file.length());
            fileItem.setDateModified(file.lastModified());

            String fileName=file.getAbsolutePath();
            // Paths of four characters or fewer get type 14. A longer path matching no array keeps
            // MediaItem's default type, though scanned files always match one because
            // getExtensions covers every array.
            if(fileName.length()>4)
            {
                //Extension with its dot, up to five characters long
                String extension=fileName.substring(Math.max(fileName.lastIndexOf('.'),fileName.length()-5)).toLowerCase(Locale.ROOT);
                if(Arrays.asList(imageExtensions).contains(extension))
                {
                    // Type codes set here are the ones onItemClick checks: 1 opens the image
                    // viewer, and 2 and 16 open the video viewer.
                    fileItem.setType(1);
                }
                else if(Arrays.asList(audioExtensions).contains(extension))
                {
                    fileItem.setType(3);
                }
                else if(Arrays.asList(videoExtensions).contains(extension))
                {
                    fileItem.setType(2);
                }
                else if(Arrays.asList(pdfExtensions).contains(extension))
                {
                    fileItem.setType(5);
                }
                else if(Arrays.asList(textExtensions).contains(extension))
                {
                    fileItem.setType(6);
                }
                else if(Arrays.asList(archiveExtensions).contains(extension))
                {
                    fileItem.setType(9);
                }
                else if(Arrays.asList(documentExtensions).contains(extension))
                {
                    fileItem.setType(11);
                }
                else if(Arrays.asList(gifExtensions).contains(extension))
                {
                    fileItem.setType(16);
                }
                else if(Arrays.asList(apkExtensions).contains(extension))
                {
                    fileItem.setType(4);
                }
            }
            else
                fileItem.setType(14);
            fileItems.add(fileItem);
        }
        System.out.println("<<<RecentFilesFragment.loadList02");
        return fileItems;
    }

    @Override
    public void onItemClick(MediaItem fileItem) {
        selectedItem=fileItem;

        // Images and videos or GIFs open in-app viewers with request code 111; every other type
        // goes to MediaUtils.openFile, which gives no result back.
        if (fileItem.getType() == 1) {
            Intent intent = new Intent(getContext(), ImagePriview.class);
            intent.putExtra("fileuri", fileItem.getFilePath());
            startActivityForResult(intent, 111);
        } else if (fileItem.getType() == 2 || fileItem.getType()== 16) {

            Intent intent1 = new Intent(getContext(), VideoActivityWhats.class);
            intent1.putExtra("boolean_videogallery", true);
            intent1.putExtra("timedate", fileItem.getDateModified());
            intent1.putExtra("video", fileItem.getFilePath());
            startActivityForResult(intent1, 111);
        } else  {

            MediaUtils.openFile(fileItem.getFilePath(), getContext());
        }
    }

    @Override
    public void onPathClick(String folderPath) {
        // Request code 112 makes a successful return trigger a rescan.
        Intent intent=new Intent(getContext(), FolderDetailsActivity.class);
        intent.putExtra("folder_path",folderPath);
        startActivityForResult(intent,112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("RecentFilesFragment.onActivityResult "+requestCode+" "+resultCode);
        // Cancelled or failed results are ignored for both request codes.
        if(resultCode==Activity.RESULT_OK) {
            if (requestCode == 111) {
                // This relies on selectedItem having been set by onItemClick before the activity
                // was started. The viewers report a deletion as "media_deleted".
                if (data != null && data.getStringExtra("media_deleted") != null)
                    adapter.removeItem(selectedItem);
            }
            else if(requestCode==112) {
                // Passes an empty listener, which replaces any listener an earlier caller set.
                refresh(new RefreshListener() {
                    @Override
                    public void onFoldersChanged() {

                    }
                });
            }
        }
    }

    /**
     * The listener is stored before the scan starts so the scan's UI step can call it; if a scan
     * is already running, no new one starts.
     */
    public void refresh(RefreshListener refreshListener)
    {
        this.refreshListener=refreshListener;
        System.out.println("<<<RecentFilesFragment.refresh");
        loadFolderList();
    }

    /**
     * Lets callers learn when a refreshed folder list has been displayed.
     */
    public interface RefreshListener
    {
        void onFoldersChanged();
    }
}
