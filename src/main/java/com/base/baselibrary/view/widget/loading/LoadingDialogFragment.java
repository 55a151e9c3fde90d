/*
 * Manages one loading dialog per FragmentManager, kept under the tag "loading_dialog". The show
 * methods fill in a default message, remove any fragment already holding that tag, and show a new
 * fragment whose arguments carry the message and the close-button flag. dismissLoading removes the
 * tagged fragment. onCreateDialog builds a LoadingDialog from those arguments and forwards Back
 * key presses to the cancel listener.
 */
package com.base.baselibrary.view.widget.loading;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.baselibrary.R;
import com.base.baselibrary.util.Logger;

public class LoadingDialogFragment extends DialogFragment
{
    public static LoadingDialogFragment newInstance(CharSequence message, boolean showCloseButton) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putCharSequence("message", message);
        args.putBoolean("show_close_button", showCloseButton);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * cancleOutTouch must not be null, because it is unboxed to boolean when passed on. This entry
     * point passes no close button and no callback.
     */
    public static LoadingDialogFragment showLoading(Context context, FragmentManager fm, CharSequence message, Boolean cancleOutTouch)
    {
        return showLoadingWithCallback(context, fm, message, false,cancleOutTouch,null);
    }
    public static LoadingDialogFragment showLoadingWithCallback(Context context, FragmentManager fm,
                                                       CharSequence message, boolean showCloseButton, boolean cancleOutTouch,LoadingDialog.CancelCallback callback)
    {
        // TextUtils.isEmpty is true for both null and "", so either case gets the string resource
        // as its message.
        if(TextUtils.isEmpty(message))
        {
            message = context.getString(R.string.dialog_loading_message);
        }
        // Locking on the class object makes showing and dismissing run one at a time across
        // threads in this process.
        synchronized (LoadingDialogFragment.class) {
            FragmentTransaction ft = fm.beginTransaction();
            // Any dialog already under the "loading_dialog" tag is removed in a transaction of its
            // own before the new one is shown with that tag.
            Fragment prev = fm.findFragmentByTag("loading_dialog");
            if (prev != null) {
                fm.beginTransaction().remove(prev).commit();
            }
            ft.addToBackStack(null);
            LoadingDialogFragment dialog = LoadingDialogFragment.newInstance(message, showCloseButton);
            // Any exception from show is logged and null is returned, so callers must allow for a
            // null result.
            try
            {
                dialog.setCancelListener(callback);
                // DialogFragment applies its own cancelable flag to the dialog after
                // onCreateDialog, so this value takes precedence over the setCancelable(false)
                // there.
                dialog.setCancelable(cancleOutTouch);
                dialog.show(fm, "loading_dialog");
            }catch (Exception e){Logger.error("Dialog:"+e.toString()); return null;}
            return dialog;
        }
    }



    /**
     * Returns false when no fragment holds the tag or when the transaction throws, and true
     * otherwise. commit only schedules the removal, so the dialog may still be visible when this
     * returns.
     */
    public static boolean dismissLoading(FragmentManager fm) {
        synchronized (LoadingDialogFragment.class) {
            boolean ret = true;
            try
            {
                Fragment prev = fm.findFragmentByTag("loading_dialog");

                if (prev == null) {
                    return false;
                }

                // Now dismiss
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(prev);
                ft.commit();

            } catch (Exception e) {
                Logger.error("Dialog:"+e.toString());
                return false;
            }
            return ret;
        }
    }

    /**
     * Set before show, so it is already in place when onCreateDialog reads it.
     */
    private LoadingDialog.CancelCallback cancelListener;

    public void setCancelListener(LoadingDialog.CancelCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // The arguments are expected to come from newInstance, which always sets both keys.
        android.os.Bundle args = getArguments();
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setMessage(args.getCharSequence("message"));
        dialog.setCloseButton(args.getBoolean("show_close_button"), cancelListener);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                // Checking ACTION_DOWN gives one callback per press rather than two. Returning
                // false leaves the key unconsumed, so default Back handling still runs.
                if (event.getAction() == android.view.KeyEvent.ACTION_DOWN && keyCode == android.view.KeyEvent.KEYCODE_BACK
                        && cancelListener != null) {
                    cancelListener.onCancel(null, 0);
                }
                return false;
            }
        });
        return dialog;
    }
}
