/*
 * Makes no assertions: a failure shows only as an exception, such as an activity class missing
 * from the build. start picks an intent and opens it with open, which builds the activity through
 * its full setup and drains the main looper. start then keeps replacing the activity while the
 * current one has finished and started another. resolve restricts intents to this package and pins
 * them to the first matching activity. print walks the visible view tree depth-first, and native
 * graphics mode is what lets draw produce real pixels.
 */
package com.kwai.llmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see the README): boots the Application from the manifest, opens the launcher
 * screen, or the activity class or URI given as -Dstart=..., follows the screens it hands on to,
 * prints what the last one shows and writes its screenshot to -Dshot (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers as the process starts; Robolectric only on first use.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // Acquiring a client forces the provider to be created, and the client is closed at
            // once because only the creation matters.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // A blank property means the launcher activity is opened. A value containing a colon is
        // treated as a URI, and anything else as an activity class name.
        String target = System.getProperty("start", "").trim();
        Intent intent;
        if (target.isEmpty()) {
            intent = resolve(app, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        } else if (target.contains(":")) {
            intent = resolve(app, new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
            // If no activity of this package handles the URI as ACTION_VIEW, the launcher activity
            // opens with the URI as its data. For example, a URI with no matching filter still
            // reaches the launcher screen, carrying that URI.
            if (intent == null) {
                intent = resolve(app, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
                intent.setData(Uri.parse(target));
            }
        } else {
            // setClassName accepts any string; whether the class exists is checked only in open.
            intent = new Intent().setClassName(app, target);
        }
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = open(intent);
        // At most five hand-offs are followed, so screens that keep forwarding to each other
        // cannot loop forever.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Stops at the first activity that started nothing or is still open. A screen that
            // starts the next one and finishes itself is therefore passed over.
            if (next == null || !activity.isFinishing()) {
                break;
            }
            System.out.println(activity.getClass().getName() + " finished and opened " + next.getComponent());
            activity = open(next);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(decor, 0);
        File png = new File(System.getProperty("shot", "target/start.png"));
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, which a decor view with no layout would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect, since PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static Intent resolve(android.app.Application app, Intent intent) {
        // Setting the package keeps activities of other apps out of the match.
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            return null;
        }
        // When several activities qualify, the first wins; the same intent object is changed and
        // returned, pinned to that class.
        return intent.setClassName(app, found.get(0).activityInfo.name);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // The class name is added to the message so that a class named in the manifest but not
            // yet compiled is easy to spot.
            throw new ClassNotFoundException(name + " is declared in the manifest but not in the build yet", e);
        }
        // setup runs create, start, postCreate, resume and visible. Idling afterwards runs the
        // work posted during start-up, so that getNextStartedActivity sees any hand-off.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view, int depth) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not in the resources, so those ids are
            // printed as raw hex instead.
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" id=0x").append(Integer.toHexString(view.getId()));
            }
        }
        // Only non-empty text is printed, quoted after the class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
