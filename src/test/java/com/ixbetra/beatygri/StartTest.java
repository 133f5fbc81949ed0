/*
 * Follows app start: the storage prompt on StartActivity, the hop through LauncherActivity to
 * MainActivity, and the main menu's buttons. opens is also used by SettingTest.
 */
package com.ixbetra.beatygri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.ixbetra.beatygri.activty.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A button of 0 means the dialog is left alone; DialogInterface button constants are negative
     * (BUTTON_POSITIVE is -1), so 0 cannot clash with them.
     */
    private Activity launch(int button) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        if (button != 0) {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Idling the main looper lets the work posted by the click run before the caller
            // checks the result.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return start;
    }

    static String opens(Activity activity, int id) {
        if (id != 0) activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next one; it
        // returns null when nothing was started, and this line then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void agreeLeadsThroughLauncherToMainMenu() {
        Activity start = launch(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(".activty.LauncherActivity", opens(start, 0));
        assertTrue(start.isFinishing());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(".MainActivity", opens(launcher, 0));
        System.out.println("Screen reached: " + Robolectric.buildActivity(MainActivity.class).setup().get().getLocalClassName());
    }

    @Test
    public void refuseFinishesAndGrantedSkipsPrompt() {
        Activity start = launch(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Clearing the dialog record makes the later null check see only dialogs from the second
        // launch.
        ShadowDialog.reset();
        // Once the permission is granted, launch(0) must reach LauncherActivity without any
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(".activty.LauncherActivity", opens(launch(0), 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensScreensAndCreatesPictureFolder() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".activty.SettingActivity", opens(main, R.id.qmui_dialog_edit_right_icon));
        assertEquals(".activty.ZhaoChaActivity", opens(main, R.id.findButton));
        assertEquals(".activty.ChangeActivity", opens(main, R.id.changeButton));
        File dir = new File(App.Companion.getContext().getCachePath());
        // Polls up to 100 times, 20 ms apart, for the picture folder to exist.
        for (int i = 0; i < 100 && !dir.isDirectory(); i++) Thread.sleep(20);
        assertTrue(dir.isDirectory());
    }
}
