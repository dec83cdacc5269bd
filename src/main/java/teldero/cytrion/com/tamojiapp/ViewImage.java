/*
 * Full-screen viewer that decodes the image at the filepath extra, shows the filename extra as the
 * toolbar title, and offers back and share buttons. Sharing does not use filepath: it rebuilds a
 * path from filename inside the Tamoji folder on external storage and sends it through a chooser,
 * or shows a toast if no file is there. On every resume the screen view is tracked when online,
 * otherwise an alert is shown.
 */
package teldero.cytrion.com.tamojiapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import teldero.cytrion.com.tamojiapp.Utils.CommonUtilities;

public class ViewImage extends AppCompatActivity {


	ImageView imageview, img_toolbar_onback,img_menu,img_share;
	TextView txt_toolbar_save;
	Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image);
		Intent intent = getIntent();
		final String filepath = intent.getStringExtra("filepath");
		final String filename = intent.getStringExtra("filename");
		imageview = (ImageView) findViewById(R.id.full_image_view);
		// Without a filepath the image view is left empty; decodeFile returns null for an
		// unreadable file, which also leaves no image.
		if(filepath!=null) {
			Bitmap bmp = BitmapFactory.decodeFile(filepath);
			imageview.setImageBitmap(bmp);
		}

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		img_toolbar_onback = (ImageView)toolbar. findViewById(R.id.img_toolbar_onback);
		img_toolbar_onback.setVisibility(View.VISIBLE);
		img_menu = (ImageView)toolbar. findViewById(R.id.img_menu);
		img_menu.setVisibility(View.VISIBLE);
		img_share = (ImageView)toolbar. findViewById(R.id.img_share);
		img_share.setVisibility(View.VISIBLE);
		txt_toolbar_save = (TextView)toolbar.findViewById(R.id.txt_toolbar);
		img_toolbar_onback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		if(filename!=null){

			txt_toolbar_save.setText(filename);

		}
		img_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A null filename makes this path end in /null, so the exists check is expected to
				// fail and the toast is shown.
				final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+"Tamoji"+"/"+filename;
				File mFile = new File(filePath);
				if (mFile.exists()) {
					ArrayList<Uri> imageUris = new ArrayList<Uri>();
					Uri uri = Uri.fromFile(mFile);
					imageUris.add(uri);
					Intent shareIntent = new Intent();
					// ACTION_SEND_MULTIPLE with a one-element list, so the receiving app gets the
					// file as an EXTRA_STREAM list rather than a single stream.
					shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
					shareIntent.setType("image/*");
					startActivity(Intent.createChooser(shareIntent, "Share images to.."));
				}
				else {
					Toast.makeText(getApplicationContext(), "File not found.", Toast.LENGTH_LONG).show();
				}


			}
		});

		setSupportActionBar(toolbar);


	}

	@Override
	protected void onResume() {
		super.onResume();

		// Tracking is skipped when offline, and any exception it throws is only printed so the
		// screen still resumes.
		if (CommonUtilities.checkConn(this)) {
			try {
				MyApplication.getInstance().trackScreenView("Image screen");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			alert("Message", "No Internet Connection Available");
		}
	}

	/**
	 * Builds the dialog on this activity rather than on the static context used by
	 * CommonUtilities.alert.
	 */
	public void alert(String title, String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title);
		dialog.setMessage(message);

		dialog.setPositiveButton("Ok", null);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


}
