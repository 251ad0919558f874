/*
 * Lets the user pick an app language from LanguageList in a single-choice list. The stored
 * position is marked on entry, and a tap saves it, applies it through LocaleHelper, returns it to
 * the caller and closes the screen.
 */
package com.quantum.languages.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.filemanager.R;

import app.language.helper.LanguageList;
import app.language.helper.LocaleHelper;
import app.ui.BaseActivity;

/**
 * Language choice: lists LanguageList, keeps the picked position (PREF_LANGUAGE_POSTION, read by
 * the splash), applies it and returns it as SELECTED_LANGUAGE_POSTION.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // Names are built in LanguageList order, so a row's position is the same index that gets
        // stored and applied.
        String[] names = new String[LanguageList.languages.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = LanguageList.languages[i].name;
        }
        // Defaults to position 0, the first language, when nothing has been saved.
        int current = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getInt("PREF_LANGUAGE_POSTION", 0);

        ListView list = findViewById(R.id.language_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(current, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putInt("PREF_LANGUAGE_POSTION", position).apply();
            LocaleHelper.setLocale(this, position);
            setResult(RESULT_OK, new Intent().putExtra("SELECTED_LANGUAGE_POSTION", position));
            finish();
        });
    }
}
