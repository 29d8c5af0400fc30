package com.soldaro.telegram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest extends AppRun {
    private static int centre(android.graphics.drawable.Drawable d) {
        android.graphics.Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void startShowsSyncStateAndSidebar() {
        ContentResolver.setMasterSyncAutomatically(true);
        main m = startMain();
        Button b1 = m._button1.getObject();
        assertEquals(Color.rgb(0x2e, 0xb8, 0x4b), centre(b1.getBackground()));
        TextView l1 = m._label1.getObject();
        assertEquals(Color.RED, l1.getCurrentTextColor());
        assertEquals(7, ((ListView) m._menulist.getObject()).getAdapter().getCount());
    }
}
