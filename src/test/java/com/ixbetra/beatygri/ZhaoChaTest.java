/*
 * Plays the spot-the-difference screen: the level label and difference count, a tap that leaves a
 * lasting marker and a tap whose marker is removed within a second, revealing the answer, and
 * stepping through every level with the next button.
 */
package com.ixbetra.beatygri;

import static com.ixbetra.beatygri.ChangeTest.drag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.ixbetra.beatygri.activty.ZhaoChaActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhaoChaTest {
    /**
     * windowFocusChanged(true) delivers the focus callback after setup, as a shown window would
     * receive it.
     */
    private final ZhaoChaActivity game = Robolectric.buildActivity(ZhaoChaActivity.class).setup().windowFocusChanged(true).get();
    private final ViewGroup points = game.findViewById(R.id.layoutPoint);

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void levelOneHitsMissesAndAnswer() {
        assertEquals("第一关", text(R.id.tvGuanka));
        assertEquals("本关卡共有4处不同", text(R.id.tvDiff));
        // A drag that starts and ends at the same point acts as a single tap on the marker layer.
        drag(points, 25, 15, 25, 15);
        assertEquals(1, points.getChildCount());
        // Focus is delivered again, and afterwards the first marker's left margin must be -10.
        game.onWindowFocusChanged(true);
        assertEquals(20 - 30, ((ViewGroup.MarginLayoutParams) points.getChildAt(0).getLayoutParams()).leftMargin);
        drag(points, points.getWidth() / 2f, 20, points.getWidth() / 2f, 20);
        assertEquals(2, points.getChildCount());
        // Advancing the main looper clock by one second must remove the second marker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, points.getChildCount());
        game.findViewById(R.id.btnShowDiff).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.btnShowDiff).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.layoutCaozuo).getVisibility());
        assertEquals(R.mipmap.v1r, shadowOf(game.findViewById(R.id.ivLeft).getBackground()).getCreatedFromResId());
    }

    @Test
    public void nextMovesThroughTwentyLevels() {
        drag(points, 20, 20, 20, 20);
        View next = game.findViewById(R.id.btnNext);
        next.performClick();
        assertEquals("第二关", text(R.id.tvGuanka));
        assertEquals(0, points.getChildCount());
        assertEquals(R.mipmap.v2q2, shadowOf(game.findViewById(R.id.ivRight).getBackground()).getCreatedFromResId());
        next.performClick();
        next.performClick();
        assertEquals("本关卡共有5处不同", text(R.id.tvDiff));
        // From level four, 17 more taps would reach 21, so at least the last tap is stopped at
        // level twenty and shows the toast.
        for (int i = 4; i <= 20; i++) next.performClick();
        assertEquals("第二十关", text(R.id.tvGuanka));
        assertEquals("已经是最后一个关卡了~", ShadowToast.getTextOfLatestToast());
    }
}
