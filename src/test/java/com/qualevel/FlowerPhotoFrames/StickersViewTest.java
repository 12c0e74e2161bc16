/*
 * Checks the frame flow from the editor. The frames button opens a two-column grid of 15 stickers,
 * and picking one closes it and shows the sticker around the unchanged photo.
 */
package com.qualevel.FlowerPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing produce real pixels, which the pixel checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersViewTest {

	@Test
	public void chosenStickerFramesThePhotoInTheEditor() {
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.WHITE);
		// Imageget 1 makes the editor show this static bitmap, so the test controls the photo
		// without a content URI.
		HomePageActivity.image1 = photo;
		EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
				new Intent().putExtra("Imageget", 1)).setup().get();

		editor.findViewById(R.id.frames).performClick();
		StickersView stickers = Robolectric.buildActivity(StickersView.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) stickers.findViewById(R.id.gridview);
		assertEquals(2, grid.getNumColumns());
		assertEquals(15, grid.getAdapter().getCount());

		grid.performItemClick(null, 3, 3);
		assertTrue(stickers.isFinishing());
		ImageView photoView = EditorActivity.imageView;
		// The photo stays the view's drawable, so the sticker must go only into the background.
		assertSame(photo, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
		Bitmap shown = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(),
				Bitmap.Config.ARGB_8888);
		photoView.draw(new Canvas(shown));
		// Pixel (2,2) lies in the padding, so it must show the background rather than the white
		// photo, while the centre still shows the photo.
		assertEquals(0xFF673AB7, shown.getPixel(2, 2));
		assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}
}
