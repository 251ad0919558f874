/*
 * Shows internal and external storage usage as text labels and progress bars, and puts a
 * FileListFragment rooted at external storage into the R.id.fragment container. A FileFetchTask
 * started in onAttach reports back through publishResult, where types 12 and 13 carry encoded
 * strings that are split into a size label and a percentage. Percentages above 85 switch the
 * matching bar and icon into their selected state through setStorageSelected. Tapping either
 * storage row opens the analysis screen with that storage's label.
 */
package app.cleaner.list;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;
import com.application.filemanager.StorageAnalysisActivity;

import app.mediabrowser.MediaItem;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.List;

public class StorageFragment extends Fragment  implements FileFetchTask.FetchCallback{

    public ImageView sdIcon,internalIcon;

    public LinearLayout externalLayout,internalLayout;

    public TextView internalText;
    public TextView externalText;



    public ProgressBar internalProgress;
    public ProgressBar externalProgress;

    /**
     * Static, so it is shared by every instance and outlives fragment re-creation; it is set only
     * when a type 13 path exists on disk and is never reset to null here.
     */
    public static File storageFile=null;



   @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        // The task runs on the thread pool from the moment the fragment is attached, which is
        // before onCreateView binds the views.
        new FileFetchTask(getActivity(),this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,102);

    } 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_storage, container, false);

        internalLayout = view.findViewById(R.id.rl_internal);
        externalLayout = view.findViewById(R.id.rl_external);
        LinearLayout upFolder= view.findViewById(R.id.ll_storage);


        internalIcon= (ImageView)view.findViewById(R.id.img_l_storage);
        sdIcon = (ImageView)view.findViewById(R.id.img_l_sd);


        internalText= view.findViewById(R.id.txt_internal);
        externalText= view.findViewById(R.id.txt_external);

        internalProgress= view.findViewById(R.id.progress_internal);
        externalProgress= view.findViewById(R.id.progress_external);


        // Adds the file list only when the container is empty, so re-creating this view does not
        // replace a list already shown.
        Fragment old2 = getFragmentManager().findFragmentById(R.id.fragment);
        if (old2 == null) {

            String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
            File root = new File(path);
            Fragment fragment = new FileListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("directory", root.getAbsolutePath());
            fragment.setArguments(bundle);
            FragmentTransaction ft2 = getFragmentManager().beginTransaction();
            ft2.replace(R.id.fragment, fragment);
            ft2.commit();
        }

        internalLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                openStorageAnalysis(getString(R.string.internal_storage));


            }
        });



        externalLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                openStorageAnalysis(getString(R.string.external_storage));

            }
        });


        return view;
    }


    public final void    openStorageAnalysis(String storageType)
    {

        Intent intent = new Intent(getActivity(), StorageAnalysisActivity.class);

        intent.putExtra("storage_analysis", storageType);
        startActivity(intent);

    }



    public final void setInternalProgress(int size)
    {

        internalProgress.setProgress(size);
        // The test is strictly above 85: a value of 90 selects the internal bar and icon, while 85
        // or less leaves their selected state as it was.
        if(size>85)
        {
            setStorageSelected(2);
        }
    }



    public final void setExternalProgress(int size)
    {
        externalProgress.setProgress(size);
        if(size>85)
        {
            setStorageSelected(4);
        }
    }



    // 1/2: internal off/on, 3/4: external off/on
    public final void setStorageSelected(int type)
    {

        // Any code other than 1 to 4 matches no case and changes nothing.
        switch (type)
        {
            case 1: {

                internalProgress.setSelected(false);
                internalIcon.setSelected(false);
                break;
            }

            case 2: {

                internalProgress.setSelected(true);
                internalIcon.setSelected(true);
                break;
            }

            case 3:{
                externalProgress.setSelected(false);
                sdIcon.setSelected(false);
                break;
            }

            case 4:{
                externalProgress.setSelected(true);
                sdIcon.setSelected(true);
                break;
            }

        }
    }



    @Override
    public void publishResult(int type, List<MediaItem> data, String totalCount, List<MediaItem> subAppData)
    {


        System.out.println("StorageFragment.onUpdate "+type+" "+totalCount);

        switch (type)
        {

            // totalCount: "<size text>#<percent>"
            case  12: {


                // For 12 GB#64 the label becomes 12 GB and the bar 64; a string without # throws
                // ArrayIndexOutOfBoundsException at the second split.
                String size=totalCount.split("#")[0];

                int progress_internal= Integer.valueOf(totalCount.split("#")[1]);

                setInternalProgress(progress_internal);


                internalText.setText(size);
                break;
            }

            // totalCount: "<path>@<size text>#<percent>", null when there is no external storage
            case 13: {

                if(null!=totalCount)
                {
                    // The path is the text before @, and it is stored in storageFile only if that
                    // file exists.
                    File file = new File(totalCount.split("@")[0]);

                    if(file.exists())
                    {
                        System.out.println("<<<checking1 StorageFragment.onUpdate");

                        storageFile=file;
                    }

                    // For /mnt/ext@20 GB#90 the label is 20 GB, and the percentage taken after #
                    // in the whole string is 90, which then selects the external bar and icon.
                    String externalTotal = totalCount.split("@")[1].split("#")[0];

                    int progress_external = Integer.valueOf(totalCount.split("#")[1]).intValue();

                    externalText.setText(externalTotal);

                    setExternalProgress(progress_external);

                }else{

                    // A null totalCount means no external storage result, so the external row is
                    // removed from the layout.
                    externalLayout.setVisibility(View.GONE);

                }

                break;
            }


            default:
                break;


        }




    }

}
