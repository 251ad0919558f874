/*
 * Shows images full screen in a ViewPager backed by ImagePagerAdapter, starting at the page the
 * caller asks for. Each toolbar button calls the adapter action for the page shown at the moment
 * of the click. On delete, the image's path is read before the adapter removes it. finish then
 * reports the last page and, if one was set, the deleted path as its result.
 */
package com.application.filemanager.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.filemanager.R;

import app.mediabrowser.ImagePagerAdapter;

/**
 * Full-screen pager over SelectionState's paths, opened at "selectedindex". It gives back the page
 * shown last as "leftpos" and the path of the image deleted here as "media_deleted".
 */
public class ZoomCollageActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager pager;
    public ImagePagerAdapter adapter;
    /**
     * Holds only the latest deletion; a second delete overwrites the earlier path.
     */
    public String deletedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_collage);
        pager = findViewById(R.id.image_pager);
        adapter = new ImagePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("selectedindex", 0));
        for (int id : new int[]{R.id.btn_open, R.id.btn_edit, R.id.btn_info, R.id.btn_delete, R.id.btn_set_as, R.id.btn_share}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = pager.getCurrentItem();
        int id = v.getId();
        if (id == R.id.btn_open) {
            adapter.viewFile(position);
        } else if (id == R.id.btn_edit) {
            adapter.openInEditor(position);
        } else if (id == R.id.btn_info) {
            adapter.showInfo(position);
        } else if (id == R.id.btn_delete) {
            // Read before deleteItem runs, while position still names the image being removed.
            deletedPath = adapter.getPath(position);
            adapter.deleteItem(pager, position);
        } else if (id == R.id.btn_set_as) {
            adapter.setAs(position);
        } else if (id == R.id.btn_share) {
            adapter.shareItem(position);
        }
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra("leftpos", pager.getCurrentItem());
        if (deletedPath != null) {
            result.putExtra("media_deleted", deletedPath);
        }
        // RESULT_OK is set even when the user simply backs out, so the caller always gets the page
        // position.
        setResult(RESULT_OK, result);
        super.finish();
    }
}
