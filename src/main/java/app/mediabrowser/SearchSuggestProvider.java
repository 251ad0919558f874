package app.mediabrowser;

import android.content.ContentProvider;
import android.net.Uri;

/**
 * Only exposes the suggestion Uri that FileSearcher compares against by reference.
 */
public class SearchSuggestProvider extends ContentProvider {
    public static final Uri suggestUri;

    static {
        suggestUri = Uri.parse("content://filemanager.search.suggest");

    }


}
