/*
 * Shows an exit prompt as a bottom sheet holding an ad chosen by an intent extra, and ends the
 * activity when the sheet closes. onCreate reads the exit type, builds and shows the dialog, then
 * fills its ad holder. Any dismissal of the sheet finishes the activity, while appExitExit also
 * closes the activities below it in the task.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.app.values.IdRes
import resources.app.values.LayoutIds
import resources.app.values.ThemeResources
import app.ads.AdHelper
import engine.app.keys.ExtraKeys

class ExitAdsType2Activity : AppCompatActivity() {

    /**
     * This dialog is created in onCreate and stays null before that.
     */
    private var dialog: BottomSheetDialog? = null
    private var exitType: String? = null

    /**
     * It takes a View so it can serve as a click handler. finishAffinity closes this activity and
     * those below it in the task that share its affinity.
     */
    fun appExitExit(v: View?) {
        dialog?.dismiss()
        finishAffinity()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            exitType = intent.getStringExtra(ExtraKeys.Companion.exitTypeKey())
        }
        dialog = BottomSheetDialog(this,ThemeResources.bottom_sheet_dialog_theme)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(LayoutIds.exit_ads_dialog)
        dialog?.setCancelable(true)

        // The sheet opens at full height instead of its peek height.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The sheet is shown only while the activity is not finishing. A BadTokenException, thrown
        // when the window can't be attached, is printed and setup carries on.
        if (!isFinishing)
        {
            try
            {
                dialog?.show()
            } catch (ex: WindowManager.BadTokenException) {
                ex.printStackTrace()
            }

        }

        val holder = dialog?.findViewById<LinearLayout>(IdRes.ads_holder)
        val btnNo = dialog?.findViewById<TextView>(IdRes.btn_no)

        // Only these two exact values add an ad view; any other value or a missing extra leaves
        // the holder empty.
        if (exitType == "exit_type_2") {
            holder?.addView(AdHelper.getInstance().exitType2AdView(this))
        } else if (exitType == "exit_type_3") {
            holder?.addView(AdHelper.getInstance().exitType3AdView(this))
        }

        btnNo?.setOnClickListener { v ->
            dialog?.dismiss()
        }

        // The No button, a back press and a tap outside the sheet all end here and finish the
        // activity.
        dialog?.setOnDismissListener {
            finish()
        }
    }
}
