// Stand-in for the B4A runtime's CanvasWrapper: of it the app uses only BitmapWrapper, a bitmap read
// from a file or from the app's assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            Bitmap b;
            if (dir.equals(Common.File.getDirAssets())) {
                try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                    b = BitmapFactory.decodeStream(in);
                }
            } else {
                b = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath());
            }
            if (b == null)
                throw new IOException("Cannot read the bitmap " + fileName + ".");
            setObject(b);
        }
    }
}
