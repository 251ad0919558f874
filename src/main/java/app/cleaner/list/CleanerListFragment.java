/*
 * Shows a dashboard of media categories with file counts and sizes, lets the user multi-select
 * categories, and deletes every file gathered for them. rescanFiles resets the counters and lists,
 * then starts one MediaScanTask for each type code from 1 to 14 and passes this fragment as the
 * MediaCallback. onFilesChosen fills the per-category lists, onProgressUpdated adds to the counts
 * and labels, and onPositionChanged hides the matching progress bar. While selectionMode is on,
 * taps add categories to or remove them from selectedTypes; otherwise a tap opens a browsing
 * screen, and a long press starts selection. Deletion runs when a local broadcast arrives: it
 * walks selectedTypes, deletes the collected lists and rescans.
 */
package app.cleaner.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.whatsCleanner.ChatMessageDeleteActivity;
import com.application.whatsCleanner.activity.FileDisplayGrid;
import com.application.whatsCleanner.activity.FileDisplaySingle;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fetch.BaseFragment;
import app.fetch.CountStore;
import app.fetch.MediaScanTask;
import app.fetch.Placeholder;
import app.fetch.ValueHolder;
import app.media.listener.MediaCallback;
import app.media.util.MediaUtils;
import app.ads.AdHelper;

public class CleanerListFragment extends BaseFragment implements MediaCallback, View.OnClickListener, View.OnLongClickListener {
    /**
     * Holds the files that the scans report under codes 7 and 10. The whole list is deleted when
     * code 7 is selected.
     */
    public ArrayList<File> gifFiles;
    //All Selection related member
    public RelativeLayout imageLayout, videoLayout, audioLayout, documentLayout, gifLayout, databaseLayout, wallpaperLayout, profileLayout, voiceLayout,
            topFrameLayout;
    public TextView selectionCountText;
    /**
     * True while the user is picking categories. In this state taps toggle a selection instead of
     * opening a category, and onProgressUpdated skips the per-category labels.
     */
    public boolean selectionMode;
    /**
     * Holds the category codes from 1 to 9 that are currently picked. Removing the last one
     * through a tap ends selection mode.
     */
    public ArrayList<Integer> selectedTypes;
    /**
     * Holds the per-category files collected by onFilesChosen since the last rescanFiles.
     * showSelectedFiles deletes a whole list when its category is selected. clearSelectionViews
     * empties every list before each rescan, so results never pile up across scans.
     */
    public ArrayList<File> imageFiles, voiceFiles, videoFiles, audioFiles, documentFiles, databaseFiles, profileFiles, wallpaperFiles;
    public AdHelper adHelper;
    public LinearLayout adsLayout, adsbanner;

    /**
     * Drops a selection in progress: rescanFiles clears it through clearSelectionViews and starts
     * fresh scans. When no selection is in progress it does nothing, so the counts already shown
     * stay as they are.
     */
    public void resetIfSelecting()
    {
        if(selectionMode)
        {
            rescanFiles();
        }
    }


    /**
     * Sticky event delivered on the main thread in posting order. Sticky events are handed over
     * again each time onStart registers this fragment, so the handler resets the value after
     * acting; otherwise a later registration would rescan a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(ValueHolder event) {
        // Any other value is ignored and left unchanged.
        if (event.getValue() == 8888) {
            rescanFiles();
            event.setValue(0);

        }
    }

    /**
     * Returns the screen to its browsing state. It leaves selection mode, forgets the picked
     * codes, empties every collected file list and paints every category tile back to the normal
     * list background. rescanFiles relies on this to start each scan from empty lists.
     */
    public final void clearSelectionViews()
    {
        exitSelectionMode(); selectedTypes.clear(); imageFiles.clear(); videoFiles.clear(); audioFiles.clear(); voiceFiles.clear(); documentFiles.clear();
        databaseFiles.clear(); gifFiles.clear(); profileFiles.clear(); wallpaperFiles.clear();
        // Resetting each tile's colour undoes the highlight that onClick and onLongClick apply
        // with R.color.Trans.
        imageLayout.setBackgroundColor(getResources().getColor(R.color.background_list)); voiceLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
        videoLayout.setBackgroundColor(getResources().getColor(R.color.background_list)); audioLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
        documentLayout.setBackgroundColor(getResources().getColor(R.color.background_list));databaseLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
        gifLayout.setBackgroundColor(getResources().getColor(R.color.background_list));profileLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
        wallpaperLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
    }

