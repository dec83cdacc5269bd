/*
 * Robolectric tests of the ViewImage activity, started through open with the extras "filepath" and
 * "filename". They check that it shows the bitmap at that path and titles the toolbar with the
 * name. They also check that it logs a screen view and shares the file through a chooser. The
 * remaining cases cover a missing file, both back paths, and the alert when offline.
 */
package teldero.cytrion.com.tamojiapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewImageTest {

	/**
	 * setup() drives the activity through create, start and resume, so its views are bound and its
	 * start-up work done when it is returned.
	 */
	private ViewImage open(Intent intent) {
		return Robolectric.buildActivity(ViewImage.class, intent).setup().get();
	}

	@Test
	public void showsPictureAndSharesIt() throws Exception {
		// A real 4x3 PNG on external storage lets the width of 4 below prove the shown image was
		// decoded from this file.
		File file = new File(Environment.getExternalStorageDirectory(), "Tamoji/a.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ViewImage activity = open(new Intent().putExtra("filepath", file.getPath()).putExtra("filename", "a.png"));

		assertEquals(4, ((BitmapDrawable) activity.imageview.getDrawable()).getBitmap().getWidth());
		assertEquals("a.png", activity.txt_toolbar_save.getText().toString());
		// Analytics.trackScreenView logs under the tag Analytics, so the first log with that tag
		// shows the image screen was tracked.
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("Image screen"));

		activity.img_share.performClick();
		// The started activity is a chooser, and the actual send intent travels inside it as
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		// Expects a file URI of the exact path passed in the extra.
		assertEquals(Uri.fromFile(file), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
	}

	@Test
	public void opensWithoutExtrasAndSharingAMissingFileSaysSo() {
		// Without extras the activity still opens, and sharing reports the missing file by toast.
		open(new Intent()).img_share.performClick();
		assertEquals("File not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backIconAndBackKeyFinish() {
		ViewImage activity = open(new Intent());
		activity.img_toolbar_onback.performClick();
		assertTrue(activity.isFinishing());
		// A fresh activity is needed, because the first one is already finishing.
		activity = open(new Intent());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineShowsAlert() {
		// A null active network makes the connection check fail while the activity starts, which
		// shows the no-connection alert.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		open(new Intent());
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals("No Internet Connection Available", message.getText().toString());
	}
}
