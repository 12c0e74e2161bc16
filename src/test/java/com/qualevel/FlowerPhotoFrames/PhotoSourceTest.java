/*
 * Tests both photo sources end to end. A gallery pick or camera capture must start EditorActivity
 * with the image's URI in "Url" and a source code in "Imageget", and the editor must then show
 * that image. Results arrive through receiveResult, so no real picker or camera runs, and a
 * cancelled result must start nothing.
 */
package com.qualevel.FlowerPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoSourceTest {

	/**
	 * JUnit builds a new test instance per test, so each test gets a fresh home activity, though
	 * the static HomePageActivity.image1 carries over between tests.
	 */
	private final HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

	/**
	 * Fills a bitmap with one colour and saves it as PNG at the content URI, so the URI holds a
	 * known image before the result is delivered.
	 */
	private void writePng(Uri uri, int color, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		OutputStream out = home.getContentResolver().openOutputStream(uri);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * Starts the editor with the given intent and reads the bitmap it put into the static
	 * imageView, which its onCreate assigns.
	 */
	private Bitmap shownInEditor(Intent edit) {
		Robolectric.buildActivity(EditorActivity.class, edit).setup();
		return ((BitmapDrawable) EditorActivity.imageView.getDrawable()).getBitmap();
	}

	@Test
	public void galleryPickOpensEditorShowingThatImage() throws Exception {
		home.findViewById(R.id.button1).performClick();
		Intent pick = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(home).getNextStartedActivity());

		Uri uri = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new ContentValues());
		// An 8x6 red image: because Imageget is 2, the editor decodes it from the URI, and pixel
		// (4,3) near its centre must be red.
		writePng(uri, Color.RED, 8, 6);
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(uri.toString(), edit.getStringExtra("Url"));
		assertEquals(2, edit.getIntExtra("Imageget", 0));
		assertEquals(Color.RED, shownInEditor(edit).getPixel(4, 3));
	}

	@Test
	public void cameraCaptureOpensEditorShowingQuarterSizePhoto() throws Exception {
		home.findViewById(R.id.button2).performClick();
		Intent capture = shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

		shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(home).getNextStartedActivity());

		// The capture result carries no data, so the photo is taken from the URI handed over in
		// EXTRA_OUTPUT. A 40x32 image must come back as 10x8, each side divided by 4.
		writePng(uri, Color.BLUE, 40, 32);
		shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(uri.toString(), edit.getStringExtra("Url"));
		assertEquals(1, edit.getIntExtra("Imageget", 0));
		assertEquals(10, HomePageActivity.image1.getWidth());
		assertEquals(8, HomePageActivity.image1.getHeight());
		// With Imageget 1 the editor shows HomePageActivity.image1 itself, with no second decode.
		assertSame(HomePageActivity.image1, shownInEditor(edit));
	}

	@Test
	public void cameraResultReachesHomeRebuiltWhileCameraWasOpen() throws Exception {
		ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		controller.get().findViewById(R.id.button2).performClick();
		Intent capture = shadowOf(controller.get()).getNextStartedActivity();
		writePng((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.BLUE, 40, 32);

		// recreate() destroys and rebuilds the activity as on a configuration change. The result
		// carries no data, so the new instance can reach the photo only through the output URI
		// chosen before the rebuild.
		controller.recreate();
		shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);
		Intent edit = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(1, edit.getIntExtra("Imageget", 0));
		assertEquals(10, HomePageActivity.image1.getWidth());
	}
}
