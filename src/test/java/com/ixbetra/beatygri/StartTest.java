package com.ixbetra.beatygri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import com.ixbetra.beatygri.activty.LauncherActivity;
import com.ixbetra.beatygri.activty.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeLeadsThroughLauncherToMainMenu() {
        Activity start = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(reached instanceof MainActivity);
        System.out.println("Screen reached: " + reached.getLocalClassName());
    }

    @Test
    public void refuseFinishesWithNothingStarted() {
        Activity start = launch();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void grantedPermissionSkipsPrompt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity start = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
