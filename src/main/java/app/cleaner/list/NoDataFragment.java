/*
 * Fragment that only inflates the no-data layout and holds no state of its own.
 */
package app.cleaner.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.filemanager.R;

public class NoDataFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are ignored.
        return inflater.inflate(R.layout.nodatalayout, null);
    }


}
