/*
 * Stand-in for PromptDialog (me.leefeng:promptlibrary; the library isn't served by the registry
 * here): a plain loading dialog, a spinner over a line of text, shown over the given activity.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private final Activity mActivity;
    private Dialog mDialog;
    private TextView mText;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showLoading(String text) {
        if (mDialog == null) {
            int padding = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(mActivity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            box.addView(new ProgressBar(mActivity));
            mText = new TextView(mActivity);
            box.addView(mText);
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(box);
        }
        mText.setText(text);
        if (!mDialog.isShowing() && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    /** Closes the dialog; does nothing when it isn't showing. */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
