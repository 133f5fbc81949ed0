package com.ixbetra.beatygri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.ixbetra.beatygri.activty.ChangeActivity;
import com.ixbetra.beatygri.activty.SettingActivity;
import com.ixbetra.beatygri.activty.ZhaoChaActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private String opens(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensScreensAndCreatesPictureFolder() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SettingActivity.class.getName(), opens(main, R.id.qmui_dialog_edit_right_icon));
        assertEquals(ZhaoChaActivity.class.getName(), opens(main, R.id.findButton));
        assertEquals(ChangeActivity.class.getName(), opens(main, R.id.changeButton));
        File dir = new File(App.Companion.getContext().getCachePath());
        for (int i = 0; i < 100 && !dir.isDirectory(); i++) Thread.sleep(20);
        assertTrue(dir.isDirectory());
    }
}
