/*
 * Resolves the package's launcher activity through the PackageManager, builds it with setup(), and
 * advances the main looper 30 times by 100 ms, 3 seconds in all, so that its posted start-up work
 * runs. writeTexts() then walks the decor view depth first, and the same view is drawn into a
 * bitmap that is saved as PNG.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts an app the way a phone does, with Robolectric as the phone: the manifest's Application is
 * created, then its launcher activity, which lays out and runs a few seconds of its start-up.
 * The texts on screen go to target/start/texts.txt (and the console), a picture of the window to
 * target/start/screen.png. A stand-in server that the app needs (system property start.server,
 * a class with main(String[])) is started first on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("start.server");
        // main runs on the test thread, so it must return, leaving its listener on another thread,
        // before the app can start. The port is null when start.server.port is unset.
        if (server != null)
            Class.forName(server).getMethod("main", String[].class).invoke(null, (Object) new String[] {System.getProperty("start.server.port")});

        Context context = RuntimeEnvironment.getApplication();
        // This is null when the package has no launcher activity, and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 30; i++)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        // start.out must be set; a null path throws here.
        File out = new File(System.getProperty("start.out"));
        out.mkdirs();
        View window = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            writeTexts(window, texts);
        }
        // The size comes from the layout made by setup(); a window of zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println(launcher.getName() + " started; screen: " + new File(out, "screen.png"));
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and EditTexts are TextViews too, so their non-empty texts are written as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
