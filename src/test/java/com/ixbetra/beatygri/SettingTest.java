/*
 * Checks that the settings buttons open the feedback, about, privacy and agreement screens, that
 * each text screen shows the expected text, and that feedback is sent only when something was
 * written.
 */
package com.ixbetra.beatygri;

import static com.ixbetra.beatygri.StartTest.opens;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.ixbetra.beatygri.activty.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private String content(Class<? extends Activity> page, Intent intent) {
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.contentText)).getText().toString();
    }

    private String privacyPage(Activity settings, int id) {
        settings.findViewById(id).performClick();
        // Peeks rather than takes, so opens can still pop the same intent; the kept intent carries
        // the type extra into the PrivacyActivity built next.
        Intent intent = shadowOf(settings).peekNextStartedActivity();
        assertEquals(".activty.PrivacyActivity", opens(settings, 0));
        return content(PrivacyActivity.class, intent);
    }

    @Test
    public void buttonsOpenPagesAndPagesShowTheirText() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(".activty.FeedbackActivity", opens(settings, R.id.feedbackButton));
        assertEquals(".activty.AboutActivity", opens(settings, R.id.aboutButton));
        assertEquals(settings.getString(R.string.privacy_text), privacyPage(settings, R.id.privacyButton));
        assertEquals(settings.getString(R.string.agreement_text), privacyPage(settings, R.id.agreementButton));
        // Relies on the build's versionName being 1.0.
        assertEquals("版本 1.0", content(AboutActivity.class, new Intent()));
    }

    @Test
    public void feedbackIsSentOnlyWhenWritten() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals("请输入您的反馈", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((TextView) feedback.findViewById(R.id.feedbackText)).setText("很好玩");
        feedback.findViewById(R.id.submitButton).performClick();
        // The chooser wraps the real share intent in EXTRA_INTENT, so the ACTION_SEND and its text
        // are read from there.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好玩", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
