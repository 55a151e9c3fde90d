/*
 * Shows a dialog with a message and a progress indicator, both taken from a layout that is
 * inflated in onCreate. The message can be set before or after the dialog is created. setMessage
 * stores it, and updateMessage copies it into the text view once that view exists. onCreate then
 * applies any message stored earlier.
 */
package com.base.baselibrary.view.widget.loading;

import android.app.Dialog;

import com.base.baselibrary.R;

public class LoadingDialog extends Dialog
{
    private CharSequence message = null;
    private android.widget.TextView messageView;
    private boolean showProgress = true;
    public LoadingDialog(android.content.Context context) {
        super(context, R.style.Theme_Dialog);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        updateMessage();
    }

    /**
     * LoadingDialogFragment invokes this on a Back key press, passing a null dialog and position
     * 0.
     */
    public interface CancelCallback {
        public void onCancel(
                androidx.fragment.app.DialogFragment dialog,
                int position);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        messageView = findViewById(R.id.message);

        updateMessage();
        if (showProgress) {
            findViewById(R.id.progress).setVisibility(android.view.View.VISIBLE);
        } else {
            findViewById(R.id.progress).setVisibility(android.view.View.GONE);
        }
    }

    private void updateMessage() {
        // Before onCreate runs, messageView is still null, so the message stays in the field until
        // onCreate calls this method again.
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
    }

    public void setCloseButton(boolean show, CancelCallback cancelCallback) {
        // Intentionally empty: this dialog has no close button.
    }
}
