/*
 * Lists the backup XML files in a storage directory that belong to one export type, for display in
 * an Android list. reload scans the directory with BackupFileFilter, sorts the files by the
 * timestamp in their names, keeps only those whose ExportType matches the adapter's type, and
 * reports the count to the context, which must implement ItemCountListener. The selected array
 * holds one flag per listed file at the same index, and addFile, removeFile and reload each keep
 * it the same length as backups. getView reads each file's opening characters to show its item
 * count and date.
 */
package app.backup;

import android.app.AlarmManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.filemanager.R;

import app.backup.type.ExportType;
import app.backup.ui.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

public class BackupAdapter extends BaseAdapter {
	private BackupPrefs prefs;
	private Context context;
	private String label;
	private int iconResId;
	private int type;
	/**
	 * Static, so every adapter instance shares it, and each constructor resets it from the current
	 * storage-location preference.
	 */
	public static File backupDir;
	private Vector<File> backups;
	private ItemCountListener listener;
	/**
	 * Selection flags that run parallel to backups, index for index. reload replaces the array
	 * with an all-false one, which drops any previous selection.
	 */
	public boolean selected[];
	public boolean selectionMode = false;


	/**
	 * Casts the context to ItemCountListener, so a context that does not implement it throws
	 * ClassCastException. iconResId is mapped through AppUtils to get both the label text and the
	 * icon shown in each row.
	 */
	public BackupAdapter(Context context, int type, int iconResId) {
		 backupDir = new File(BackupPrefs.getInstance(context).getStorageLocation());
		this.type = type;
		listener = (ItemCountListener) context;
		this.context = context;
		this.label = context.getResources().getString(AppUtils.getLabelRes(iconResId));
		this.prefs = BackupPrefs.getInstance(context);
		this.iconResId = AppUtils.getIconRes(iconResId);
		reload(false);
		
	}
	
	private void reload(boolean notifyDataSetChanged) {
		if (backups == null) {
			backups = new Vector<File>();
		} else {
			backups.clear();
		}
		
		File[] backupFiles = backupDir.listFiles(new BackupFileFilter());
		
		if (backupFiles != null && backupFiles.length > 0) {
			// Sorts in ascending timestamp order. A name whose timestamp cannot be parsed counts
			// as 0 and sorts first.
			Arrays.sort(backupFiles, new Comparator<File>() {
				public int compare(File a, File b) {
					return getTimestamp(a) > getTimestamp(b) ? 1 : -1;
				}
			});
			for (File backupFile : backupFiles) {
				// Passes false, so there is one notifyDataSetChanged at most, at the end of
				// reload. Files of other types are skipped inside addFile.
				addFile(backupFile, false);
			}
			// Reports only the files that matched this adapter's type, not every file the filter
			// accepted.
			listener.onCountChanged(backups.size());
		} else {
			listener.onCountChanged(0);
		}
		
		if (notifyDataSetChanged) {
			this.notifyDataSetChanged();
		}
		
		 // Runs after the list is rebuilt, so the flags match the new size.
		 selected= new boolean[backups.size()];


	}

	/**
	 * Reads the digits between the last '_' and the first ".xml" in the full path:
	 * "x_export_12345.xml" gives 12345. Any failure returns 0, such as a null file, a missing
	 * ".xml" or non-numeric text.
	 */
	private static long parseTimestamp(File file) {
		long result = 0;
		
		try {
			String s = file.toString();
			String timestamp = s.substring(s.lastIndexOf('_')+1, s.indexOf(".xml"));
			result = Long.parseLong(timestamp);
		} catch (Exception e) {
		}
		
		return result;
	}

	public static long getTimestamp(final File file) {
		return parseTimestamp(file);
	}

	public void addFile(File file, boolean notifyDataSetChanged) {
		long timestamp = parseTimestamp(file);
		TimeZone tz = TimeZone.getDefault();
		timestamp += tz.getOffset(timestamp);
		Date midnight = new Date(timestamp - timestamp % AlarmManager.INTERVAL_DAY);

		// Adds the file only when its path maps to this adapter's type. The selection array grows
		// by one false entry so that it stays aligned.
		if (type == ExportType.typeOf(file.toString())) {

			backups.add(file);
			if (selected != null) {
				selected = Arrays.copyOf(selected, backups.size());
			}
		}



		if (notifyDataSetChanged) {


			// With notify on, a non-numeric cycle-count preference throws NumberFormatException
			// before the list is notified.
			int cycleLimit = Integer.parseInt(prefs.getCycleCount());
			notifyDataSetChanged();

		}
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;

	}

	/**
	 * Relies on selected being non-null, which holds once the constructor's reload has run.
	 */
	public void selectAll(boolean yes) {
		Arrays.fill(selected, yes);
		notifyDataSetChanged();
	}

	public File getItem(int position) {
		
		return backups.get(position);
	}

