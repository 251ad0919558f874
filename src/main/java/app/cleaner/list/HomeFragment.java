/*
 * Shows a home screen of file-category buttons, each with a count label, above a recent-files
 * child fragment and ad containers. loadAllCounts starts one FileFetchTask per category type on
 * the thread-pool executor, so the tasks run side by side and report to publishResult in no fixed
 * order. Each result replaces its category list and writes its count label. onClick reads those
 * lists to decide whether a category screen opens with its items or with a no_data flag. A swipe
 * refresh repeats both the recent-files refresh and the whole count load.
 */
package app.cleaner.list;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.filemanager.R;
import com.application.FolderDetailsActivity;
import com.application.filemanager.folders.DataActivity;
import com.application.filemanager.folders.DocumentsActivity;
import com.application.filemanager.folders.MediaActivity;
import com.application.recentfiles.RecentFilesFragment;

import app.fetch.BaseFragment;
import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;
import app.ads.AdHelper;
import common.analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener of all nine category buttons and as the FetchCallback of every
 * task it starts, so fetch results and clicks meet in the same instance and share its lists.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,FileFetchTask.FetchCallback
{

    /**
     * Category result lists, written only by publishResult and read by onClick; they start empty,
     * so clicking a list-backed category before its result arrives opens that screen with no_data
     * set.
     */
    public List<MediaItem> images = new ArrayList<>();
    public List<MediaItem> videos = new ArrayList<>();
    public List<MediaItem> music = new ArrayList<>();
    public List<MediaItem> apps = new ArrayList<>();
    public List<MediaItem> pdfs = new ArrayList<>();
    /**
     * Second document list, filled from the subAppData of a type 7 result and handed on as
     * SelectionState's pending items when the documents button is clicked.
     */
    public List<MediaItem> documentsExtra = new ArrayList<>();
    public List<MediaItem> compressed = new ArrayList<>();
    public List<MediaItem> documents = new ArrayList<>();
    public List<MediaItem> downloads = new ArrayList<>();

    /**
     * onClick tells the buttons apart by reference with ==, so each field must hold the exact view
     * found in onCreateView.
     */
    public LinearLayout imagesButton;
    public LinearLayout videosButton;
    public LinearLayout musicButton;
    public LinearLayout appsButton;
    public LinearLayout pdfsButton;
    public LinearLayout whatsappButton;
    public LinearLayout compressButton;
    public LinearLayout documentsButton;
    public LinearLayout downloadsButton;


    /**
     * Count labels, each written as the count in parentheses when the result for its type arrives.
     */
    public TextView imagesCountText;
    public TextView videosCountText;
    public TextView musicCountText;
    public TextView appsCountText;
    public TextView pdfsCountText;
    public TextView whatsappCountText;
    public TextView compressCountText;
    public TextView documentsCountText;
    public TextView downloadsCountText;

    public LinearLayout adsLayout;
    public LinearLayout adsBannerLayout;

    /**
     * Its refresh listener reloads recent files and all counts; only the recent-files callback
     * turns the spinner off.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /** Set once code 4's fresh search of this round has filled the apps list. */
    public boolean appsSearched;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        adsLayout=view.findViewById(R.id.adsLayout);
        attachView(adsLayout);

        imagesButton = view.findViewById(R.id.ll_images);
        videosButton = view.findViewById(R.id.ll_videos);
        musicButton = view.findViewById(R.id.ll_music);
        appsButton = view.findViewById(R.id.ll_apps);
        pdfsButton = view.findViewById(R.id.ll_pdfs);
        whatsappButton = view.findViewById(R.id.ll_whatsapp);
        compressButton = view.findViewById(R.id.ll_compress);
        documentsButton = view.findViewById(R.id.ll_docs);

        downloadsButton = view.findViewById(R.id.ll_downloads);


        imagesCountText = view.findViewById(R.id.txt_totalimages);
        videosCountText = view.findViewById(R.id.txt_totalvideos);
        musicCountText = view.findViewById(R.id.txt_totalmusic);
        appsCountText = view.findViewById(R.id.txt_totalapps);
        documentsCountText = view.findViewById(R.id.txt_totaldocs);
        compressCountText = view.findViewById(R.id.txt_totalcompress);
        pdfsCountText = view.findViewById(R.id.txt_totalpdfs);
        whatsappCountText = view.findViewById(R.id.txt_totalwhatsapp);
        downloadsCountText = view.findViewById(R.id.txt_totaldownloads);


        // All nine buttons share this fragment's onClick, which dispatches on which view was
        // clicked.
        imagesButton.setOnClickListener(this);
        videosButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        appsButton.setOnClickListener(this);
        pdfsButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        compressButton.setOnClickListener(this);
        documentsButton.setOnClickListener(this);
        downloadsButton.setOnClickListener(this);


        // The labels are bound above, before any task starts, because publishResult writes to them
        // when results come back.
        loadAllCounts();

        loadAdsBanner();


        swipeRefreshLayout=view.findViewById(R.id.swipeToRefresh);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


              // Recent files refresh first; since only its callback stops the spinner, the spinner
              // does not wait for the count tasks started next.
              loadRecentFiles();
              loadAllCounts();


            }
        });


        System.out.println("<<<HomeFragment.onCreateView");
        return view;
    }


    /**
     * Always calls prepareBanner, then attaches the adsbanner container only when getView()
     * already returns the fragment's root and that root holds the container; in either other case
     * the attach step is skipped without error.
     */
    public final void loadAdsBanner() {


        AdHelper.prepareBanner();


        View view = this.getView();
        if (view != null) {
            this.adsBannerLayout = view.findViewById(R.id.adsbanner);
            LinearLayout linearLayout = this.adsBannerLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);

                attachView(adsBannerLayout);
            }
        }
    }

    /**
     * Picks the base folder that onClick appends WhatsApp to: the com.whatsapp media folder under
     * external storage when it exists, otherwise the storage root. With a root of
     * /storage/emulated/0 and no media folder, the result is /storage/emulated/0, and the button
     * then opens /storage/emulated/0/WhatsApp.
     */
    public final String getWhatsAppFolderPath() {
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp";


        File sourcePath = new File(path);

        if (sourcePath.exists()) {
            return path;
        } else {
            return storage;
        }
    }


    /**
     * Each branch logs an analytics event first, then opens a screen. List-backed categories open
     * with their items, or with no_data set to true when their list is empty; downloads and
     * WhatsApp always open a folder path with no emptiness check.
     */
    @Override
    public void onClick(View v)
    {


        if(v==imagesButton)
        {

            Analytics.logEvent(getActivity(), "Click_On_Home_Image_Button", "Home_Image_Button", "Click_On_Home_Image_Button");


            // Images and videos pass only type and page_type in the intent; unlike the other list
            // categories they hand no items over through SelectionState.
            if(images!=null && images.size()>0) {

                Intent intent = new Intent(getActivity(), MediaActivity.class);
                intent.putExtra("type", "image");
                intent.putExtra("page_type", "Images");
                startActivity(intent);
            }else{

                Intent intent = new Intent(getActivity(), MediaActivity.class);

                intent.putExtra("type","image");
                intent.putExtra("page_type", "Images");
                intent.putExtra("no_data",true);

                startActivity(intent);
            }
        }else if(v==videosButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Video_Button", "Home_Video_Button", "Click_On_Home_Video_Button");

            if (videos != null && videos.size()>0) {

                Intent intent = new Intent(getActivity(), MediaActivity.class);
                intent.putExtra("page_type", "Videos");
                intent.putExtra("type", "video");
                startActivity(intent);
            }else{

                Intent intent = new Intent(getActivity(), MediaActivity.class);
                intent.putExtra("page_type", "Videos");
                intent.putExtra("type", "video");
                intent.putExtra("no_data",true);


                startActivity(intent);
            }
        }else if(v==downloadsButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Downloads_Button", "Home_Downloads_Button", "Click_On_Home_Downloads_Button");


            Intent localIntent = new Intent(getActivity(), FolderDetailsActivity.class);

            // The public Downloads directory is passed as folder_path, so this screen lists that
            // folder directly instead of the downloads list.
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            localIntent.putExtra("folder_path",filePath);

            getActivity().startActivity(localIntent);


        }else if(v==musicButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Music_Button", "Home_Audio_Button", "Click_On_Home_Music_Button");

            if (music != null && music.size()>0) {

            // The items travel through the SelectionState singleton rather than the intent, so
            // they are set before startActivity is called.
            SelectionState.getInstance().setSelectedItems(music);
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Music");
                startActivity(localIntent);
            }else{

                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Music");
                localIntent.putExtra("no_data",true);

                startActivity(localIntent);
            }
        }else if(v==documentsButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Document_Button", "Home_Documents_Button", "Click_On_Home_Document_Button");

            // Opens with data when either document list has items, and then stores both lists,
            // even if one of them is empty.
            if((documents!=null && documents.size()>0) ||(documentsExtra!=null && documentsExtra.size()>0) ) {

                SelectionState.getInstance().setSelectedItems(documents);

                SelectionState.getInstance().setPendingItems(documentsExtra);
                Intent localIntent = new Intent(getActivity(), DocumentsActivity.class);
                localIntent.putExtra("page_type", "Documents");

                startActivity(localIntent);
            }else{

                Intent localIntent = new Intent(getActivity(), DocumentsActivity.class);
                localIntent.putExtra("page_type", "Documents");
                localIntent.putExtra("no_data",true);
                startActivity(localIntent);
            }
        }else if(v==appsButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Apps_Button", "Home_Apk_Button", "Click_On_Home_Apps_Button");


            if(apps!=null && apps.size()>0)
            {

                SelectionState.getInstance().setSelectedItems(apps);
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Apps");

                startActivity(localIntent);
            }else{
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Apps");
                localIntent.putExtra("no_data",true);

                startActivity(localIntent);
            }
        }else if(v==pdfsButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Pdf_Button", "Home_Pdf_Button", "Click_On_Home_Pdf_Button");

            if(pdfs!=null && pdfs.size()>0)
            {

                SelectionState.getInstance().setSelectedItems(pdfs);
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "PDF");

                startActivity(localIntent);
            }else{
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "PDF");
                localIntent.putExtra("no_data",true);

                startActivity(localIntent);
            }
        }else if(v==whatsappButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_WhatsApp_Button", "Home_Whatsapp_Button", "Click_On_Home_WhatsApp_Button");



            String filePath = getWhatsAppFolderPath();

            Intent localIntent = new Intent(getActivity(), FolderDetailsActivity.class);

            // Joins the base folder and WhatsApp with the platform separator, e.g.
            // /storage/emulated/0/Android/media/com.whatsapp/WhatsApp when the media folder
            // exists.
            localIntent.putExtra("folder_path", filePath + File.separator + "WhatsApp");

            getActivity().startActivity(localIntent);


        }else if(v==compressButton) {

            Analytics.logEvent(getActivity(), "Click_On_Home_Compress_Button", "Home_Compress_Button", "Click_On_Home_Compress_Button");


            if(compressed!=null && compressed.size()>0) {

                SelectionState.getInstance().setSelectedItems(compressed);
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Compressed");

                startActivity(localIntent);
            }else{
                Intent localIntent = new Intent(getActivity(), DataActivity.class);
                localIntent.putExtra("page_type", "Compressed");
                localIntent.putExtra("no_data",true);

                startActivity(localIntent);
            }
        }


    }


    public final void loadRecentFiles()
    {


        FragmentManager fragmentManager = getChildFragmentManager();
        System.out.println("<<<HomeFragment.loadData " + fragmentManager);
        Fragment f = fragmentManager.findFragmentById(R.id.recent_files_fragment);
        if (f != null) {
            System.out.println("<<<HomeFragment.loadData " + f);
            if (f instanceof RecentFilesFragment) {
                ((RecentFilesFragment)f).refresh(new RecentFilesFragment.RefreshListener() {
                    @Override
                    public void onFoldersChanged() {
                       swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }

    }



    // each type is answered through publishResult
    public final void loadAllCounts()
    {
         // Reset before the tasks start, so a type 14 result of this round may fill the apps list
         // until this round's type 4 result sets the flag again.
         appsSearched = false;

         // Each type gets its own task on the shared thread pool, so the eleven tasks run at the
         // same time and finish in any order; type 102 has no case in publishResult and falls to
         // default.
         new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{102});

         new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{1});

         new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{3});

         new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{2});

         new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{14});


        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{7});

        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{10});

        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{8});

        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{9});

        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{11});

        new FileFetchTask(getContext(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Integer[]{4});


    }

    /**
     * Takes one task's result, picked by type. Each case refills its list and writes totalCount in
     * parentheses, so a totalCount of 37 shows as (37). Types with no case are ignored.
     */
    @Override
    public void publishResult(int type, List<MediaItem> data, String totalCount, List<MediaItem> subAppData) {

        switch (type) {


            case 1:

                // Each delivery replaces its list, so a swipe refresh lists every file once.
                images.clear();
                images.addAll(data);
                imagesCountText.setText("("+totalCount+")");
                break;


            case 3: {
                videos.clear();
                videos.addAll(data);
                videosCountText.setText("("+totalCount+")");
                break;
            }

            case 2:{
                music.clear();
                music.addAll(data);
                musicCountText.setText("("+totalCount+")");
                break;

            }

            case 4: {
                // Set before the list is filled, so any type 14 result that comes later in this
                // round is dropped.
                appsSearched = true;
                apps.clear();
                apps.addAll(data);
                appsCountText.setText("("+totalCount+")");
                break;
            }

            // Types 4 and 14 both feed the apps list: 14 shows the previous search's results until
            // 4's fresh search arrives, and is dropped after it, since 4 empties the provider
            // that 14 reads while it searches.
            case 14: {
                // If type 4 arrives first and then 14, the flag is true and 14's data is
                // discarded; if 14 arrives first, it fills the list and 4 overwrites it
                // afterwards.
                if (appsSearched) {
                    break;
                }
                apps.clear();
                apps.addAll(data);
                // An empty result empties the list but keeps the label showing the earlier count
                // until type 4 answers.
                if(data.size()>0) {
                    appsCountText.setText("("+totalCount+")");
                }
                break;
            }


            case 8:{

                pdfs.clear();
                pdfs.addAll(data);

                pdfsCountText.setText("("+totalCount+")");

                break;

            }

            case 11:{

                downloads.clear();
                downloads.addAll(data);

                downloadsCountText.setText("("+totalCount+")");

                break;

            }

            case 7:{

                documents.clear();
                documents.addAll(data);
                // subAppData is read only in this case and must be non-null here, since addAll
                // throws NullPointerException on a null collection.
                documentsExtra.clear();
                documentsExtra.addAll(subAppData);
                documentsCountText.setText("("+totalCount+")");

                break;

            }


            case 10:{
                compressed.clear();
                compressed.addAll(data);
                compressCountText.setText("("+totalCount+")");
                break;
            }


            case 9:{

                int size=  Integer.valueOf(totalCount);

                // Only the label changes; no WhatsApp list is kept, as that button opens a folder
                // path instead.
                whatsappCountText.setText("("+totalCount+")");

                break;
            }


            default:
                break;


        }


    }
}
