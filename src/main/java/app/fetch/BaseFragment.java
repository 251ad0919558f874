/*
 * Base fragment whose helpers act on the host activity: attachView refills a container with the ad
 * banner view, and the other methods cast getActivity() to BaseActivity to show a toast or to show
 * or dismiss its progress indicator.
 */
package app.fetch;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;
import app.ads.AdHelper;

public abstract class BaseFragment extends Fragment {

    public void attachView(ViewGroup container) {
        // Make sure that the banner container is empty
        if(container!=null) {
            if ((container.getChildCount() > 0)) {
                container.removeAllViews();
            }
            // The view comes from AdHelper.getInstance() for the current activity, so this runs
            // only while the fragment is attached; a null container is skipped.
            container.addView(AdHelper.getInstance().getBannerView(getActivity()));
        }
    }

   public void showError(String message) {
        if(message!=null){
            // A failed cast or toast call is swallowed, so a host that is not a BaseActivity just
            // shows nothing.
            try{
                ((BaseActivity) getActivity()).showToast(message);
            }catch(Exception e){

            }

        }
    }


    /**
     * finishHost shows the progress indicator and reloadHost dismisses it; unlike showError,
     * neither catches a failed cast.
     */
    public void finishHost(){
        ((BaseActivity) getActivity()).showProgress();
    }

    public void reloadHost(){
        ((BaseActivity) getActivity()).dismissProgress();
    }

}
