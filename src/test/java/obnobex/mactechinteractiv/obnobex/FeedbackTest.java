/*
 * Checks under Robolectric that choosing the first options-menu item sends feedback mail through a
 * chooser, and that the attached log is saved in external storage when mounted and in an app
 * folder otherwise. Each test sets the storage state before calling sendFeedback, which drives the
 * activity and returns the attached file.
 */
package obnobex.mactechinteractiv.obnobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void mailsLogFromExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The log must sit directly in the external storage root.
        assertEquals(Environment.getExternalStorageDirectory(), sendFeedback().getParentFile());
    }

    @Test
    public void mailsLogFromAppFolderWhenNotMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertTrue(sendFeedback().getParent().endsWith("/files/com.newradio.radiorovigo"));
    }

    /**
     * Starts the activity, selects the feedback item and waits for the chooser, then asserts the
     * mail's action, recipients and subject and that the first attachment exists on disk.
     */
    private static File sendFeedback() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs queued main-looper tasks so the options menu exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = shadowOf(activity).getOptionsMenu().getItem(0);
        assertEquals("Send feedback", item.getTitle());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        Intent chooser = null;
        // The chooser starts asynchronously, so this polls up to 100 times at 50 ms (about 5
        // seconds), idling the looper each pass; if it never starts, chooser stays null and the
        // next step throws.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example", "developer@mail.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback info", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the first attached URI is checked; its path is turned back into a File.
        File log = new File(mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).getPath());
        assertTrue(log.exists());
        return log;
    }
}
