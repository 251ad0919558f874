/*
 * Shows a two-page screen in a ViewPager: user-installed apps on page 0 and APK backups found in
 * backupDirectory on page 1. On create, AllAppsLoadTask scans the backup folder on the main thread
 * and caches installed packages into AppCacheDBHelper in the background. It then builds both pages
 * from the database and stores the fragments at indexes 0 and 1. Later reloads go through
 * switchTab, whose tasks hand fresh lists to those same fragments, so most actions cast
 * fragments.get(0) or get(1) and need that first load to have finished. Checked counts arrive
 * through onCheckedCountChanged, and uninstalling walks pendingDelete one package per
 * onActivityResult with request code 0.
 */
package com.application.filemanager.custom.appbackup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import app.backup.ui.AppCacheDBHelper;
import app.backup.ui.AppInfo;
import app.backup.ui.AppListAdapter;
import app.backup.ui.AppBackupAdapter;
import app.backup.ui.ArchivedFragment;
import app.backup.ui.AppUtils;
import app.backup.ui.BackupPagerAdapter;
import app.backup.ui.InstalledFragment;
import app.backup.ui.LoadListener;
import app.backup.ui.TabSwitcher;
import app.ui.BaseActivity;
import app.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppBackupActivity extends BaseActivity implements View.OnClickListener,LoadListener,TabSwitcher,
        InstalledFragment.BackupListener {

    /**
     * Built once when the class loads, from the external storage root plus
     * FileUtils.APP_BACKUP_DIR; loadArchivedApps scans only this folder's top level.
     */
    public static  String backupDirectory = Environment.getExternalStorageDirectory().toString()+ File.separator + FileUtils.APP_BACKUP_DIR ;

    public ViewPager viewPager;
    public BackupPagerAdapter pagerAdapter;
    public LinearLayout tabInstalled;
    public LinearLayout tabArchived;
    public View archivedSelector;
    public View installedSelector;
    public TextView txtInstalled;
    public TextView txtArchived;
    /**
     * Filled only by AllAppsLoadTask.onPostExecute, with the InstalledFragment at index 0 and the
     * ArchivedFragment at 1, matching the pager positions; until then it is empty and any get(0)
     * or get(1) throws.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public MenuItem selectAllItem;

    /**
     * Raw package list including system packages; fetchApps filters it while caching and nothing
     * else reads it.
     */
    public List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
    /**
     * Cleared and refilled in place by the load tasks rather than replaced; its size is the
     * denominator in the archived tab label.
     */
    public List<AppInfo> archivedApps = new ArrayList<AppInfo>();
    /**
     * One entry per archived APK, added as a side effect of loadArchivedApps, so it must be
     * cleared before each scan; it marks which installed apps have a backup.
     */
    public List<String> archivedPackageNames = new ArrayList<String>();
    /**
     * Replaced, not refilled, by the installed load tasks with a fresh list read from the cache
     * database.
     */
    public List<AppInfo> installedApps = new ArrayList<AppInfo>();
    public ProgressBar progressBar;
    // Set after a backup so the archived tab reloads when it is shown
    public boolean reloadArchived;
    public ImageButton btnShare;
    public TextView txtBackupName;
    public PackageReceiver packageReceiver;
    /**
     * Queue of apps to uninstall; uninstallPackage removes the head each time it runs, and
     * onActivityResult keeps going until the queue is empty.
     */
    public List<AppInfo> pendingDelete;
    /**
     * Both flags mirror whether every item on their page is checked and decide the select-all
     * icon.
     */
    public boolean allInstalledSelected;
    public boolean allArchivedSelected;
    public LinearLayout adsBanner;

    /**
     * Assumes the theme provides a support action bar, since getSupportActionBar is used without a
     * null check.
     */
    public final void setupActionBar(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(title);
    }

    @SuppressLint("ResourceAsColor")
	public final void initViews() {
        this.viewPager = this.findViewById(R.id.vpager);
        // The pager keeps no saved state of its own, in line with onCreate discarding the saved
        // bundle and rebuilding the pages.
        this.viewPager.setSaveEnabled(false);
        this.tabArchived = this.findViewById(R.id.tab_archived);
        this.tabInstalled = this.findViewById(R.id.tab_installed);
        this.txtInstalled = this.findViewById(R.id.txt_installed);
        this.txtArchived = this.findViewById(R.id.txt_archived);
        this.progressBar = this.findViewById(R.id.progress_bar);
        this.progressBar.getProgressDrawable().setColorFilter(R.color.accent_color, android.graphics.PorterDuff.Mode.SRC_IN);
        this.txtBackupName = this.findViewById(R.id.txt_backupname);
        txtBackupName.setText(getString(R.string.backup_app));
        this.btnShare = this.findViewById(R.id.btn_share);
        this.archivedSelector = this.findViewById(R.id.archived_selector);
        this.installedSelector = this.findViewById(R.id.installed_selector);
        this.tabArchived.setOnClickListener(this);
        this.btnShare.setOnClickListener(this);
        this.tabInstalled.setOnClickListener(this);
        // onPageScrolled runs on every scroll frame with position as the page at the left edge, so
        // while dragging from page 0 toward 1 it still reports 0, and the archived styling and
        // reload only apply once page 1 has settled.
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
        	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Makes onPrepareOptionsMenu run again so share visibility and the select-all icon
                // follow the page now shown.
                invalidateOptionsMenu();
                if(position==0){
                	selectInstalledTab();
                }else if(position ==1){
                    selectArchivedTab();
                    // onPageScrolled fires repeatedly while dragging, so reloadArchived is
                    // cleared before the load starts and later callbacks do not start another
                    // ArchivedAppsLoadTask.
                    if(reloadArchived){
                    	reloadArchived = false;
                    	new ArchivedAppsLoadTask().execute();
                    }
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                // Runs once per page change, not per scroll frame.
                showInterstitialAd();
            }
		});

    }


    /**
     * Bolds one tab label and shows its underline while hiding the other's; selectArchivedTab is
     * the mirror of this.
     */
    public final void selectInstalledTab() {
        txtInstalled.setTypeface(Typeface.DEFAULT_BOLD);
        installedSelector.setVisibility(View.VISIBLE);
        archivedSelector.setVisibility(View.GONE);
        txtArchived.setTypeface(Typeface.DEFAULT);
    }

    public final void selectArchivedTab() {
        txtArchived.setTypeface(Typeface.DEFAULT_BOLD);
        archivedSelector.setVisibility(View.VISIBLE);
        installedSelector.setVisibility(View.GONE);
        txtInstalled.setTypeface(Typeface.DEFAULT);
    }

    public final void setupAds() {
        // Prepared on every create, but the banner is only made visible and filled when
        // FileUtils.shouldShowAds allows it; otherwise it keeps its layout visibility.
        AdHelper.prepare();
        adsBanner = findViewById(R.id.adsbanner);
        if (FileUtils.shouldShowAds(this)) {
            adsBanner.setVisibility(View.VISIBLE);
            attachBannerAd(adsBanner);
        }
    }

    /**
     * Runs inside doInBackground of both load tasks. Every non-system package is written to the
     * cache database, and then cached entries whose package is gone are flagged as not installed
     * both in memory and in the database. The installedApps value set here is replaced again in
     * onPostExecute.
     */
    public final void fetchApps() {
        AppCacheDBHelper db = AppCacheDBHelper.getInstance(this);
        installedPackages = getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (PackageInfo pack : installedPackages) {
            if(AppUtils.isSystemPackage(pack))
                continue;
            String[] mPerms = pack.requestedPermissions;
            try {
                System.out.println("<<<checking fetch apps");
                // A failure while caching one package is printed and skipped, so the remaining
                // packages are still cached.
                db.cacheApp(pack);
            } catch (Exception e) {
                System.out.println("<<<checking AppBackupActivity.fetchApps() "+e);
            }
        }

        List<AppInfo> dummy;
        dummy = AppCacheDBHelper.getInstance(this).getAppInfos(true);
        installedApps = dummy;
        // Mark cached apps that are no longer installed
        for (AppInfo app : dummy) {
            if (!AppUtils.isPackageInstalled(this, app.getPackageName())) {
                app.setInstalled(false);
                // Persisting the flag lets the next getAppInfos(true) read see the app as
                // uninstalled.
                AppCacheDBHelper.getInstance(this).updateInstallStatus(app, false);
            }
        }
    }

    /**
     * Builds the archived list from APK files directly inside backupDirectory (no subfolders). A file
     * becomes an entry only if the package manager can parse it and the cache database already has
     * an AppInfo for that package; parse failures show a reload toast instead. Returns an empty
     * list if the folder is missing or empty.
     */
    public final List<AppInfo> loadArchivedApps(){
        List<AppInfo> dummy = new ArrayList<AppInfo>();
        File rootDir = new File(backupDirectory);
        if(rootDir!=null){
	        File[] rootList = rootDir.listFiles();
	        if(rootList!=null && rootList.length>0){
		        for(int i = 0; i < rootList.length; i++){
		            File f = rootList[i];
		            // The suffix test is case-sensitive, so a file named like "x.APK" is not
		            // listed.
		            if(f!=null && f.isFile() && f.getAbsolutePath().endsWith(".apk")){
		                // Parses the APK file on disk; a null result means the package manager
		                // could not read it.
		                PackageInfo pi=getPackageManager().getPackageArchiveInfo(f.getAbsolutePath(), PackageManager.GET_PERMISSIONS);
		                if(pi!=null){
		                    // APKs whose package has no cached AppInfo are skipped without any
		                    // message.
		                    final AppInfo r = AppCacheDBHelper.getInstance(this).getAppInfo(pi.packageName);
		                    if(r!=null){
			                    r.setPath(f.getAbsolutePath());
			                    dummy.add(r);
			                    archivedPackageNames.add(r.getPackageName());
		                    }
		                }else{
		                	// Posted to the UI thread because this method also runs from
		                	// ArchivedAppsLoadTask.doInBackground; one toast is queued per
		                	// unreadable APK.
		                	runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									AppUtils.showToast(AppBackupActivity.this,getString(R.string.reload));
								}
							});
		                }
		            }
		        }
	        }
        }
        sortApps(dummy);
        return dummy;
    }

    public final void sortApps(List<AppInfo> apps) {
        if (apps.size() > 0) {
            // String.compareTo is case-sensitive, so names starting with an uppercase letter come
            // first: "Zoom" sorts before "alarm".
            Collections.sort(apps, new Comparator<AppInfo>() {
                @Override
                public int compare(AppInfo first, AppInfo second) {
                    return first.getAppName().compareTo(second.getAppName());
                }
            });
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AllAppsLoadTask builds the pages again, so no saved fragment is restored beside them
        super.onCreate(null);

        setupActionBar("Apps Backup");
        this.setContentView(R.layout.appbackup_activity_main);


        LinearLayout adsLayout = findViewById(R.id.adsLayout);

        initViews();
        isPaused = false;
        // execute() runs onPreExecute right away on this thread, so the backup folder scan inside
        // AllAppsLoadTask happens before onCreate returns.
        new AllAppsLoadTask().execute();
        setupAds();
        // Local broadcasts with this action only reach messageReceiver, which can reset the
        // select-all icon.
        LocalBroadcastManager.getInstance(this).registerReceiver((messageReceiver),
                new IntentFilter("custom-event-name"));
        // Registered with the system rather than LocalBroadcastManager, because package broadcasts
        // come from the platform.
        registerPackageReceiver();
    }

    /**
     * Reads the boolean "message" extra with a default of true, so only an explicit false changes
     * the icon; selectAllItem is only set once onPrepareOptionsMenu has run.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            boolean message = intent.getBooleanExtra("message", true);
            Log.d("receiver", "Got message: " + message);
            if(message==false)
            	selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
        }
    };

	@Override
	public void onDestroy() {
	    // Unregister since the activity is about to be closed.
	    LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
	    super.onDestroy();
	}

	/**
	 * Tab clicks only move the pager; the page listener then does the styling and any archived
	 * reload.
	 */
	@Override
    public void onClick(View v) {
        if(v==tabInstalled){
            viewPager.setCurrentItem(0);
        }else if(v==tabArchived){
            viewPager.setCurrentItem(1);
        }else if(v==btnShare){
            shareSelected();
        }

    }

    /**
     * Shares the checked apps of the page that is shown. The MIME type comes from the first
     * selected path's extension only, so every file goes out under that one type, and a null type
     * makes shareFiles fall back to the APK type.
     */
    public final void shareSelected(){
        int pos = viewPager.getCurrentItem();
        if(pos==0){
            List<AppInfo> selected = ((InstalledFragment)fragments.get(0)).getSelectedApps();
            if(selected.size()>0){
                MimeTypeMap mimetyp = MimeTypeMap.getSingleton();
                List<String> files = new ArrayList<String>();
                String mimeType= mimetyp.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(selected.get(0).getPath()));
                for (AppInfo ai : selected) {
                    files.add(ai.getPath());
                }
                shareFiles(files,mimeType);
            }else{
                AppUtils.showToast(this, getString(R.string.pls_select));
            }
        }else if(pos==1){
            List<AppInfo> selected = ((ArchivedFragment)fragments.get(1)).getSelectedApps();
            if(selected.size()>0){
                MimeTypeMap mimetyp = MimeTypeMap.getSingleton();
                List<String> files = new ArrayList<String>();
                String mimeType= mimetyp.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(selected.get(0).getPath()));
                for (AppInfo ai : selected) {
                    files.add(ai.getPath());
                }
                shareFiles(files,mimeType);
            }else{
                AppUtils.showToast(this, getString(R.string.pls_select));
            }
        }
    }

    @SuppressLint("NewApi")
    public final void shareFiles(List<String> files, String mimeType) {

        // Whichever branch follows always replaces this first type with a full MIME type.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("application");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Files to Share");
        if (mimeType != null) {
            intent.setType(mimeType);
        } else {
            intent.setType("application/vnd.android.package-archive");
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            ArrayList<Uri> shareFiles = new ArrayList<Uri>();
            for (String file : files) {
                File f = new File(file);
                // Each file is made world-readable because on older versions receivers open the
                // raw file path.
                f.setReadable(true, false);
                shareFiles.add(FileProvider.getUriForFile(this,
                        this.getPackageName() + ".provider", f));
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareFiles);
        } else {
            ArrayList<Uri> shareFiles = new ArrayList<Uri>();
            for (String file : files) {
                File f = new File(file);
                f.setReadable(true, false);
                shareFiles.add(Uri.fromFile(f));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareFiles);
        }
        // Request code 101 reaches onActivityResult, whose switch ignores it.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share)), 101);
    }

    /**
     * The first full load of both pages. onPreExecute scans archives on the main thread, so
     * archivedPackageNames is complete before onPostExecute marks installed apps. Only onCreate
     * starts it; a second run would append another pair of fragments after index 1 while
     * index-based code kept using the first pair.
     */
    public class AllAppsLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            installedApps.clear();
            archivedApps.clear();
            archivedPackageNames.clear();
            archivedApps.addAll(loadArchivedApps());

        }

        @Override
        public Void doInBackground(Void... params) {
            fetchApps();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The list is read from the database again on the main thread, after fetchApps has
            // updated the cache.
            installedApps = AppCacheDBHelper.getInstance(AppBackupActivity.this).getAppInfos(true);
            for (AppInfo o2 : installedApps) {
                // An installed app is marked selected exactly when its package name is among the
                // archived APKs found in the last scan.
                o2.setSelected(archivedPackageNames.contains(o2.getPackageName()));
            }
            sortApps(installedApps);
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            // Labels start with zero checked, e.g. "(0/42)" for 42 apps; onCheckedCountChanged
            // later rewrites them with real counts.
            txtInstalled.setText(getString(R.string.installed)+"(0/"+installedApps.size()+")");
            txtArchived.setText(getString(R.string.archived)+"(0/"+archivedApps.size()+")");
            fragments.add(new InstalledFragment(installedApps));
            fragments.add(new ArchivedFragment(archivedApps));
            pagerAdapter = new BackupPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        }

    }

    /**
     * Reloads only the installed page and passes the list to the existing fragment at index 0; the
     * backup marks use whatever archivedPackageNames holds from the last archive scan.
     */
    public class InstalledAppsLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            installedApps.clear();

        }

        @Override
        public Void doInBackground(Void... params) {
            fetchApps();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            installedApps = AppCacheDBHelper.getInstance(AppBackupActivity.this).getAppInfos(true);
            for (AppInfo o2 : installedApps) {
                o2.setSelected(archivedPackageNames.contains(o2.getPackageName()));
            }
            sortApps(installedApps);
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            txtInstalled.setText(getString(R.string.installed)+"(0/"+installedApps.size()+")");
            ((InstalledFragment)fragments.get(0)).updateApps(installedApps);
        }

    }
	/**
	 * Clears both archive lists on the main thread, scans the folder in the background, then
	 * refills archivedApps and pushes it to the fragment at index 1.
	 */
	public class ArchivedAppsLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            archivedApps.clear();
            archivedPackageNames.clear();
        }

        @Override
        public List<AppInfo> doInBackground(Void... params) {

            return loadArchivedApps();
        }

        @Override
        public void onPostExecute(List<AppInfo> result) {
            super.onPostExecute(result);
            archivedApps.addAll(result);
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            txtArchived.setText(getString(R.string.archived)+"(0/"+archivedApps.size()+")");
            ((ArchivedFragment)fragments.get(1)).updateApps(archivedApps);
            // Also cleared after the fragment got the new list, so a later page scroll to the
            // archived tab does not start another reload.
            reloadArchived = false;
        }

    }



	@Override
	public void onPause() {
		super.onPause();
		System.out.println("AppBackupActivity.onPause..."+isPaused);
		// onResume only logs and clears this flag; nothing is reloaded on return.
		isPaused = true;
	}
	public boolean isPaused;
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("AppBackupActivity.onPause...1111"+isPaused);
		if(isPaused){
			System.out.println("2121 reload callrd "+viewPager.getCurrentItem());
			isPaused = false;
		}
	}
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the uninstall chain and continues whatever the result code, so a cancelled
        // uninstall still moves on. For A and B checked: deleteSelected uninstalls A and leaves
        // [B]; the first result uninstalls B and leaves []; the second clears the selection and
        // reloads the installed page.
        switch (requestCode) {
            case 0:
                // Continue uninstalling the remaining selected apps
                if(pendingDelete.size()>0){
    				uninstallPackage(pendingDelete.get(0).getPackageName());
                }else {
                    System.out.println("2121 onactvrest");
                    ((InstalledFragment)fragments.get(0)).clearSelection();
                    switchTab(0);
                }
                break;
			default:
				break;
        }
    }

    @TargetApi(14)
	public final void uninstallPackage(String packageName){
    	try {

    		Uri packageUri = Uri.parse("package:" + packageName);
    		Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
    		intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
				if(viewPager.getCurrentItem()==0)
					startActivityForResult(intent,0);
			pendingDelete.remove(0);

		} catch (Exception e) {
			e.printStackTrace();
		}
    	
	}
    /**
     * For the installed page it starts the uninstall chain with the first checked app; for the
     * archive page the ArchivedFragment deletes its own selection. Before the first load, the
     * fragments lookup throws and the catch shows a wait toast.
     */
    public final void deleteSelected(int pos){
    	try {
        	if(pos==0)
        		pendingDelete =  ((InstalledFragment)fragments.get(0)).getSelectedApps();
        	else {
        		pendingDelete =  ((ArchivedFragment)fragments.get(1)).getSelectedApps();
			}
            System.out.println("AppBackupActivity.delete..."+pendingDelete.size());
            if(pendingDelete.size()>0){
                if(pos==0){
                    uninstallPackage(pendingDelete.get(0).getPackageName());
                }else{
                    ((ArchivedFragment)fragments.get(1)).deleteSelected();
                }
            }else{
                AppUtils.showToast(this, getString(R.string.pls_select));
            }
		} catch (Exception e) {
			AppUtils.showToast(this, "Please Wait for load!");
		}
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.newbackupsmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.backupmenu_delete:
            	// Any page other than 0 is treated as the archive page.
            	int pos = viewPager.getCurrentItem()==0?0:1;
            	System.out.println("AppBackupActivity.onOptionsItemSelected.."+pos+"  "+viewPager.getCurrentItem()+" 0");
                deleteSelected(pos);
                break;
            case R.id.backupmenu_selectall:
            	try {
                	// toggleSelectAll returns the new all-checked state, which is stored before
                	// the icon is refreshed; the catch covers pages not loaded yet.
                	if(viewPager.getCurrentItem()==0)
                		allInstalledSelected = ((InstalledFragment)fragments.get(0)).toggleSelectAll();
                	else if(viewPager.getCurrentItem()==1)
                		allArchivedSelected = ((ArchivedFragment)fragments.get(1)).toggleSelectAll();
                	updateSelectAllIcon();
				} catch (Exception e) {
					AppUtils.showToast(this, "Please Wait load!");
				}
                break;
            case R.id.backupmenu_share:
                shareSelected();
                break;
            case R.id.backupmenu_reload:
                // Reload means starting the load task for the page that is shown.
                switchTab(viewPager.getCurrentItem());
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * The null check covers calls made before the menu has been prepared.
     */
    public final void updateSelectAllIcon() {
        if(selectAllItem!=null){
            if(viewPager.getCurrentItem()==0){
                if (allInstalledSelected) {
                    selectAllItem.setIcon(R.drawable.ic_menu_check_w);
                } else {
                    selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                }
            }else if(viewPager.getCurrentItem()==1){
                if (allArchivedSelected) {
                    selectAllItem.setIcon(R.drawable.ic_menu_check_w);
                } else {
                    selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.backupmenu_reload).setVisible(true);
        selectAllItem = menu.findItem(R.id.backupmenu_selectall);
        menu.findItem(R.id.backupmenu_share).setVisible(viewPager.getCurrentItem()==1);
        if (viewPager.getCurrentItem() == 0) {
        	menu.findItem(R.id.backupmenu_delete).setVisible(true);
			if(fragments.size()>0)
				allInstalledSelected= ((InstalledFragment)fragments.get(0)).isAllSelected();
            if (allInstalledSelected) {
                selectAllItem.setIcon(R.drawable.ic_menu_check_w);
                selectAllItem.setIconTintList(ColorStateList.valueOf(R.color.black));
            } else {
                selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                selectAllItem.setIconTintList(ColorStateList.valueOf(R.color.black));
            }
        }else if (viewPager.getCurrentItem() == 1) {
        	menu.findItem(R.id.backupmenu_delete).setVisible(true);
        	if(fragments.size()>0)
        		allArchivedSelected = ((ArchivedFragment)fragments.get(1)).isAllSelected();
            if (allArchivedSelected) {
                selectAllItem.setIcon(R.drawable.ic_menu_check_w);
                selectAllItem.setIconTintList(ColorStateList.valueOf(R.color.black));
            } else {
                selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                selectAllItem.setIconTintList(ColorStateList.valueOf(R.color.black));
            }
        }

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this item its own drawable state, so the tint does not leak into
                // other users of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    @Override
    public void onBackupFinished() {
        // The archive page is not reloaded here; the flag makes the page listener reload it the
        // next time page 1 is scrolled to.
        reloadArchived = true;
        ((InstalledFragment)fragments.get(0)).setBackingUp(false);
        invalidateOptionsMenu();
    }
    @Override
    public void onBackPressed() {
        // Until both pages exist, back does nothing. After that, a first back press clears any
        // checked items and a later press with none checked performs the normal back.
        if (fragments != null && fragments.size() == 2) {

            if (viewPager.getCurrentItem() == 0) {
				InstalledFragment fragment = (InstalledFragment) fragments.get(0);
				AppListAdapter adapter = fragment.adapter;
                Log.d("Alex Test","Test onBackPressed installedAdapter.selected_counter: "
                        + adapter.selectedCount) ;
                if (adapter.selectedCount > 0){
                    adapter.selectedCount=0;
                    adapter.selectAll(false);
                    fragment.selectAllButton.setSelected(false);
                    allInstalledSelected = false;
                    selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                }  else if (adapter.selectedCount == 0) {
                    super.onBackPressed();
                }
            }else {
            	ArchivedFragment fragment = (ArchivedFragment)fragments.get(1);
            	AppBackupAdapter adapter =fragment.adapter;
                if(adapter.selectedCount>0){
                    adapter.selectAll(false);
                    allArchivedSelected = false;
                    selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
                }else if(adapter.selectedCount==0 || !allArchivedSelected){
                    super.onBackPressed();
                }
        	}

        }
    }

    @Override
    public void switchTab(int pos) {
        if(pos==0){
            new InstalledAppsLoadTask().execute();
        }else{
            new AppBackupActivity.ArchivedAppsLoadTask().execute();
        }

        System.out.println("01105...111.."+archivedApps.size());
    }
    
    /** Reloads the installed tab when a package is added, replaced or removed. */
    public class PackageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The size check keeps broadcasts that arrive before the first load from reaching the
            // fragment casts.
            if (fragments.size() == 2) switchTab(0);
        }
    }

    public final void registerPackageReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter matches
        // none of them.
        filter.addDataScheme("package");

        packageReceiver = new PackageReceiver();
        registerReceiver(packageReceiver, filter);
    }

	@Override
	public void onCheckedCountChanged(int cat, int count) {
	    if(cat == 0){
	     if (count == installedApps.size()) {
	                allInstalledSelected = true;
	                selectAllItem.setIcon(R.drawable.ic_menu_check_w);
	            } else {
	                allInstalledSelected = false;
	                selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
	            }
System.out.println("AppBackupActivity.oncheckchange "+count+" "+installedApps.size());
	        txtInstalled.setText(getString(R.string.installed_count)+"("+count+"/"+installedApps.size()+")");

	    }else if (cat == 1){
	        if (count == archivedApps.size()) {
	            allArchivedSelected = true;
	            selectAllItem.setIcon(R.drawable.ic_menu_check_w);
	        } else {
	       allArchivedSelected = false;
	            selectAllItem.setIcon(R.drawable.ic_menu_uncheck);
	        }

	        txtArchived.setText(getString(R.string.archived_count)+"("+count+"/"+archivedApps.size()+")");
	    }

	}
}
