package com.zalvitro.qds.ridingstation.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Wraps a dialog's cancel listener and drops it once the dialog's window is detached, so a
 * dialog kept alive elsewhere no longer holds the listener (and the screen it refers to).
 */
public final class DetachableClickListener implements DialogInterface.OnCancelListener {

    public static DetachableClickListener wrap(DialogInterface.OnCancelListener delegate) {
        return new DetachableClickListener(delegate);
    }

    private DialogInterface.OnCancelListener delegateOrNull;

    private DetachableClickListener(DialogInterface.OnCancelListener delegate) {
        this.delegateOrNull = delegate;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (delegateOrNull != null) {
            delegateOrNull.onCancel(dialog);
        }
    }

    public void clearOnDetach(Dialog dialog) {
        // Window attach listeners exist from API 18; before that the listener is simply kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                        @Override
                        public void onWindowAttached() {
                        }

                        @Override
                        public void onWindowDetached() {
                            delegateOrNull = null;
                        }
                    });
        }
    }
}
