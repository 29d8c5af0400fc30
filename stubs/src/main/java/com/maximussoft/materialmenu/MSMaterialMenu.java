// Stand-in for the MSMaterialMenu library: a plain drawable of the menu icon that shows its state
// (BURGER or ARROW, the ones the app asks for) without animation. The drawable's level is the
// state's index in that order.
package com.maximussoft.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.Arrays;
import java.util.List;

public class MSMaterialMenu {
    private static final List<String> STATES = Arrays.asList("BURGER", "ARROW");

    private static class MenuDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MenuDrawable() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float s = Math.min(b.width(), b.height()) * 0.6f;
            float l = b.exactCenterX() - s / 2, t = b.exactCenterY() - s / 2, r = l + s, bo = t + s;
            float cy = b.exactCenterY();
            if (getLevel() == 1) { // ARROW
                canvas.drawLine(l, cy, r, cy, paint);
                canvas.drawLine(l, cy, l + s / 2, t, paint);
                canvas.drawLine(l, cy, l + s / 2, bo, paint);
            } else { // BURGER
                canvas.drawLine(l, t, r, t, paint);
                canvas.drawLine(l, cy, r, cy, paint);
                canvas.drawLine(l, bo, r, bo, paint);
            }
        }

        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    private MenuDrawable drawable;

    public void Initialize(BA ba, String eventName) {
        drawable = new MenuDrawable();
    }

    public void setScaleAndStroke(BA ba, int scale, int stroke) {
        drawable.paint.setStrokeWidth(Common.DipToCurrent(stroke * scale));
    }

    public void setColor(int color) {
        drawable.paint.setColor(color);
        drawable.invalidateSelf();
    }

    /** An animation from one state to another ("BURGER_ARROW"): the icon shows its first state. */
    public void animateState(String animationState) {
        drawable.setLevel(STATES.indexOf(animationState.split("_")[0]));
    }

    public void animatePressedState(String state) {
        // A state other than BURGER or ARROW gives level -1 and draws as the burger in this stub,
        // while the library also draws X and CHECK icons.
        drawable.setLevel(STATES.indexOf(state));
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
