/*
 * Lists the files under one folder tree, groups them into dated sections in a grid, and lets the
 * user filter, open and act on a selection of them. Loading runs in an AsyncTask: collectFiles
 * walks the tree and keeps files whose extension is in allowedExtensions, DateComparator orders
 * them newest first, buildFileItems turns them into typed MediaItem entries, and displayFiles
 * inserts day headers before handing the list to the adapter. A long press opens a support action
 * mode. The adapter reports selection changes back, and updateSelection mirrors them into
 * selectedFiles, which the action handlers read. The folder path and any already-loaded list come
 * from the host FolderDetailsActivity in onCreateView.
 */
package app.cleaner.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.filemanager.R;
import com.application.FolderDetailsActivity;
import com.application.filemanager.folders.FolderActivity;
import com.application.utils.FileUtils;
import com.application.whatsCleanner.activity.ImagePriview;
import com.application.whatsCleanner.activity.VideoActivityWhats;

import app.mediabrowser.MediaItem;
import app.media.util.MediaUtils;
import app.recent.FolderFilesAdapter;
import app.ui.files.search.ClipboardHelper;
import app.thumbs.CallbackResult;
import app.thumbs.ResultCallback;
import app.thumbs.ShortcutHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class FolderFilesFragment extends Fragment implements ActionMode.Callback, FolderFilesAdapter.SelectionListener{

    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Folder whose tree is loaded. It is copied from the host activity's folderPath in
     * onCreateView, and reloadFolder needs it set first.
     */
    public String currentPath;
    /**
     * Lower-case extensions, each with its leading dot, that collectFiles accepts. getExtensions
     * builds it from the category arrays in onAttach.
     */
    public List<String> allowedExtensions;

    public FolderFilesAdapter adapter;
    /**
     * Non-null while a load is running. loadFolder ignores calls until onPostExecute or
     * onCancelled sets it back to null, so at most one load runs at a time.
     */
    public AsyncTask loadTask = null;
    /**
     * Day key for the sections in displayFiles. Two items share a section when their modification
     * times format to the same dd/MM/yy string.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");


    /**
     * Each array is one category. buildFileItems matches a lower-cased extension against these
     * arrays to choose a type code, and getExtensions joins them all into the accepted set.
     * Entries must be lower case and include the dot to match.
     */
    public String[] imageExtensions =new String[]{".jpg", ".png"};
    public String[] audioExtensions =new String[]{".mp3", ".wav"};
    public  String[] videoExtensions =new String[]{".mp4", ".mkv"};
    public String[] gifExtensions =new String[]{".gif"};

    public String[] pdfExtensions =new String[]{".pdf"};
    public String[] docExtensions =new String[]{".doc", ".docx", ".ppt", ".pptx", ".xls"};
    public String[] textExtensions =new String[]{".txt", ".csv", ".xml"};
    public String[] archiveExtensions =new String[]{".zip", ".rar"};
    public String[] apkExtensions =new String[]{ ".apk"};




    /**
     * Files behind the current selection. updateSelection rebuilds this set from the adapter's
     * selected items, and the action-mode handlers read it.
     */
    public final HashSet<File> selectedFiles = new HashSet<>();
    public ActionMode actionMode;
    /**
     * Full, unfiltered list from the last load or from the host activity. onFilterSelected filters
     * from it, and allSelected compares its size with the selection.
     */
    public List<MediaItem> files;



    /**
     * Section headers are MediaItem entries that carry only a title. They sit in the same flat
     * list as the file entries.
     */
    public final MediaItem createHeader(String title) {
        MediaItem header = new MediaItem();
        header.setTitle(title);
        return header;

    }
    /**
     * Recursively gathers the matching files under folder, depth first, with a subfolder's
     * contents added where that subfolder appears in the listing. Returns an empty list for a null
     * or missing folder, or when listFiles returns null, as it does for an unreadable directory.
     */
    public final ArrayList<File> collectFiles(File folder) {
        ArrayList<File> result = new ArrayList<>();
        if (folder != null && folder.exists()) {
            // FileUtils.fileFilter screens the entries before the directory and extension checks
            // below.
            File[] files = folder.listFiles(FileUtils.fileFilter);
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        result.addAll(collectFiles(file));
                    } else {
                        String path = file.getAbsolutePath();
                        // Paths of four characters or fewer are skipped. The extension is taken
                        // from the last dot anywhere in the path and compared in lower case
                        // with allowedExtensions, which is filled in onAttach. This therefore
                        // relies on the fragment having been attached.
                        if (path.length() > 4) {
                            int dot = path.lastIndexOf('.');
                            String ext = dot >= 0 ? path.substring(dot).toLowerCase(Locale.ROOT) : "";
                            if (allowedExtensions.contains(ext)) {
                                result.add(file);
                            }
                        }
                    }
                }
            }
            System.out.println("Utility.getListFiles " + folder.getAbsolutePath() + " " + result.size());
        }
        return result;
    }

    /**
     * Registered when sharing starts and fired by the SHARE_ACTION pending intent given to the
     * chooser. On receipt it ends the selection mode and unregisters itself, so each share
     * registers it again.
     */
    public BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            actionMode.finish();
            context.unregisterReceiver(this);
        }
    };

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The selection actions work on selectedFiles. Any item returns true, so the click counts
        // as handled by the action mode.
        switch (item.getItemId()) {
            case R.id.menu_add_homescreen_icon:
                // Creates one launcher shortcut per selected file, then ends the selection mode.
                for (File file : selectedFiles) {
                    ShortcutHelper.createShortcut(getContext(), file);
                }
                Toast.makeText(getContext(), R.string.shortcut_created, Toast.LENGTH_SHORT).show();
                actionMode.finish();
                break;

            // Deletion first asks for confirmation and shows the selected count. Nothing is
            // deleted if the user cancels.
            case R.id.action_delete:
                { new AlertDialog.Builder(getActivity()).
                        setMessage(getString(R.string.delete_d_items_, selectedFiles.size())).
                        setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileUtils.deleteFiles(getActivity(), selectedFiles, new FileUtils.OperationListener() {
                                    @Override
                                    public void onResult(int result) {
                                        Toast.makeText(getActivity(), getString(R.string._d_files_deleted, result), Toast.LENGTH_SHORT).show();
                                        // refreshFolder passes selectedFiles to the adapter so it
                                        // can drop those rows. It therefore runs before the action
                                        // mode is closed and the adapter selection is cleared.
                                        refreshFolder();
                                        closeActionMode(false);
                                    }
                                });
                            }
                        }).
                        setNegativeButton(android.R.string.cancel, null).show();
                }
                break;
            case R.id.action_info:
                if (selectedFiles.isEmpty()) {
                    break;
                }
                showFileInfo(selectedFiles);
                break;
            case R.id.action_rename:
                // Rename uses the first element of the set. onPrepareActionMode shows this item
                // only when exactly one file is selected, so that element is the whole selection.
                final File f = (File)selectedFiles.toArray()[0];
                showRenameDialog(
                        f.isDirectory() ? R.string.rename_folder : R.string.rename_file,
                        R.string.rename,
                        new ResultCallback<CharSequence>() {
                            @Override
                            public void onResult(CallbackResult<CharSequence> result) {
                                try {
                                    String newName = result.get().toString();
                                    // The new name is resolved in the same parent folder, so the
                                    // file is renamed where it is.
                                    File newFile = new File(f.getParentFile(), newName);
                                    boolean b = FileUtils.renameFile(getActivity(), f, newFile);
                                    if (b) {
                                        closeActionMode(false);
                                        // The adapter receives the old absolute path and the new
                                        // file, so the list updates without a reload.
                                        adapter.updateRenamedFile(f.getAbsolutePath(),newFile);
                                        Toast.makeText(getActivity(), R.string.file_renamed, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), getActivity().getString(R.string.file_could_not_be_renamed_to_s, newName), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception exx) {
                                    // Any failure, including one raised while reading the entered
                                    // text, is shown as a toast with the exception message.
                                    exx.printStackTrace();
                                    Toast.makeText(getActivity(), exx.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        f.getName(), f.getName());
                break;

            case R.id.action_share:
                // RECEIVER_NOT_EXPORTED, available from API 33, keeps the receiver from getting
                // broadcasts sent by other apps. The SHARE_ACTION broadcast comes from this app's
                // own pending intent.
                if (Build.VERSION.SDK_INT >= 33) {
                    getActivity().registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getActivity().registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"));
                }
                setShareIntent( FileUtils.getCommonMimeType(selectedFiles));
                break;

            case R.id.action_selectAll:
                // Flips between selecting all and clearing all, based on allSelected. It relabels
                // the item to offer the opposite action next, then syncs selectedFiles from the
                // adapter.
                if (allSelected()) {
                    adapter.setAllSelected(false);
                    item.setTitle(getResources().getString(R.string.select_all));
                } else {
                    adapter.setAllSelected(true);
                    item.setTitle(getResources().getString(R.string.unselect_all));
                }

                updateSelection();

                break;

            case R.id.action_copy:

                // Copy stores the selection in the shared ClipboardHelper and opens FolderActivity
                // at the external storage root so the user can paste there. Request code 2 tells
                // onActivityResult which operation returned.
                ClipboardHelper.getInstance(getActivity()).setFiles(selectedFiles, ClipboardHelper.ClipOperation.Copy);
                closeActionMode(false);
                Intent intent = new Intent(getActivity(), FolderActivity.class);
                intent.putExtra("directory", Environment.getExternalStorageDirectory().getAbsolutePath());
                startActivityForResult(intent,2);

                Toast.makeText(this.getContext(), "Open MenuOptions and paste", Toast.LENGTH_SHORT).show();

                break;

            case R.id.action_cut:

                // Works like copy, but the files are marked Cut and the activity is started with
                // request code 1. Here the action mode closes after the activity starts.
                ClipboardHelper.getInstance(getActivity()).setFiles(selectedFiles, ClipboardHelper.ClipOperation.Cut);
                Intent intent1 = new Intent(getActivity(), FolderActivity.class);
                intent1.putExtra("directory", Environment.getExternalStorageDirectory().getAbsolutePath());
                startActivityForResult(intent1,1);

                Toast.makeText(this.getContext(), "Open MenuOptions and paste", Toast.LENGTH_SHORT).show();
                closeActionMode(false);

                break;
        }
        return true;
    }

    /**
     * Compares the selection count with files, the full loaded list, not with the filtered list on
     * screen.
     */
    public final boolean allSelected() {
        return selectedFiles.size() == files.size();
    }


    /**
     * Builds one MediaItem per file, in input order, holding path, name, size and modification
     * time. It also sets a type code chosen from the extension: 1 image, 2 video, 3 audio, 4 apk,
     * 5 pdf, 6 text, 9 archive, 11 document, 16 gif. onFilterSelected, onItemClick and
     * displayFiles rely on the same codes.
     */
    public final List<MediaItem> buildFileItems(List<File> files) {
        List<MediaItem> fileItems = new ArrayList<>();
        for (File file : files) {
            MediaItem fileItem = new MediaItem();
            fileItem.setFilePath(file.getAbsolutePath());
            fileItem.setTitle(file.getName());
            fileItem.setSize(file.length());
            fileItem.setDateModified(file.lastModified());
            String path = file.getAbsolutePath();
            if (path.length() > 4) {
                int dot = path.lastIndexOf('.');
                // The extension is everything from the last dot in the full path, dot included.
                // "/sd/a.JPG" gives ".jpg", since it is taken in lower case. "/sd/x.y/readme"
                // gives ".y/readme".
                String ext = dot >= 0 ? path.substring(dot).toLowerCase(Locale.ROOT) : "";

            // The categories are checked in this order, and the first match sets the type.
            if (Arrays.asList(imageExtensions).contains(ext)){
                fileItem.setType(1);
            } else if(Arrays.asList(audioExtensions).contains(ext)){
                fileItem.setType(3);
            }
            else if (Arrays.asList(videoExtensions).contains(ext)){
                fileItem.setType(2);
            }
            else if (Arrays.asList(pdfExtensions).contains(ext)){
                fileItem.setType(5);
            }
            else if (Arrays.asList(textExtensions).contains(ext)){
                fileItem.setType(6);
            }
            else if (Arrays.asList(archiveExtensions).contains(ext)){
                fileItem.setType(9);
            }
            else if (Arrays.asList(docExtensions).contains(ext)){
                fileItem.setType(11);
            }
            else if (Arrays.asList(gifExtensions).contains(ext)){
                fileItem.setType(16);
            }
            else if (Arrays.asList(apkExtensions).contains(ext)){
                // For an APK, the package manager parses the archive itself. When parsing
                // succeeds, the application info is pointed at the file path and stored on the
                // item. A null result leaves the item with type 4 and no app info.
                fileItem.setType(4);
                if (getContext() != null) {
                    PackageInfo p = getContext().getPackageManager().getPackageArchiveInfo(fileItem.getFilePath(), 0);

                    if (p != null) {
                        final ApplicationInfo applicationInfo = p.applicationInfo;
                        applicationInfo.sourceDir = fileItem.getFilePath();
                        applicationInfo.publicSourceDir = fileItem.getFilePath();
                        fileItem.setAppInfo(applicationInfo);
                    }
                }
            }
            }
            else{
                // Paths of four characters or fewer get type 14 without any extension check.
                fileItem.setType(14);
            }

            fileItems.add(fileItem);
        }
        return fileItems;
    }

    // Newest files first
    public class DateComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Example: file1 modified at 1000 and file2 at 2000 gives k = 1000 > 0, so 1 is
            // returned and file1 sorts after the newer file2. The sign of the long difference is
            // mapped to -1, 0 or 1 rather than narrowed to int.
            long k = file2.lastModified() - file1.lastModified();
            if (k > 0) {
                return 1;
            } else if (k == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }



    /**
     * Loads folder in the background and shows the result. A call made while a load is pending
     * returns at once and is not queued. The collected list replaces files only when it is
     * non-empty.
     */
    public void loadFolder(File folder) {
        if (loadTask != null) {
            return;
        }
        loadTask = new AsyncTask<File, Void, List<MediaItem>>() {

            ProgressDialog progressDialog = null;

            @Override
            protected List<MediaItem> doInBackground(File... params) {

                // Collecting, sorting and building the items all run on the pool thread. An empty
                // result skips sorting and returns an empty list.
                ArrayList<File> arrayList = collectFiles(params[0]);
                if (arrayList.size() > 0) {
                    Collections.sort(arrayList, new DateComparator());
                    return buildFileItems(arrayList);
                }
                return new ArrayList<>();
            }

            @Override
            protected void onCancelled(List<MediaItem> digitalFiles) {
                // Clearing the guard on cancel as well lets a later loadFolder start a new task.
                loadTask = null;
            }

            @Override
            protected void onPostExecute(List<MediaItem> digitalFiles) {
                // The guard is cleared before any UI work, so the next loadFolder call is
                // accepted.
                loadTask = null;

                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                        progressDialog = null;
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }

                // An empty result hides the grid and shows the empty view, and leaves files and
                // the adapter contents as they were.
                if (digitalFiles.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    files = digitalFiles;
                    displayFiles(files);//replace in adpeter

                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Created and shown on the main thread before the background work starts.
                // onPostExecute dismisses it, and any error during dismissal is printed and
                // ignored.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getActivity().getString(R.string.loading_wait));
                progressDialog.show();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, folder);

    }

    /**
     * Reloads currentPath. It does nothing while an earlier load is still running.
     */
    public final void reloadFolder() {
        loadFolder(new File(currentPath));
    }

    /**
     * Maps the chosen menu item to a type code, with 0 meaning all, and redisplays files filtered
     * to that code. An id outside the category list gives -1 and leaves the display unchanged,
     * although the item is still marked checked.
     */
    public final void onFilterSelected (MenuItem item) {
        int category = -1;
        int id = item.getItemId();
        item.setChecked(true);

        if (id == R.id.category_all) {
            category = 0;
        } else if (id == R.id.category_images) {
            category = 1;
        } else if (id == R.id.category_videos) {
            category = 2;
        } else if (id == R.id.category_audio) {
            category = 3;
        } else if (id == R.id.category_docs) {
            category = 11;
        } else if (id == R.id.category_pdf) {
            category = 5;
        } else if (id == R.id.category_archived) {
            category = 9;
        } else if (id == R.id.category_txt) {
            category = 6;
        } else if (id == R.id.category_gif) {
            category = 16;
        } else if (id == R.id.category_apk) {
            category = 4;
        }
        // The stream filter needs API 24, so no filtering happens on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (files != null) {
                System.out.println("<<<FolderFilesFragmentN.onFilteringClicked " + category);
                // The unfiltered list goes back through displayFiles so the headers are rebuilt.
                // Filtering never changes files itself.
                if (category == 0) {
                    displayFiles(files);
                } else if (category != -1) {
                    final int finalCategory = category;
                    // Example: choosing images gives code 1, so only items built with type 1
                    // remain, and gifs (16) and videos (2) drop out. files holds no header
                    // entries, so displayFiles adds fresh headers.
                    List<MediaItem> offices = files.stream().filter(new Predicate<MediaItem>() {
                        @Override
                        public boolean test(MediaItem digitalFile) {
                            return digitalFile.getType() == finalCategory;
                        }
                    }).collect(Collectors.toList());
                    displayFiles(offices);
                }
            }
            System.out.println("<<<FolderFilesFragmentN.onFilteringClicked");
        }

        }

    /** Copy (2) and cut (1) come back from FolderActivity once the files are pasted. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            // After a paste the clipboard is emptied and the folder is reloaded so the copied or
            // moved files appear. Any other result code leaves the clipboard as it is.
            ClipboardHelper.getInstance(getActivity()).clear();
            if (currentPath != null) {
                reloadFolder();
            }
        }
    }

    /**
     * Removes the entries in selectedFiles from the adapter without rescanning the folder, then
     * sets shouldSetResult on the host activity, which is cast to FolderDetailsActivity.
     */
    public void refreshFolder() {
        System.out.println("<<<FolderFilesFragmentN.refreshFolder " + selectedFiles);
        adapter.removeDeletedMedia(selectedFiles);

        if(getActivity()!=null){

            ((FolderDetailsActivity)(getActivity())).shouldSetResult = true;

        }
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE intent with one stream Uri per selected file and opens the
     * system chooser. The second setType call replaces the first, so type decides the MIME type.
     */
    public final void setShareIntent(String type) {
        System.out.println("FolderFragment.setShareIntent() ");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("application");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Files to Share");
        shareIntent.setType(type);

        if (Build.VERSION.SDK_INT >= 24) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : selectedFiles) {
                // Each file is made readable by all users before its Uri is handed out.
                file.setReadable(true, false);
                // From API 24, file Uris can no longer be passed to other apps. Content Uris from
                // this app's FileProvider, whose authority is the package name plus ".provider",
                // are used instead, together with a read grant.
                Uri uri = FileProvider.getUriForFile(this.getContext(), this.getContext().getPackageName() + ".provider", file);
                uris.add(uri);
            }
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : selectedFiles) {
                file.setReadable(true, false);
                Uri uri = Uri.fromFile(file);
                uris.add(uri);
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }

        Intent intent = new Intent("SHARE_ACTION");
        intent.putExtra("test", "test");
        // This broadcast PendingIntent is the chooser callback: the system sends it when the user
        // picks a target, and shareReceiver then ends the action mode. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses the same pending intent on every share.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // createChooser with an IntentSender exists from API 22. Older versions show the
            // chooser without the callback.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share), pendingIntent.getIntentSender()));
        } else {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        }
    }


    /**
     * Sets up a four-column vertical staggered grid with a spacing divider. It also creates the
     * adapter with this fragment as its listener. It runs in onCreateView before anything is
     * displayed, because displayFiles and the selection code use adapter.
     */
    public final void setupRecyclerView() {

        recyclerView.setHasFixedSize(false);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycler_space_divider));
        recyclerView.addItemDecoration(divider);
        StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new FolderFilesAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows a dialog with an edit text and passes the entered text to callback only when the
     * positive button is pressed. Cancel calls nothing.
     */
    public void showRenameDialog(int title, int positiveButton, final ResultCallback<CharSequence> callback, CharSequence hint, final CharSequence defText) {
        final LayoutInflater li = getActivity().getLayoutInflater();
        ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        View v = li.inflate(R.layout.dialog_edittext, viewGroup, false);
        final EditText editText = v.findViewById(android.R.id.edit);
        editText.setHint(hint);
        editText.setText(defText);

        // Preselects the part before the first dot, so typing replaces the name but keeps the
        // extension: "photo.jpg" selects "photo". A name with a leading dot, such as ".nomedia",
        // gives i = 0, and nothing is selected.
        if (!TextUtils.isEmpty(defText)) {
            int i = defText.toString().indexOf('.');
            if (i > 0) {
                editText.setSelection(0, i);
            }
        }

        final Dialog dialog = new AlertDialog.Builder(getActivity()).
                setTitle(title).
                setView(v).
                setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(new CallbackResult<>(editText.getText()));
                    }
                }).
                setNegativeButton(android.R.string.cancel, null).
                create();
        dialog.show();
        // Asks for the soft keyboard to open with the dialog, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Shows one dialog for the given files. The title is the file name for a single file, or an
     * object count otherwise. Names are listed only when there are several files, followed by the
     * total size and common MIME type from FileUtils.
     */
    public void showFileInfo(Collection<File> files) {
        StringBuilder sb = new StringBuilder();
        String objectTitle;
        if (files.size() == 1) {
            File file = (File) files.toArray()[0];
            objectTitle = file.getName();
        } else {
            objectTitle = getString(R.string._d_objects, files.size());
        }
        if (files.size() > 1) {
            sb.append(FileUtils.getNames(files)).append("\n\n");
        }
        sb.append(getString(R.string.size_s, FileUtils.getTotalSize(files))).append('\n');
        sb.append(getString(R.string.mime_type_s, FileUtils.getCommonMimeType(files)));

        new AlertDialog.Builder(getActivity()).
                setTitle(objectTitle).
                setMessage(sb).
                setPositiveButton(android.R.string.ok, null).
                show();
    }

    // Groups the files into per-day sections, media files and other files under separate headers
    public final void displayFiles(List<MediaItem> digitalFiles) {
        System.out.println("<<<FolderFilesFragmentN.sortFiles1 " + digitalFiles.size());
        List<MediaItem> adFiles = new ArrayList<>();
        List<MediaItem> sectionFiles = new ArrayList<>();
        String prevSection = "";
        // today is formatted the same way as the section keys, so the current day's section can be
        // relabelled "Today".
        String today = dateFormat.format(Calendar.getInstance().getTimeInMillis());
        for (int i = 0; i < digitalFiles.size(); i++) {
            MediaItem digitalFile = digitalFiles.get(i);
            String currentSection = dateFormat.format(digitalFile.getDateModified());
            System.out.println("<<<FolderFilesFragmentN.sortFiles2 label " + currentSection  + " " + i  + " " + digitalFiles.size());

            // An empty prevSection marks the first item, so nothing is flushed before it. A
            // section is flushed when the day key changes, which relies on the input being ordered
            // by date as loadFolder produces it. Items from the same day that are not adjacent
            // would each get their own header.
            if (prevSection.length() > 0) {
                if (prevSection.equals(currentSection)) {

                } else {
                    // Only the label changes here. The key comparison above has already used the
                    // date string.
                    if (prevSection.equals(today)) {
                        prevSection = "Today";
                    }
                    List<MediaItem> imageFiles = new ArrayList<>();
                    List<MediaItem>otherFiles = new ArrayList<>();
                    for (MediaItem mf : sectionFiles) {
                        // Types 1, 2 and 16 (image, video, gif) go to the media group, and every
                        // other type goes to the second group. Each non-empty group gets its own
                        // header with the same day label. Example: a day with two images and a pdf
                        // gives header, image, image, header, pdf.
                        if (mf.getType() == 1 || mf.getType() == 2 || mf.getType() == 16) {
                            imageFiles.add(mf);
                        } else {
                            otherFiles.add(mf);
                        }
                    }
                    if (imageFiles.size() > 0) {
                        adFiles.add(createHeader(prevSection));
                        adFiles.addAll(imageFiles);
                    }
                    if (otherFiles.size() > 0) {
                        adFiles.add(createHeader(prevSection));
                        adFiles.addAll(otherFiles);
                    }
                    sectionFiles = new ArrayList<>();
                    System.out.println("<<<FolderFilesFragmentN.sortFiles2 dump section " + prevSection + " grid " + imageFiles.size() + " list " + otherFiles.size());
                }
            }
            System.out.println("<<<FolderFilesFragmentN.sortFiles2 added " + digitalFile.getTitle());
            sectionFiles.add(digitalFile);
            prevSection = currentSection;


        }
        // The last day is flushed here under one header, with its items in list order and without
        // the media and other split used above.
        if (sectionFiles.size() > 0) {
            if (prevSection.equals(today)) {
                prevSection = "Today";
            }
            adFiles.add(createHeader(prevSection));
            adFiles.addAll(sectionFiles);
        }

        // The adapter receives headers and files together in one flat list.
        adapter.setItems(adFiles);
        System.out.println("<<<FolderFilesFragmentN.sortFiles3 " + adapter.getItemCount());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here so the list already exists when onCreateView starts a load, since collectFiles
        // reads it.
        allowedExtensions = getExtensions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes onCreateOptionsMenu run, which adds the filter menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folder_files, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Finds the views and sets up the grid. It then either reuses the list the host activity
        // already holds or starts a background load of the activity's folderPath.
        View v = inflater.inflate(R.layout.fragment_folder_files, container, false);
        recyclerView = v.findViewById(R.id.sectioned_recycler_view);
        emptyView = v.findViewById(R.id.tv_no_files);
        setupRecyclerView();
        if (getActivity() != null) {
            // The host must be a FolderDetailsActivity, or this cast fails.
            FolderDetailsActivity activity = (FolderDetailsActivity) getActivity();
            currentPath = activity.folderPath;
            if (activity.folderFiles == null) {
                reloadFolder();
            } else {
                files = activity.folderFiles;
                displayFiles(activity.folderFiles);
            }

        }

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is treated as a possible filter choice, and the base result is
        // returned.
        onFilterSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelectionChanged(MediaItem item) {
        System.out.println("FolderFilesFragment.onItemSelect");
        // Each change re-reads the whole adapter selection instead of applying only the item that
        // changed.
        updateSelection();
    }

    @Override
    public void onItemClick(MediaItem item) {
        System.out.println("FolderFilesFragmentN.onItemClick ");
        // Videos and gifs (2, 16) open in the video viewer along with their modification time.
        // Images (1) open in the image preview. Every other type opens through
        // MediaUtils.openFile.
        switch (item.getType()) {
            case 2:
            case 16:
                startActivity(new Intent(getContext(), VideoActivityWhats.class)
                        .putExtra("boolean_videogallery",true)
                        .putExtra("timedate",item.getDateModified())
                        .putExtra("video",item.getFilePath()));
                break;
            case 1:

                Intent intent =new Intent(getContext(), ImagePriview.class );
                intent.putExtra("fileuri",item.getFilePath());
                startActivity(intent);
                break;
            default:
                MediaUtils.openFile(item.getFilePath(), getContext());
                break;
        }
    }

    @Override
    public void onItemLongClick(MediaItem item) {
        System.out.println("FolderFilesFragment.onItemLongClick " + item.getTitle());
        FolderDetailsActivity activity = (FolderDetailsActivity) getActivity();
        // A long press starts the selection mode only when none is active.
        if (activity != null && actionMode == null) {
            actionMode = activity.startSupportActionMode(this);
        }
    }

    /**
     * Acts only while the action mode is active. It rebuilds selectedFiles from the adapter and
     * refreshes the menu through invalidate, which calls onPrepareActionMode. It then retitles the
     * mode with the count and closes it once nothing is selected.
     */
    public void updateSelection() {
        if (actionMode != null) {
            selectedFiles.clear();
            for (MediaItem mi: adapter.getSelectedItems()) {
                selectedFiles.add(new File(mi.getFilePath()));
            }
            // invalidate runs after selectedFiles is rebuilt, because onPrepareActionMode reads it
            // to show or hide rename and extract.
            actionMode.invalidate();
            int selection = selectedFiles.size();
            actionMode.setTitle(getString(R.string._d_objects, selection));
            if (selectedFiles.isEmpty()) {
                closeActionMode(false);
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (mode != null) {
            mode.finish();
        }
        // Clearing actionMode lets the next long press start a new mode. It also makes
        // updateSelection do nothing until then.
        actionMode = null;
        adapter.clearSelection();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        System.out.println("FolderFilesFragment.onCreateActionMode");
        Activity activity = getActivity();
        if (activity != null) {
            // Both menus are inflated into the same menu. onPrepareActionMode later adjusts the
            // entries that apply to a single file.
            activity.getMenuInflater().inflate(R.menu.action_file, menu);
            activity.getMenuInflater().inflate(R.menu.action_file_single, menu);

        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Runs each time the mode is invalidated. It sets the select-all label and adjusts the
        // single-file entries for the current count.
        System.out.println("FolderFilesFragment.onPrepareActionMode " + selectedFiles.size() + " " + adapter.getSelectedItems().size() + " " + files.size());
        if (allSelected()) {
            menu.findItem(R.id.action_selectAll).setTitle(getResources().getString(R.string.unselect_all));
        } else {
            menu.findItem(R.id.action_selectAll).setTitle(getResources().getString(R.string.select_all));
        }
        if(selectedFiles.size()==1){
            File f=(File)selectedFiles.toArray()[0];
            String s = f.getAbsolutePath();
            // Takes the text after the last dot of the path, so "/sd/a.zip" gives "zip". Without a
            // dot, lastIndexOf returns -1 and the whole path is taken.
            String type=s.substring(s.lastIndexOf('.')+1);

            // Extract is shown only for a single file ending in exactly "zip" or "rar", and the
            // comparison is case-sensitive.
            menu.findItem(R.id.menu_extractzip).setVisible(type!=null&&(type.equals("zip") || type.equals("rar")));
            menu.findItem(R.id.action_rename).setVisible(true);
            menu.findItem(R.id.menu_add_homescreen_icon).setTitle(R.string.add_to_homescreen);

        }
        else{
            menu.findItem(R.id.menu_extractzip).setVisible(false);
            menu.findItem(R.id.action_rename).setVisible(false);
            menu.findItem(R.id.menu_add_homescreen_icon).setTitle(R.string.add_to_homescreen_multiple);
        }
        return true;
    }

    /**
     * Finishing the mode leads to onDestroyActionMode, which clears the adapter selection.
     */
    public void closeActionMode(boolean forced) {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Returns a new list holding every entry of the nine category arrays. Its only use is the
     * contains check in collectFiles, so the order does not matter.
     */
    public final List<String> getExtensions() {
        List<String> extensions = new ArrayList<>();
        extensions.addAll(Arrays.asList(imageExtensions));
        extensions.addAll(Arrays.asList(audioExtensions));
        extensions.addAll(Arrays.asList(videoExtensions));
        extensions.addAll(Arrays.asList(gifExtensions));
        extensions.addAll(Arrays.asList(pdfExtensions));
        extensions.addAll(Arrays.asList(textExtensions));
        extensions.addAll(Arrays.asList(archiveExtensions));
        extensions.addAll(Arrays.asList(docExtensions));
        extensions.addAll(Arrays.asList(apkExtensions));


        return extensions;
    }
}
