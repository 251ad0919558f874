/*
 * Keeps a multi-file selection and runs a support action mode over it, with copy, cut, share,
 * delete, rename, extract, shortcut and info actions. selectedFiles holds the picked files and
 * allFiles the full list they are measured against. toggleSelection and selectFiles start the mode
 * on first use, and updateActionMode refreshes its title and menu. Copy and cut hand the files to
 * ClipboardHelper and open FolderActivity, and onActivityResult routes the result to onFilesCopied
 * or onFilesMoved by request code. finishActionMode stores keepSelection before ending the mode,
 * because onDestroyActionMode reads it to decide whether to clear the selection.
 */
package app.cleaner.list;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;

import com.app.filemanager.R;
import com.application.filemanager.folders.FolderActivity;
import com.application.utils.FileUtils;

import app.ui.BaseActivity;
import app.thumbs.CallbackResult;
import app.thumbs.ResultCallback;
import app.thumbs.ShortcutHelper;
import app.mediabrowser.MediaItem;
import app.mediabrowser.SelectionState;
import app.media.chooser.FileRecord;
import app.media.chooser.StoredFile;
import app.ui.files.search.ClipboardHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseFileActivity extends BaseActivity implements ActionMode.Callback {

	/**
	 * Null whenever no action mode is active; set when a selection starts and reset in
	 * onDestroyActionMode.
	 */
	public ActionMode actionMode;
	/**
	 * When non-null, updateActionMode pushes a share intent for the current selection into it;
	 * reset to null when the mode ends.
	 */
	public ShareActionProvider shareTarget;
	/**
	 * Read by onDestroyActionMode; written by finishActionMode and reset to false each time a mode
	 * is created.
	 */
	public boolean keepSelection = false;
	/**
	 * A set, so selecting the same file twice counts once; isAllSelected compares its size with
	 * allFiles.
	 */
	public final HashSet<File> selectedFiles = new HashSet<>();
	/**
	 * Replaced wholesale by the reload and set methods below; select-all copies every entry into
	 * the selection.
	 */
	public List<File> allFiles = new ArrayList<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Both menus go into one action bar; onPrepareActionMode hides the single-file entries
		// when more than one file is selected.
		getMenuInflater().inflate(R.menu.action_file, menu);
		getMenuInflater().inflate(R.menu.action_file_single, menu);
		// A fresh mode clears the selection on exit unless finishActionMode is later called with
		// true.
		keepSelection = false;

		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		int size = selectedFiles.size();
		if (size == 1) {
			File file = (File) selectedFiles.toArray()[0];
			// Takes the text after the last dot, e.g. "/sdcard/a.zip" gives "zip"; with no dot,
			// lastIndexOf returns -1 and the whole path is kept. The check is case-sensitive, so
			// "A.ZIP" yields "ZIP" and the extract item stays hidden.
			String extension =file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf('.')+1);
			menu.findItem(R.id.menu_extractzip).setVisible(extension!=null && (extension.equals("zip")||extension.equals("rar")));
			menu.findItem(R.id.action_rename).setVisible(true);
			menu.findItem(R.id.menu_add_homescreen_icon).setTitle(R.string.add_to_homescreen);
		}
		else {
			menu.findItem(R.id.menu_extractzip).setVisible(false);
			menu.findItem(R.id.action_rename).setVisible(false);
			menu.findItem(R.id.menu_add_homescreen_icon).setTitle(R.string.add_to_homescreen_multiple);
		}

		// Share is shown only when at least one file is selected and none of them is a directory.
		boolean hasSelection = size > 0;
		if (hasSelection) {
			// sharing is only offered when no folder is selected
			boolean sharable = true;
			for (File file : selectedFiles) {
				if (!file.isDirectory()) continue;
				sharable = false;
				break;
			}
			hasSelection = sharable;
		}
		menu.findItem(R.id.action_share).setVisible(hasSelection);
		return true;
	}

	@Override
	public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

		Intent shareIntent= null;
		switch (item.getItemId()) {

			default:
				break;
			// copy to
			case R.id.action_copy: {
				// The clipboard receives the selection before the mode ends, because ending with
				// keepSelection false clears selectedFiles.
				ClipboardHelper.getInstance(this).setFiles(selectedFiles, ClipboardHelper.ClipOperation.Copy);
				finishActionMode(false);

				Intent intent = new Intent(BaseFileActivity.this, FolderActivity.class);
				intent.putExtra("directory", Environment.getExternalStorageDirectory().getAbsolutePath());
				// Request code 2 is mapped to onFilesCopied in onActivityResult; the cut action
				// uses 1 for onFilesMoved.
				startActivityForResult(intent, 2);
				Toast.makeText(BaseFileActivity.this, "Open MenuOptions and paste", Toast.LENGTH_SHORT).show();
				return true;
			}
			case R.id.menu_add_homescreen_icon: {
				for (File file : selectedFiles) {
					ShortcutHelper.createShortcut(this, file);
				}
				Toast.makeText(this, R.string.shortcut_created, Toast.LENGTH_SHORT).show();
				actionMode.finish();
				return true;
			}
			case R.id.menu_extractzip: {
				try {
					// The extract item is visible only for a single selection, so the first array
					// element is that file.
					File file = (File) selectedFiles.toArray()[0];
					System.out.println("<<<checking FileUtils.unzip "+ file.getAbsolutePath());
					String temp = file.getName();
					int pos = temp.lastIndexOf(".");
					// The folder is named after the archive without its last extension, next to
					// it: "/sdcard/x.zip" extracts into "/sdcard/x". With pos > 0 required, a name
					// whose only dot is its first character stays whole.
					if (pos > 0)
						temp = temp.substring(0, pos);


					File dir = new File(file.getParentFile(), temp);
					System.out.println("<<<checking FileUtils.unzip "+ dir.getAbsolutePath());
					FileUtils.unzip(this, file, dir);
					onFileExtracted(dir);
				} catch (IOException e) {
					System.out.println("<<<checking FileUtils.unzip AppActionBar.onAc" +
							"tionItemClicked() "+e.toString());
					Toast.makeText(this, "File open failed.", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				return false;
			}
			// cut to
			case R.id.action_cut: {

				ClipboardHelper.getInstance(this).setFiles(selectedFiles, ClipboardHelper.ClipOperation.Cut);
				Intent intent = new Intent(BaseFileActivity.this, FolderActivity.class);

				intent.putExtra("directory", Environment.getExternalStorageDirectory().getAbsolutePath());

				startActivityForResult(intent, 1);
				Toast.makeText(BaseFileActivity.this, R.string.objects_cut_to_clipboard, Toast.LENGTH_SHORT).show();
				finishActionMode(false);
				return true;
			}

			// select all
			case R.id.action_selectAll: {

				// Acts as a toggle: if every file is selected it clears and ends the mode,
				// otherwise it adds all of allFiles and tells the subclass.
				if (isAllSelected()) {
					clearSelection();
					finishActionMode(false);
					item.setTitle(getString(R.string.select_all));
				}
				else {
					selectFiles(allFiles);
					setSelectAllState(true);
					item.setTitle(getString(R.string.unselect_all));

				}
				return true;
			}
			// share
			case R.id.action_share: {
				System.out.println("010101.....");

				// Create share intent from selected files
				if (!selectedFiles.isEmpty()) {

					// One file is sent with ACTION_SEND and its own MIME type. Several go through
					// ACTION_SEND_MULTIPLE with a shared MIME type, and directories are skipped.
					// Both build content Uris through the FileProvider authority packageName +
					// ".provider".
					if (selectedFiles.size() == 1) {
						File file = (File) selectedFiles.toArray()[0];

						FileUtils.getMimeType(file);
						shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType(FileUtils.getMimeType(file));
						shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file));

					} else {
						ArrayList<Uri> uris = new ArrayList<>(selectedFiles.size());
						for (File file : selectedFiles) {
							if (file.isDirectory()) continue;
							uris.add(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file));
						}
						shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
						shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
						shareIntent.setType(FileUtils.getCommonMimeType(selectedFiles));
					}
				}

				// the chooser reports the picked target through this broadcast
				Intent chooserCallbackIntent = new Intent("SHARE_ACTION");
				chooserCallbackIntent.putExtra("test", "test");
				// Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each
				// share; FLAG_IMMUTABLE is required for PendingIntents on recent Android releases.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, chooserCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				// The createChooser overload taking an IntentSender exists from API 22; on older
				// releases no callback broadcast is sent, so shareReceiver never fires.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
					startActivity(Intent.createChooser(shareIntent, getString(R.string.share), pendingIntent.getIntentSender()));
				} else {
					startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
				}

				// The receiver-export flag argument exists from API 33; RECEIVER_NOT_EXPORTED
				// limits the receiver to broadcasts from this app.
				if (Build.VERSION.SDK_INT >= 33) {
					registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"), Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(shareReceiver, new IntentFilter("SHARE_ACTION"));
				}
				return true;
			}

			// delete files
			case R.id.action_delete: {
				System.out.println("AppActionBar.onActionItemClicked() delete");
				// The count shown is the selection size when the dialog opens; nothing is deleted
				// unless the positive button is pressed.
				new AlertDialog.Builder(this)
						.setMessage(getString(R.string.delete_d_items_, selectedFiles.size()))
						.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								FileUtils.deleteFiles(BaseFileActivity.this, selectedFiles, new FileUtils.OperationListener() {
									@Override
									public void onResult(int itemsProcessed) {
										System.out.println("<<<checking AppActionBar.onActiononClick() "+selectedFiles.size());
										// onFilesDeleted gets selectedFiles before
										// finishActionMode below clears it, so this order must be
										// kept.
										onFilesDeleted(selectedFiles);

										Toast.makeText(BaseFileActivity.this, "Deleted", Toast.LENGTH_SHORT).show();
										refreshList();
										finishActionMode(false);
									}
								});
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.show();
				return true;
			}
			// rename file
			case R.id.action_rename: {
				// Rename is visible only for a single selection, so this is the one selected file.
				final File file = (File) selectedFiles.toArray()[0];
				showRenameDialog(file.isDirectory() ? R.string.rename_folder : R.string.rename_file, R.string.rename,
						new ResultCallback<CharSequence>() {
							@Override
							public void onResult(CallbackResult<CharSequence> result) {
								try {
									String filename = result.get().toString();
									File renamedFile = new File(file.getParentFile(), filename);
									if (FileUtils.renameFile(BaseFileActivity.this, file, renamedFile)) {
										finishActionMode(false);
										refreshList();

										Toast.makeText(BaseFileActivity.this, R.string.file_renamed, Toast.LENGTH_SHORT).show();
										// The index is where the old file sits in allFiles at this
										// point, or -1 if it is not found there.
										onFileRenamed(allFiles.indexOf(file), filename);
									} else {
										Toast.makeText(BaseFileActivity.this, getString(R.string.file_could_not_be_renamed_to_s, filename), Toast.LENGTH_SHORT).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(BaseFileActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						}, file.getName(), file.getName());
				return true;
			}

			// file info
			case R.id.action_info: {
				if (selectedFiles.isEmpty()) {
					return true;
				}
				showFileInfo(selectedFiles);
				return true;
			}

		}
		// Ids not handled above report the click as not consumed.
		return false;
	}



	/**
	 * Does nothing here; subclasses override it to reload their list after delete or rename.
	 */
	public void refreshList() {

	}
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		this.actionMode = null;
		shareTarget = null;
		// onSelectionCleared runs even when the selection is kept, so subclasses are notified on
		// every exit.
		if (!keepSelection) {
			clearSelectionOnExit();
		}
		onSelectionCleared();


	}


	/**
	 * Compares counts only, so it is also true when both collections are empty.
	 */
	public final boolean isAllSelected() {
		return selectedFiles.size()==allFiles.size();
	}

	public abstract void setSelectAllState(boolean state);

	public abstract void onFilesCopied(Set<File> copiedFiles);

	public abstract void onFileExtracted(File newfile);

	public abstract void onFilesMoved(Set<File> movedFiles);

	public abstract void onFileRenamed(int index, String name);

	public abstract void onFilesDeleted(HashSet<File> deletedFiles);

	/**
	 * Does not end the action mode; it only refreshes its title and menu.
	 */
	public void clearSelection() {
		selectedFiles.clear();
		updateActionMode();
	}

	public void selectFiles(Collection<File> files) {
		// Null or empty input returns before any action mode is started.
		if (files == null || files.isEmpty()) return;
		if (actionMode == null) {
			// Starting the mode calls onCreateActionMode on this activity.
			actionMode = startSupportActionMode(this);
		}
		selectedFiles.addAll(files);
		updateActionMode();
	}


	// ends the action mode once a share target was picked
	public BroadcastReceiver shareReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finishActionMode(false);
			// Unregistering here lets the next share register the same receiver again.
			context.unregisterReceiver(this);
		}

	};

	/**
	 * Subclasses can override this to change what leaving the action mode does to the selection.
	 */
	public void clearSelectionOnExit() {
		clearSelection();
	}

	public abstract void onSelectionCleared();


	/**
	 * Collects the selected items of SelectionState, then its pending items, checking each list
	 * for null; a path in both lists is added twice.
	 */
	public void reloadFileList() {
		allFiles.clear();
		if( SelectionState.getInstance().getSelectedItems() != null) {
			for (MediaItem item : SelectionState.getInstance().getSelectedItems())
				allFiles.add(new File(item.getFilePath()));
		}
		if( SelectionState.getInstance().getPendingItems() != null) {
			for (MediaItem item : SelectionState.getInstance().getPendingItems())
				allFiles.add(new File(item.getFilePath()));
		}
	}

	/**
	 * Unlike reloadFileList, this does not check for a null list.
	 */
	public void loadFilesFromStore() {
		allFiles.clear();
		for (MediaItem item : SelectionState.getInstance().getSelectedItems())
			allFiles.add(new File(item.getFilePath()));
	}
	public void setFilesFromPaths(List<StoredFile> files) {
		allFiles.clear();
		for (StoredFile item : files)
			allFiles.add(new File(item.path));
	}
	/**
	 * Stores each entry's parent folder, so two records in one folder give two equal entries.
	 */
	public void setFilesFromEntries(List<FileRecord> files) {
		allFiles.clear();
		for (FileRecord entry : files)
			allFiles.add(new File(entry.path).getParentFile());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("<<<checking AppActionBar.onActivityResult() " + requestCode);
		// On any OK result the clipboard is cleared afterwards, whatever the request code.
		if(resultCode==RESULT_OK){
			if (requestCode == 1)
				onFilesMoved(ClipboardHelper.getInstance(this).getFiles());
			else if (requestCode == 2)
				onFilesCopied(ClipboardHelper.getInstance(this).getFiles());
			ClipboardHelper.getInstance(this).clear();
		}
	}

	public void finishActionMode(boolean keepSelection) {
		// The flag is stored before finish() because onDestroyActionMode reads it; with no active
		// mode it is only stored.
		this.keepSelection = keepSelection;
		if (this.actionMode != null) {
			actionMode.finish();
		}
	}


	/**
	 * Starts the mode on the first toggle and ends it once the last file is deselected.
	 */
	public void toggleSelection(File file, boolean selected) {
		if (actionMode == null) {
			actionMode = startSupportActionMode(this);
		}
		if (selected) {
			selectedFiles.add(file);
		} else {
			selectedFiles.remove(file);
		}

		updateActionMode();
		if (selectedFiles.isEmpty()) {
			finishActionMode(false);
		}
	}

	public void setupToolbar(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar!=null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.back_arrow);
		}
		// A null title leaves the current title unchanged.
		setTitleText(title);
	}

	public void setTitleText(String title) {
		if (title != null) {
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle( title);
			}
		}
	}

	public void onSubtitleChanged(String title) {
		return;
	}
	/**
	 * Shows a one-field text dialog and passes the typed text to the callback only when the
	 * positive button is pressed; cancel does nothing.
	 */
	public void showRenameDialog(int title, int positiveButton, ResultCallback<CharSequence> callback, CharSequence hint, CharSequence preFillText) {
		final View view = getLayoutInflater().inflate(R.layout.dialog_edittext, (ViewGroup) getWindow().getDecorView(), false);
		final EditText editText = view.findViewById(android.R.id.edit);
		editText.setHint(hint);
		editText.setText(preFillText);
		if (!TextUtils.isEmpty(preFillText)) {
			int index = preFillText.toString().indexOf('.');
			// Preselects the name up to the first dot, e.g. "photo.jpg" selects "photo"; with
			// index 0 or -1 no selection is set.
			if (index > 0) {
				editText.setSelection(0, index);
			}
		}
		final Dialog dialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setView(view)
				.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onResult(new CallbackResult<CharSequence>(editText.getText()));
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
		dialog.show();
		// Applied after show() so the keyboard opens along with the dialog.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	public void showFileInfo(Collection<File> files) {
		StringBuilder message = new StringBuilder();
		// One file uses its name as the title and adds path and last-modified lines; several use a
		// count title and a list of names.
		String title = files.size() == 1 ? ((File)files.toArray()[0]).getName() : getString(R.string._d_objects, files.size());
		if (files.size() > 1) {
			message.append(FileUtils.getNames(files)).append("\n\n");
		}
		// The size string resource is parsed as HTML, so its markup becomes styling.
		message.append(Html.fromHtml(getString(R.string.size_s, FileUtils.getTotalSize(files)))).append("\n\n");
		if (files.size() == 1) {
			message.append(getString(R.string.path_s, ((File)files.toArray()[0]).getAbsolutePath())).append("\n\n");
			message.append(getString(R.string.lastmodified_s, FileUtils.getLastModified(((File)files.toArray()[0]).getAbsolutePath()))).append("\n\n");
		}
		message.append(getString(R.string.mime_type_s, FileUtils.getCommonMimeType(files)));
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public void updateActionMode() {

		if (actionMode != null) {
			// invalidate() reruns onPrepareActionMode, so visibility of extract, rename and share
			// follows the current selection.
			actionMode.invalidate();

			// Set selected items count
			int size = selectedFiles.size();
			actionMode.setTitle(getString(R.string._d_objects, size));

			// Set share intent

			if(shareTarget != null) {
				Intent shareIntent = null;
				// An empty selection sets a null share intent; otherwise file Uris are used,
				// skipping directories when several files are selected.
				if (selectedFiles.isEmpty()) {
					shareIntent = null;
				} else if (selectedFiles.size() == 1) {
					File file = (File) selectedFiles.toArray()[0];
					shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType(FileUtils.getMimeType(file));
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				} else {
					ArrayList<Uri> uris = new ArrayList<>(selectedFiles.size());
					for (File file : selectedFiles) {
						if (file.isDirectory()) continue;
						uris.add(Uri.fromFile(file));
					}
					shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					shareIntent.setType(FileUtils.getCommonMimeType(selectedFiles));
				}
				shareTarget.setShareIntent(shareIntent);
			}
		}
	}
}
