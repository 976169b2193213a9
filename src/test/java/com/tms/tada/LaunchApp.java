/*
 * A manual entry point. It starts the BackendServer, brings TadaMainActivity up and makes it
 * visible, then prints its visible view tree with ids and texts. It then draws the window's decor
 * view at 1080 by 1920 into a PNG. Native graphics mode makes drawing into the bitmap produce real
 * pixels.
 */
package com.tms.tada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tms.tada.login.TadaMainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendServer;

/**
 * Starts the program: the stand-in server, then the launcher activity on Robolectric's Android.
 * Prints what the screen shows and saves it to target/launcher.png. Run with
 * {@code mvn -q -B test -Dtest=LaunchApp}; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        System.out.println("stand-in server on 127.0.0.1:" + server.port());
        Activity launcher = Robolectric.buildActivity(TadaMainActivity.class).setup().visible().get();
        // Runs work the activity posted during start-up, so the tree printed next shows the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();
        print(root, "");
        // Measure and layout are forced to exactly 1080 by 1920, which is the bitmap's size, so
        // the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist. try-with-resources
        // closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only positive ids are looked up, because a view without an id has NO_ID, which is -1,
        // and getResourceEntryName would throw for it.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces, so the output shows the nesting.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
