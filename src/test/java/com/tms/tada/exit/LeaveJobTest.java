/*
 * Checks the home screen's double-back exit guard. One back press, sent as a key down and then a
 * key up, sets the press counter to 1 and shows the warning toast while the activity keeps
 * running. The test then waits for the counter to fall back to 0.
 */
package com.tms.tada.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveJobTest extends AppTestBase {
    /** The first back press only warns; the warning lapses after two seconds. */
    @Test
    public void backOnceWarnsAndTheWarningLapses() {
        TabManagerActivity home = signedIn();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("點擊兩次結束程式", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.backPressCount);
        assertFalse(home.isFinishing());
        waitFor("the back press to lapse", () -> home.backPressCount == 0);
    }
}
