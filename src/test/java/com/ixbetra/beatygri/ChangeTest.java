/*
 * Drives the dress-up screen under Robolectric: tabs swap the image list, tapping a row dresses
 * the model or adds a sticker, the download action saves the canvas as a PNG and closes the
 * screen, and dragging moves only the sticker under the finger. The drag helper is also used by
 * ZhaoChaTest.
 */
package com.ixbetra.beatygri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixbetra.beatygri.activty.ChangeActivity;
import com.ixbetra.beatygri.adapter.ClothesAdapter;
import com.ixbetra.beatygri.view.sticker.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeTest {
    private final ChangeActivity screen = Robolectric.buildActivity(ChangeActivity.class).setup().get();
    private final RecyclerView list = screen.findViewById(R.id.list);

    private int tapRow(int tab, int position) {
        screen.findViewById(tab).performClick();
        // The list is not attached to a real window, so it is measured and laid out by hand at
        // 200×1000 to create its child views before one is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 200, 1000);
        list.getChildAt(position).performClick();
        return ((ClothesAdapter) list.getAdapter()).getItem(position);
    }

    /**
     * Sends down, move and up, and returns whether the down was consumed; for a StickerView that
     * means a sticker lay under the start point.
     */
    static boolean drag(View view, float x, float y, float toX, float toY) {
        boolean grabbed = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        return grabbed;
    }

    @Test
    public void tabsSwapListsAndTapsDressTheModel() {
        View stickers = screen.findViewById(R.id.stickerView);
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        assertEquals(R.mipmap.model_2, tapRow(R.id.modelButton, 1));
        ImageView model = screen.findViewById(R.id.modelImage);
        assertEquals(R.mipmap.model_2, shadowOf(model.getDrawable()).getCreatedFromResId());
        // Choosing a model fills the ImageView, so nothing on the sticker layer is grabbed at the
        // centre yet.
        assertFalse(drag(stickers, x, y, 0, 0));
        assertEquals(R.mipmap.clothes_1, tapRow(R.id.clothesButton, 0));
        assertTrue(drag(stickers, x, y, 0, 0));
        assertEquals(R.mipmap.hair_2, tapRow(R.id.hairButton, 1));
        assertTrue(drag(stickers, x, y, 0, 0));
    }

    @Test
    public void downloadSavesCanvasAndCloses() throws Exception {
        View canvas = screen.findViewById(R.id.canvasLayout);
        screen.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        // Polls up to 200 times, 20 ms apart, idling the main looper each round so posted work can
        // run, and stops once the activity is finishing.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.Companion.getContext().getCachePath()).listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(canvas.getWidth(), image.getWidth());
        assertEquals(canvas.getHeight(), image.getHeight());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dragMovesOnlyTheStickerUnderTheFinger() {
        StickerView view = new StickerView(screen, null);
        view.layout(0, 0, 300, 300);
        // Worked case: a 300×300 view and a 100×100 bitmap give bounds (100,100,200,200); dragging
        // from (150,150) to (50,60) shifts them by (-100,-90) to (0,10,100,110).
        Rect first = sticker(view), second;
        drag(view, 150, 150, 50, 60);
        assertEquals(new Rect(0, 10, 100, 110), first);
        second = sticker(view);
        // The second sticker is on top and contains (150,150), so only it moves, by +50 in x; the
        // first sticker no longer covers that point.
        drag(view, 150, 150, 200, 150);
        assertEquals(new Rect(150, 100, 250, 200), second);
        assertEquals(new Rect(0, 10, 100, 110), first);
    }

    private Rect sticker(StickerView view) {
        StickerDrawable sticker = new StickerDrawable(new BitmapDrawable(null, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.addSticker(sticker);
        // getBounds returns the drawable's own Rect, so the caller sees later drags without
        // reading the bounds again.
        return sticker.getDrawable().getBounds();
    }
}
