/*
 * Writes the device log into a timestamped text file and offers it by email. The constructor picks
 * the output directory once. doInBackground then creates that directory, runs logcat into the
 * file, waits for it to finish, and opens an email chooser with the file attached while the
 * context is still reachable.
 */
package obnobex.mactechinteractiv.obnobex.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LogcatAsyncTask extends AsyncTask<Void, Void, Void> {

    private String mPath;
    private static final String LOG_APP_NAME = "logcat_%s.txt";
    /**
     * Held weakly so that a pending task does not keep the caller alive, which means it may be
     * cleared by the time the task runs.
     */
    private final WeakReference<Context> mContext;

    public LogcatAsyncTask(Context context) {
        this.mContext = new WeakReference<Context>(context);
        // Uses shared external storage when it is mounted, otherwise a subfolder of the app's
        // private files directory.
        boolean primaryExternalStorage = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (primaryExternalStorage) {
            mPath = Environment.getExternalStorageDirectory().toString();
        } else {
            mPath = context.getApplicationContext().getFilesDir().toString() + "/com.newradio.radiorovigo/";
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        new File(mPath).mkdirs();

        // The name uses whole seconds since the epoch, so a time of 1700000000123 ms gives
        // logcat_1700000000.txt.
        File file = new File(mPath, String.format(LOG_APP_NAME, System.currentTimeMillis() / 1000));

        try {
            // The -d flag dumps the current buffer and exits instead of streaming, so waitFor
            // returns; -v time adds a timestamp to each line.
            Runtime.getRuntime().exec("logcat -v time -d -f " + file.getAbsolutePath()).waitFor();
        } catch (IOException | InterruptedException e) {
            // On failure only the trace is printed, and the email is still built with the same
            // file path.
            e.printStackTrace();
        }
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example", "developer@mail.example"});
        final ArrayList<Uri> files = new ArrayList<>();
        files.add(Uri.parse("file://" + file.getAbsolutePath()));

        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback info");

        emailIntent.putExtra(Intent.EXTRA_TEXT, "VERSION_CODE: 1");

        // If the context has been collected, no chooser is shown and the log file stays on disk.
        Context emailContext = mContext.get();
        if (emailContext != null) {
            emailContext.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }

        return null;
    }
}