	/**
	 * A null file does nothing. parseTimestamp returns 0 for it rather than throwing, and the null
	 * check skips the removal.
	 */
	public void removeFile(File file, boolean notifyDataSetChanged) {
		long timestamp = parseTimestamp(file);
		TimeZone tz = TimeZone.getDefault();
		timestamp += tz.getOffset(timestamp);
		Date midnight = new Date(timestamp - timestamp % AlarmManager.INTERVAL_DAY);


		if (file != null) {

			int index = backups.indexOf(file);
			backups.remove(file);
			if (index >= 0 && selected != null && index < selected.length) {
				// Drops the removed file's flag and shifts the later flags down by one. For
				// example, [a, b, c] with index 1 removed becomes [a, c]: the first copy takes a,
				// and the second copies c into slot 1.
				boolean[] rest = new boolean[backups.size()];
				System.arraycopy(selected, 0, rest, 0, Math.min(index, rest.length));
				System.arraycopy(selected, index + 1, rest, index, Math.max(0, Math.min(rest.length - index, selected.length - index - 1)));
				selected = rest;
			}
			
			if (notifyDataSetChanged) {
				this.notifyDataSetChanged();
			}

			
		}
	}

    public int getCount() {
    	return backups.size();
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int n) {
    	return 0;
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        TextView totalText;
        TextView timeText;
        TextView pathText;
        ImageButton selectButton;
        ImageView thumbnail;
        public int itemCount;
        
    }
    
    /**
     * Reads only the first 100 characters of the backup file and looks for count="..." and
     * date="..." attributes. An attribute must start after position 0 to be found. If date is
     * absent, the timestamp in the file name is used. Any exception leaves count at -1 and the
     * date at the file's lastModified time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view;
        ViewHolder holder;
        
    	if (convertView == null) {
        	holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.appbackup_row, parent, false);
            holder.totalText = view.findViewById(R.id.txt_total);
            holder.timeText = view.findViewById(R.id.txt_time);
            holder.pathText = view.findViewById(R.id.txt_path);
            holder.selectButton = view.findViewById(R.id.selectionimage);
            holder.thumbnail = view.findViewById(R.id.backup_image);
          
            view.setTag(holder);
    	} else {
        	holder = (ViewHolder)convertView.getTag();
            view = convertView;
    	}	
 	
    	int count = -1;
    	File file = getItem(position);
    	long date = file.lastModified();

        String path = file.toString();
    	try {
    		InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
    		char[] read = new char[100];
    		isr.read(read);
    		isr.close();
    		String file_content = new String(read);

    		// For content like <root count="12" the text between the quotes, "12", becomes the
    		// count, which is shown in colour next to the label.
    		int iicount = file_content.indexOf("count=\"");
    		if (iicount > 0) {
    			iicount += "count=\"".length();
    			int endIndex = file_content.indexOf('\"', iicount+1);
    			count = Integer.parseInt(file_content.substring(iicount, endIndex));
    	
    			holder.pathText.setText(path);
    			String str=label+" (<font color='#0380D3'>"+count+"</font>) ";
    			holder.totalText .setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);   
                  		
    				}

    		int idate = file_content.indexOf("date=\"");
    		if (idate > 0) {
    			idate += "date=\"".length();
    			int endIndex = file_content.indexOf('\"', idate+1);
    			date = Long.parseLong(file_content.substring(idate, endIndex));
    		} else {
    			date = Long.parseLong(path.substring(path.lastIndexOf('_')+1, path.lastIndexOf(".xml")));
    		}
    		
    	} catch(Exception e) {
    	}
    	holder.itemCount = count;
        holder.thumbnail.setImageResource(iconResId);
        // The values 0 and 8 are View.VISIBLE and View.GONE, so the select mark shows only for
        // flagged rows.
        if(selected[position])
          holder.selectButton.setVisibility(0);
        else
            holder.selectButton.setVisibility(8);
        holder.timeText.setText(AppUtils.formatDate(date));
    	return view;
    }
    
    /**
     * Removes each file without notifying, then notifies once for the whole batch.
     */
    public void removeFiles(List<File> items) {
    	for (File file : items) {
    		removeFile(file, false);
    	}
    	this.notifyDataSetChanged();
    }
    
	/**
	 * Accepts names that end in ".xml" and contain "_export_" somewhere after the first character.
	 */
	private static final class BackupFileFilter implements FilenameFilter {

		public boolean accept(File directory, String fileName) {

			return fileName.endsWith(".xml") &&
					fileName.indexOf("_export_") > 0;
		}
	
	}

	public static interface ItemCountListener {
		
		public void onCountChanged(int itemCount);
		
	}
	
	/**
	 * Rescans the directory, notifies the list and clears the selection.
	 */
	public void refresh() {
		reload(true);
		
	}
}
