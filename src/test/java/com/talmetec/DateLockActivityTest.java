package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.pineapple.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.storage.db.DatabaseOpener;

@RunWith(RobolectricTestRunner.class)
public class DateLockActivityTest {

    @Test
    public void wrongPasswordIsRefusedAndPanelStaysHidden() {
        DatabaseOpener.isInputPass = false;
        DateLockActivity activity = Robolectric.buildActivity(DateLockActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.psx).getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.xji)).setText("20240101");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(DatabaseOpener.isInputPass);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.psx).getVisibility());
    }
}
