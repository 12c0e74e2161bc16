package com.qualevel.FlowerPhotoFrames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.FileNotFoundException;

public class EditorActivity extends Activity {

	// Static so that StickersView can reach the running editor's views through an instance made
	// with new.
	static ImageView imageView, biImageView;
	static Bitmap mImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);

		// These statics are replaced on every onCreate, so they always point at the editor created
		// last.
		imageView = (ImageView) findViewById(R.id.imageView);
		biImageView = (ImageView) findViewById(R.id.biImageView);
		Button frames = (Button) findViewById(R.id.frames);

		// Imageget 1: the camera photo is already decoded in HomePageActivity.image1; otherwise
		// the gallery URI is decoded here.
		if (getIntent().getIntExtra("Imageget", 0) == 1) {
			imageView.setImageBitmap(HomePageActivity.image1);
		} else {
			try {
				// decodeStream gives null for data it cannot decode, which leaves the view without
				// a photo.
				imageView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver()
						.openInputStream(Uri.parse(getIntent().getStringExtra("Url")))));
			} catch (FileNotFoundException e) {
				// A missing file is only logged, and the editor opens with no photo.
				e.printStackTrace();
			}
		}

		frames.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(EditorActivity.this, StickersView.class));
			}
		});
	}

	/**
	 * Paints the chosen sticker behind the photo, so that it shows in the padding around it.
	 */
	public void ImagePaint(Bitmap bitmap) {
		// The background shows only where the view's padding or the image's scaling leaves its
		// bounds uncovered; the photo stays the drawable.
		imageView.setBackgroundDrawable(new BitmapDrawable(imageView.getResources(), bitmap));
	}
}
