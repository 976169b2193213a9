/*
 * Wraps an input connection so that rich content committed by a keyboard goes first to a listener,
 * and reaches the wrapped connection only when the listener returns false.
 */
package inputconnection;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final OnCommitContentListener callback;

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat = null;
        // Below API 25, or with null info, the listener gets null, since the compat object is only
        // built from a platform object on 25 and up.
        if (!(inputContentInfo == null || Build.VERSION.SDK_INT < 25)) {
            inputContentInfoCompat = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (this.callback.onCommitContent(inputContentInfoCompat, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }

    public ContentCommitConnection(InputConnection inputConnection, OnCommitContentListener listener) {
        // false makes the target fixed, so it cannot be swapped later through setTarget.
        super(inputConnection, false);
        this.callback = listener;
    }
}
