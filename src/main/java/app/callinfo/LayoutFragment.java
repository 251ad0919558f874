/*
 * Base fragment that inflates the layout a subclass names and hands the new root to setupView
 * before returning it.
 */
package app.callinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class LayoutFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract View setupView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        // The View that setupView returns is ignored; the inflated root is what the fragment
        // shows.
        setupView(root);
        return root;
    }

}