    /**
     * MediaCallback hook that receives a batch of files for one scan code and appends it to that
     * category's list. Several batches for the same category add up: 3 files from code 1 followed
     * by 2 from code 12 leave imageFiles with 5 entries. fileType is not read, and codes outside 1
     * to 14 are dropped.
     */
    @Override
    public void onFilesChosen(ArrayList<File> arr, int type, String fileType) {
        switch (type) {
            case 1:
            case 12:
                imageFiles.addAll(arr);
                break;
            case 2:
            case 11:
                videoFiles.addAll(arr);
                break;
            case 3:
            case 13:
                audioFiles.addAll(arr);
                break;
            case 4:
                voiceFiles.addAll(arr);
                break;
            case 5:
            case 14:
                documentFiles.addAll(arr);
                break;
            case 6:
                databaseFiles.addAll(arr);
                break;
            case 7:
            case 10:
                gifFiles.addAll(arr);
                break;
            case 8:
                profileFiles.addAll(arr);
                break;
            case 9:
                wallpaperFiles.addAll(arr);
                break;
            default:
                break;
        }
    }

    //Use for onClick Single
    public final void openSingleCategory(String name){
        // Opens the single-item display screen with the category name in the "name" extra. onClick
        // uses it for WallPaper, ProfilePic, Database and Voice.
        Intent grdInt =new Intent(getContext(), FileDisplaySingle.class);
        grdInt.putExtra("name", name);
        startActivity(grdInt);
    }
    //Use for onClick Grid
    public final void openGridCategory(String name){
        // Opens the grid display screen with the category name in the "name" extra. onClick uses
        // it for Image, Video, Audio, Doc and Gif.
        Intent grdInt =new Intent(getContext(), FileDisplayGrid.class);
        grdInt.putExtra("name", name);
        startActivity(grdInt);
    }

    /**
     * Shows the top frame and hides the deletefolder bar. This method and enterSelectionMode
     * always toggle the two views in opposite directions.
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        deletefolder.setVisibility(View.GONE);
        topFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only sets the mode and swaps the bars. The caller adds the first code to selectedTypes and
     * updates the count text.
     */
    public final void enterSelectionMode() {
        selectionMode = true;
        deletefolder.setVisibility(View.VISIBLE);
        topFrameLayout.setVisibility(View.GONE);

    }

    /**
     * MediaCallback hook that reports one scan code as finished; it hides that category's progress
     * bar. Codes pair up as in onFilesChosen, so both scans of a category hide the same bar. Codes
     * 3 and 13 both hide videoProgress, which initViews binds to pbAudio, and codes 2 and 11 hide
     * imageLayoutBackground, which is bound to pbVideo. Check initViews before changing a case.
     */
    @Override
    public void onPositionChanged(int index) {
        switch (index) {
            case 1:
                imageProgress.setVisibility(View.GONE);
                break;
            case 2:
                imageLayoutBackground.setVisibility(View.GONE);
                break;
            case 3:
                videoProgress.setVisibility(View.GONE);
                break;
            case 4:
                audioProgress.setVisibility(View.GONE);
                break;
            case 5:
                documentProgress.setVisibility(View.GONE);
                break;
            case 6:
                databaseProgress.setVisibility(View.GONE);
                break;
            case 7:
                gifProgress.setVisibility(View.GONE);
                break;
            case 8:
                profileProgress.setVisibility(View.GONE);
                break;
            case 9:
                wallpaperProgress.setVisibility(View.GONE);
                break;
            case 10:
                gifProgress.setVisibility(View.GONE);
                break;
            case 11:
                imageLayoutBackground.setVisibility(View.GONE);
                break;
            case 12:
                imageProgress.setVisibility(View.GONE);
                break;
            case 13:
                videoProgress.setVisibility(View.GONE);
                break;
            case 14:
                documentProgress.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * deletefile launches ChatMessageDeleteActivity. deletefolder is the bar that is shown only
     * during selection mode.
     */
    public RelativeLayout deletefile, deletefolder;
    /**
     * Progress bars that onPositionChanged hides. Several of these names do not match the layout
     * ids that initViews binds them to.
     */
    public ProgressBar imageProgress, imageLayoutBackground, videoProgress, audioProgress, documentProgress, databaseProgress, gifProgress, profileProgress, wallpaperProgress;
    /**
     * Running file counts per category. rescanFiles resets them and onProgressUpdated raises them.
     */
    public int videoCount = 0, imageCount = 0, audioCount = 0, voiceCount = 0, documentCount = 0, databaseCount = 0, gifCount = 0, profileCount = 0, wallpaperCount = 0;
    /**
     * Running byte totals. Only the categories with a field here keep a running size, while
     * totalSize sums the size every category reports and feeds the header.
     */
    public long imageSize = 0, videoSize = 0, audioSize = 0, documentSize = 0, gifSize = 0, totalSize = 0;
    public TextView imageDetailsText, videoDetailsText, audioDetailsText, voiceDetailsText, documentDetailsText, databaseDetailsText, gifDetailsText, profileDetailsText;
    public TextView totalFilesText, totalSizeText, sizeUnitText, wallpaperDetailsText;
    /**
     * Holds the overall file count across all scans. rescanFiles resets it to 0 and
     * onProgressUpdated raises it.
     */
    public CountStore fileCounter;

    /**
     * Listens for local broadcasts with this action. initViews registers the receiver and
     * onDestroy removes it.
     */
    public final void registerRefreshReceiver() {
        IntentFilter iff = new IntentFilter("custom-event-name");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, iff);
    }

    /**
     * Starts deletion only when the broadcast's "listenerEvent" extra equals the string that
     * onClick passes as "file_type" to the delete screen. Broadcasts without the extra, or with
     * another value, are ignored.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null extra is checked first, because switching on a null String would throw.
            String event = intent.getStringExtra("listenerEvent");
            if (event != null) {
                switch (event) {
                    case "cleaner_whatsapp":
                        showSelectedFiles();
                        break;
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_cleaner_list, container, false);
        // Each new view runs initViews, which binds the widgets, starts a full rescan and
        // registers the refresh receiver.
        initViews(view);
        return view;
    }

    /**
     * Every category tile follows one pattern. In selection mode, a tap on an unpicked tile adds
     * its code and highlights it, and a tap on a picked tile removes the code and restores the
     * background; selection mode ends once nothing is left. Outside selection mode the tap opens
     * the category. For example, with codes [1, 5] picked, tapping the image tile leaves [5], and
     * the text shows 1 followed by the file_selected string.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_Image:
                if (selectionMode) {
                    if (!selectedTypes.contains(1)) {
                        imageLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(1);
                    } else {
                        imageLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        // indexOf is needed because remove with an int argument removes by
                        // position. remove(1) would drop the second element, not the code 1.
                        selectedTypes.remove(selectedTypes.indexOf(1));
                        // Deselecting the last category ends selection mode, so the ad check after
                        // the switch also runs for this same tap.
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    // The count is placed directly before the file_selected string, so that
                    // string's wording must read well after a bare number.
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openGridCategory("Image");
                }
                break;
            case R.id.rl_Video:
                if (selectionMode) {
                    if (!selectedTypes.contains(2)) {
                        videoLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(2);
                    } else {
                        videoLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(2));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openGridCategory("Video");
                }
                break;
            case R.id.rl_Audio:
                if (selectionMode) {
                    if (!selectedTypes.contains(3)) {
                        audioLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(3);
                    } else {
                        audioLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(3));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openGridCategory("Audio");
                }
                break;
            case R.id.rl_Document:
                if (selectionMode) {
                    if (!selectedTypes.contains(5)) {
                        documentLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(5);
                    } else {
                        documentLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(5));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openGridCategory("Doc");
                }
                break;
            case R.id.rl_GIF:
                if (selectionMode) {
                    if (!selectedTypes.contains(7)) {
                        gifLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(7);
                    } else {
                        gifLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(7));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openGridCategory("Gif");
                }
                break;
            case R.id.rl_Wallpaper:
                if (selectionMode) {
                    if (!selectedTypes.contains(9)) {
                        selectedTypes.add(9);
                        wallpaperLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                    } else {
                        selectedTypes.remove(selectedTypes.indexOf(9));
                        wallpaperLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openSingleCategory("WallPaper");
                }
                break;
            case R.id.rl_Profile:
                if (selectionMode) {
                    if (!selectedTypes.contains(8)) {
                        profileLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(8);
                    } else {
                        profileLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(8));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openSingleCategory("ProfilePic");
                }
                break;
            case R.id.rl_DataBase:
                if (selectionMode) {
                    if (!selectedTypes.contains(6)) {
                        databaseLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(6);
                    } else {
                        databaseLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(6));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openSingleCategory("Database");
                }
                break;
            case R.id.rl_Voice:
                if (selectionMode) {
                    if (!selectedTypes.contains(4)) {
                        voiceLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                        selectedTypes.add(4);
                    } else {
                        voiceLayout.setBackgroundColor(getResources().getColor(R.color.background_list));
                        selectedTypes.remove(selectedTypes.indexOf(4));
                        if (selectedTypes.size() <= 0)
                            exitSelectionMode();
                    }
                    selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                } else {
                    openSingleCategory("Voice");
                }
                break;

            // Opens the delete screen, tagged with the string the refresh receiver checks for. The
            // files are removed in showSelectedFiles when that receiver fires.
            case R.id.deleteFile:
                Intent deleteIntent = new Intent(getContext(), ChatMessageDeleteActivity.class);
                deleteIntent.putExtra("file_type", "cleaner_whatsapp");
                startActivity(deleteIntent);
                break;
            default:
                break;
        }
        // Runs after every tap that leaves the fragment out of selection mode. This includes taps
        // that open a category and a deselect that emptied the selection.
        if(!selectionMode) {
            AdHelper.getInstance().showFullAds(getActivity(), false);
        }
    }

    /**
     * A long press on a category tile enters selection mode and picks that category. The method
     * returns true to consume the event, so the tile's click listener does not also fire. A view
     * with no case here is only consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.rl_Image:
                enterSelectionMode();
                selectedTypes.add(1);
                imageLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Video:
                enterSelectionMode();
                selectedTypes.add(2);
                videoLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Audio:
                enterSelectionMode();
                selectedTypes.add(3);
                audioLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Voice:
                enterSelectionMode();
                selectedTypes.add(4);
                voiceLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Document:
                enterSelectionMode();
                selectedTypes.add(5);
                documentLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_GIF:
                enterSelectionMode();
                selectedTypes.add(7);
                gifLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_DataBase:
                enterSelectionMode();
                selectedTypes.add(6);
                databaseLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Profile:
                enterSelectionMode();
                selectedTypes.add(8);
                profileLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;

            case R.id.rl_Wallpaper:
                enterSelectionMode();
                selectedTypes.add(9);
                wallpaperLayout.setBackgroundColor(getResources().getColor(R.color.Trans));
                selectionCountText.setText(selectedTypes.size() + getResources().getString(R.string.file_selected));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here makes EventBus deliver the latest sticky ValueHolder right away if one
        // was posted while the fragment was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering comes before the sticky Placeholder is removed, so this fragment gets no
        // events while it is stopped.
        EventBus.getDefault().unregister(this);
        Placeholder stickyEvent = EventBus.getDefault().getStickyEvent(Placeholder.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }


    //Delete the files of every selected category, then rescan

    public final void showSelectedFiles() {
        // finishHost runs before any file is deleted, and reloadHost runs after the whole loop.
        finishHost();

        int type;
        // Walks the codes in the order they were picked. Each code deletes the whole list its
        // category gathered in the last scan, or shows that category's no-files message when the
        // list is empty; other codes are ignored. For example, with [1, 4] picked, 6 image files
        // and no voice files, the 6 images are deleted and then the no-voice message appears.
        for (Integer fileType : selectedTypes) {
            type = fileType;
            switch (type) {
                case 1:
                    if (imageFiles.size() > 0)
                        MediaUtils.deleteAll(imageFiles);
                    else
                        showError(getResources().getString(R.string.no_img_file_found));
                    break;
                case 2:
                    if (videoFiles.size() > 0)
                        MediaUtils.deleteAll(videoFiles);
                    else
                        showError(getResources().getString(R.string.no_video_file_found));
                    break;
                case 3:
                    if (audioFiles.size() > 0)
                        MediaUtils.deleteAll(audioFiles);
                    else
                        showError(getResources().getString(R.string.no_audio_file_found));

                    break;
                case 5:
                    if (documentFiles.size() > 0)
                        MediaUtils.deleteAll(documentFiles);
                    else
                        showError(getResources().getString(R.string.no_doc_file_found));
                    break;
                case 7:
                    if (gifFiles.size() > 0)
                        MediaUtils.deleteAll(gifFiles);
                    else
                        showError(getResources().getString(R.string.no_gif_file_found));
                    break;
                case 6:
                    if (databaseFiles.size() > 0)
                        MediaUtils.deleteAll(databaseFiles);
                    else
                        showError(getResources().getString(R.string.no_db_file_found));
                    break;
                case 8:
                    if (profileFiles.size() > 0)
                        MediaUtils.deleteAll(profileFiles);
                    else
                        showError(getResources().getString(R.string.no_profile_file_found));
                    break;
                case 9:
                    if (wallpaperFiles.size() > 0)
                        MediaUtils.deleteAll(wallpaperFiles);
                    else
                        showError(getResources().getString(R.string.no_wallpaper_file_found));
                    break;
                case 4:
                    if (voiceFiles.size() > 0)
                        MediaUtils.deleteAll(voiceFiles);
                    else
                        showError(getResources().getString(R.string.no_voice_file_found));
                    break;
                default:
                    break;
            }
        }
        reloadHost();
        // rescanFiles comes last. It empties the lists and the selection and scans again, so the
        // tiles show the state after deletion.
        rescanFiles();
    }

    /**
     * Restarts counting from nothing: it zeroes the shared counter and the per-category totals,
     * clears the selection and the file lists, then starts 14 scans. The reset must come before
     * the scans because onProgressUpdated and onFilesChosen only ever add to these values. Without
     * it, new results would be stacked on top of the old ones.
     */
    public final void rescanFiles() {
        fileCounter.setTotalCount(0);
        clearSelectionViews();
        imageCount = videoCount = audioCount = voiceCount = documentCount = databaseCount = gifCount = wallpaperCount = profileCount = 0;
        imageSize = videoSize = audioSize = documentSize = gifSize = totalSize = 0;
        // Starts one MediaScanTask per type code from 1 to 14, each given this fragment as its
        // callback. Codes 10, 11, 12, 13 and 14 report into the same categories as 7, 2, 1, 3 and
        // 5.
        new MediaScanTask(this).runParallel(1); new MediaScanTask(this).runParallel(2);
        new MediaScanTask(this).runParallel(3); new MediaScanTask(this).runParallel(4);
        new MediaScanTask(this).runParallel(5); new MediaScanTask(this).runParallel(6);
        new MediaScanTask(this).runParallel(7);  new MediaScanTask(this).runParallel(8);
        new MediaScanTask(this).runParallel(9);  new MediaScanTask(this).runParallel(10);
        new MediaScanTask(this).runParallel(11); new MediaScanTask(this).runParallel(12);
        new MediaScanTask(this).runParallel(13); new MediaScanTask(this).runParallel(14);
    }
    /**
     * MediaCallback hook for a scan's counts: Progress is the scan code, and fileCount and
     * FileSize are the amounts in this call. The overall count always grows, but per-category
     * counts, sizes, labels and the size header change only while selection mode is off. Example:
     * code 1 reports 3 files of 2000 bytes, then code 12 reports 2 files of 1000 bytes. imageCount
     * becomes 5, imageSize becomes 3000, and the tile shows 5 files with 3000 bytes formatted.
     */
    @Override
    public void onProgressUpdated(int Progress, int fileCount, long FileSize) {
        fileCounter.setTotalCount(fileCounter.getTotalCount() + fileCount);
        totalFilesText.setText(getResources().getString(R.string.total_files_count) + fileCounter.getTotalCount());
        if (!selectionMode) {
            switch (Progress) {
                case 1:
                case 12:
                    imageSize += FileSize;
                    imageCount += fileCount;
                    totalSize += FileSize;
                    if (imageCount > 0)
                        imageDetailsText.setText(imageCount + " files | " + MediaUtils.formatSize(imageSize));
                    else
                        imageDetailsText.setText(getResources().getString(R.string.no_file));

                    break;
                // Voice, database, profile and wallpaper have no size field. Their label shows the
                // size passed in this call, while their count keeps adding up.
                case 4:
                    voiceCount += fileCount;
                    totalSize += FileSize;
                    if (voiceCount > 0)
                        voiceDetailsText.setText(voiceCount + " files | " + MediaUtils.formatSize(FileSize));
                    else
                        voiceDetailsText.setText(getResources().getString(R.string.no_file));
                    break;
                case 2:
                case 11:
                    videoSize += FileSize;
                    videoCount += fileCount;
                    totalSize += FileSize;
                    if (videoCount > 0)
                        videoDetailsText.setText(videoCount + " files | " + MediaUtils.formatSize(videoSize));
                    else
                        videoDetailsText.setText(getResources().getString(R.string.no_file));

                    break;
                case 3:
                case 13:
                    audioSize += FileSize;
                    audioCount += fileCount;
                    totalSize += FileSize;
                    if (audioCount > 0)
                        audioDetailsText.setText(audioCount + " files | " + MediaUtils.formatSize(audioSize));
                    else
                        audioDetailsText.setText(getResources().getString(R.string.no_file));

                    break;
                case 5:
                case 14:
                    documentSize += FileSize;
                    documentCount += fileCount;
                    totalSize += FileSize;
                    if (documentCount > 0)
                        documentDetailsText.setText(documentCount + " files | " + MediaUtils.formatSize(documentSize));
                    else
                        documentDetailsText.setText(getResources().getString(R.string.no_file));

                    break;
                case 6:
                    databaseCount += fileCount;
                    totalSize += FileSize;
                    if (databaseCount > 0)
                        databaseDetailsText.setText(databaseCount + " files | " + MediaUtils.formatSize(FileSize));
                    else
                        databaseDetailsText.setText(getResources().getString(R.string.no_file));
                    break;
                case 7:
                case 10:
                    gifSize += FileSize;
                    gifCount += fileCount;
                    totalSize += FileSize;
                    if (gifCount > 0)
                        gifDetailsText.setText(gifCount + " files | " + MediaUtils.formatSize(gifSize));
                    else
                        gifDetailsText.setText(getResources().getString(R.string.no_file));
                    break;
                case 8:
                    profileCount += fileCount;
                    totalSize += FileSize;
                    if (profileCount > 0)
                        profileDetailsText.setText(profileCount + " files | " + MediaUtils.formatSize(FileSize));
                    else
                        profileDetailsText.setText(getResources().getString(R.string.no_file));
                    break;
                case 9:
                    wallpaperCount += fileCount;
                    totalSize += FileSize;
                    if (wallpaperCount > 0)
                        wallpaperDetailsText.setText(wallpaperCount + " files | " + MediaUtils.formatSize(FileSize));
                    else
                        wallpaperDetailsText.setText(getResources().getString(R.string.no_file));
                    break;
            }
            // Splits the formatted total at spaces, taking the first part as the number and the
            // second as the unit. When the number is "0" the number text keeps its previous value,
            // but the unit is always rewritten.
            String[] mediaSizeArr = MediaUtils.formatSize(totalSize).split(" ");
            if (!mediaSizeArr[0].equals("0"))
                totalSizeText.setText(mediaSizeArr[0]);
            sizeUnitText.setText(" " + mediaSizeArr[1]);
        }
    }

    /**
     * Binding order matters here. The file lists, every tile and bar, and fileCounter must exist
     * before rescanFiles runs, because it clears the lists, resets every tile colour, toggles the
     * selection bars and writes the counter.
     */
    public final void initViews(View view) {
        //init
        adHelper = AdHelper.getInstance();
        // Each view gets fresh lists, so nothing gathered for an earlier view survives.
        selectedTypes = new ArrayList<>(); imageFiles = new ArrayList<>(); videoFiles = new ArrayList<>(); audioFiles = new ArrayList<>();
        documentFiles = new ArrayList<>(); databaseFiles = new ArrayList<>(); gifFiles = new ArrayList<>(); profileFiles = new ArrayList<>();
        wallpaperFiles = new ArrayList<>(); voiceFiles = new ArrayList<>();

        imageDetailsText = view.findViewById(R.id.tv_ImageDetails);
        videoDetailsText = view.findViewById(R.id.tv_VideoDetails);
        audioDetailsText = view.findViewById(R.id.tv_AudioDetails);
        voiceDetailsText = view.findViewById(R.id.tv_VoiceDetails);
        documentDetailsText = view.findViewById(R.id.tv_DocumentDetails);
        databaseDetailsText = view.findViewById(R.id.tv_DataBaseDetails);
        gifDetailsText = view.findViewById(R.id.tv_GIFDetails);
        profileDetailsText = view.findViewById(R.id.tv_ProfileDetails);
        wallpaperDetailsText = view.findViewById(R.id.tv_WallpaperDetails);
        totalFilesText = view.findViewById(R.id.totalFiles);
        totalSizeText = view.findViewById(R.id.totalMB);
        sizeUnitText = view.findViewById(R.id.filetextMB);
        imageLayout = view.findViewById(R.id.rl_Image);
        videoLayout = view.findViewById(R.id.rl_Video);
        audioLayout = view.findViewById(R.id.rl_Audio);
        voiceLayout = view.findViewById(R.id.rl_Voice);
        documentLayout = view.findViewById(R.id.rl_Document);
        databaseLayout = view.findViewById(R.id.rl_DataBase);
        gifLayout = view.findViewById(R.id.rl_GIF);
        profileLayout = view.findViewById(R.id.rl_Profile);
        wallpaperLayout = view.findViewById(R.id.rl_Wallpaper);
        adsLayout = view.findViewById(R.id.adsLayout);

        selectionCountText = view.findViewById(R.id.selectionCount);
        topFrameLayout = view.findViewById(R.id.topFrame);
        // Stays hidden until a long press enters selection mode.
        deletefolder = view.findViewById(R.id.deleteFolder);
        deletefolder.setVisibility(View.GONE);
        deletefolder.setOnLongClickListener(this);
        deletefile = view.findViewById(R.id.deleteFile);
        deletefile.setOnClickListener(this);

        imageLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        documentLayout.setOnClickListener(this);
        databaseLayout.setOnClickListener(this);
        gifLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);

        imageLayout.setOnLongClickListener(this);
        videoLayout.setOnLongClickListener(this);
        audioLayout.setOnLongClickListener(this);
        voiceLayout.setOnLongClickListener(this);
        documentLayout.setOnLongClickListener(this);
        databaseLayout.setOnLongClickListener(this);
        gifLayout.setOnLongClickListener(this);
        profileLayout.setOnLongClickListener(this);
        wallpaperLayout.setOnLongClickListener(this);

        // Several bars are stored under names that differ from their ids. onPositionChanged goes
        // by these field names, not by the ids.
        imageProgress = view.findViewById(R.id.pbImage);
        imageLayoutBackground = view.findViewById(R.id.pbVideo);
        videoProgress = view.findViewById(R.id.pbAudio);
        audioProgress = view.findViewById(R.id.pbVoice);
        documentProgress = view.findViewById(R.id.pbDocument);
        databaseProgress = view.findViewById(R.id.pbDatabase);
        gifProgress = view.findViewById(R.id.pbGIF);
        profileProgress = view.findViewById(R.id.pbProfile);
        wallpaperProgress = view.findViewById(R.id.pbWallpaper);
        // Must be created before rescanFiles, which sets its total to 0 straight away.
        fileCounter = new CountStore(getContext());

        // The first scan starts as soon as the widgets are bound, before the ad views are added.
        rescanFiles();
        registerRefreshReceiver();
        adsbanner = view.findViewById(R.id.adsbanner);
        adsbanner.addView(adHelper.getBannerView(getActivity()));

        attachView(adsLayout);

        LinearLayout dashboardAds = view.findViewById(R.id.dashboardAds);
        dashboardAds.addView(AdHelper.getInstance().getNativeAdView(getActivity()));
    }

    /**
     * Releases the ad helper and unregisters the local receiver that initViews registered, before
     * the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        adHelper.destroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
