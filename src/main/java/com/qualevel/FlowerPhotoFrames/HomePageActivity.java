/*
 * Runs the app's home screen, where the user picks a photo from the gallery or takes one with the
 * camera, then hands it to EditorActivity. The image's URI goes as a string extra "Url", with an
 * "Imageget" flag of 2 for gallery and 1 for camera. For the camera path, a click creates an empty
 * MediaStore row first and the result handler reads the photo back from it. imageUri carries that
 * row between the two steps and is saved in the instance state. Banner and interstitial ads load
 * in onCreate, and the banner follows the activity lifecycle. Pressing back swaps the screen for
 * an exit layout with promo links and exit and cancel buttons.
 */
package com.qualevel.FlowerPhotoFrames;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class HomePageActivity extends Activity {

	private static final int REQUEST_CODE_CAPTURE_IMAGE_ACTIVITY = 1888;
	public static List<Application> appsList;
	public static Dialog customDialog;
	public static int screenWidth, screenHeight;
	/**
	 * Request codes that onActivityResult switches on to tell a gallery pick from a camera
	 * capture.
	 */
	private static final int IMAGE_PICK = 1;
	private static final int IMAGE_CAPTURE = 2;
	public Button gallery, camera;
	public Uri imageURI;
	Animation animation;
	private Animation animation1, animation2;
	private InterstitialAd interstitial;
	/**
	 * Static, so it outlives this activity and is shared by every instance; imageFromCamera fills
	 * it with a downscaled decode of the captured photo.
	 */
	static Bitmap image1;
	String path;
	Uri selectedImage;
	private AdRequest adRequest;
	private AdView mAdView;
	private Boolean isInternetPresent = false;
	private InternetConnection cd;
	/**
	 * The MediaStore row the camera writes into; set by the camera click, read in imageFromCamera,
	 * and saved and restored through the instance-state bundle.
	 */
	Uri imageUri;
	String moreApps = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String facemaskUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String funnyphotoUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String beardsalonUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String url1 = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String url2 = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String url3 = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	String url4 = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		// Restores the pending capture target, so that a camera result that arrives after the
		// activity was recreated can still be read.
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}

		final ImageView facemask = (ImageView) findViewById(R.id.iv);
		final ImageView funnyphoto = (ImageView) findViewById(R.id.v);
		final ImageView beardsalon = (ImageView) findViewById(R.id.vi);
		gallery = (Button) findViewById(R.id.button1);
		camera = (Button) findViewById(R.id.button2);

		// Builds a pulse that shrinks a view to 90% about its centre over 300 ms, then grows it
		// back, repeating forever.
		animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

		gallery.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				// Result comes back in onActivityResult under IMAGE_PICK; data.getData() then
				// holds the chosen image's content URI.
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
						IMAGE_PICK);
			}
		});

		camera.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row is inserted before the camera starts so that EXTRA_OUTPUT points the
				// camera app at it and the full-size photo is written there; without an output
				// URI, camera apps return only a small thumbnail in the "data" extra.
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "New Picture");

				values.put(MediaStore.Images.Media.DESCRIPTION,
						"From your Camera");

				imageUri = getContentResolver()
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								values);

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(cameraIntent, IMAGE_CAPTURE);

			}
		});

		// Each of the three promo images opens its store page with ACTION_VIEW, so whichever app
		// handles that URI takes over.
		facemask.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facemaskUrl)));

			}
		});

		funnyphoto.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(funnyphotoUrl)));

			}
		});

		beardsalon.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(beardsalonUrl)));

			}
		});

		// The banner request is built once here; onPause, onResume and onDestroy below pause,
		// resume and free this same view.
		mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Preloads the interstitial with the unit id from string resources so it can be shown
		// later without waiting.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Kept so that a capture result still finds its MediaStore entry if the process was
		// killed while the camera was open.
		outState.putParcelable("imageUri", imageUri);
	}

	/**
	 * Does nothing if the interstitial has not finished loading, so callers need no load check of
	 * their own.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK, such as a cancelled pick or capture, are ignored, and so
		// is any other request code.
		switch (requestCode) {
		case IMAGE_PICK:
			if (resultCode == RESULT_OK) {
				// image pick from gallery
				try {
					imageFromGallery(resultCode, data);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;

		case IMAGE_CAPTURE:
			if (resultCode == RESULT_OK) {
				// image pick from camera
				try {
					imageFromCamera(resultCode, data);

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;

		}
	}

	/**
	 * Forwards the picked content URI as a string without decoding the image; the editor receives
	 * Imageget 2 to mark the gallery as the source.
	 */
	private void imageFromGallery(int resultCode, Intent data) throws IOException {

		Uri selectedImg = data.getData();
		Intent editorIntent = new Intent(HomePageActivity.this, EditorActivity.class);

		Log.d("Url", "" + selectedImg.toString());
		editorIntent.putExtra("Url", "" + selectedImg.toString());
		editorIntent.putExtra("Imageget", 2);
		startActivity(editorIntent);

	}

	/**
	 * Opens the MediaStore row the camera wrote into and decodes it into the static image1. It
	 * then starts the editor with that row's URI. A FileNotFoundException, for example when the
	 * camera never wrote the file, is only logged, and the editor is not started.
	 */
	private void imageFromCamera(int resultCode, Intent data) throws IOException {

		ContentResolver cr = this.getContentResolver();

		try {
			InputStream imgStream = cr.openInputStream(imageUri);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Keeps one pixel in four along each side, so a 4000x3000 photo decodes to 1000x750,
			// one sixteenth of the pixels.
			opts.inSampleSize = 4;
			image1 = BitmapFactory.decodeStream(imgStream, null, opts);
			imgStream.close();

			Intent editorIntent = new Intent(HomePageActivity.this,
					EditorActivity.class);

			// Falls back to the "data" extra of the result intent when no output URI is held;
			// otherwise the inserted row's URI is sent.
			if (imageUri == null || imageUri.toString() == "") {
				Bundle bundle = data.getExtras();
				imageUri = (Uri) bundle.get("data");
				Log.d("Url", "" + imageUri.toString());
				editorIntent.putExtra("Url", "" + imageUri.toString());
			} else {
				Log.d("Url", "" + imageUri.toString());
				editorIntent.putExtra("Url", "" + imageUri.toString());
			}

			// Flag 1 tells the editor the image came from the camera.
			editorIntent.putExtra("Imageget", 1);
			startActivity(editorIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected; no active network
		// gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void internetsettings() {
		// Opens the main system Settings screen rather than a network-specific page.
		startActivity(new Intent(Settings.ACTION_SETTINGS));

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The ad is paused before super.onPause and resumed after super.onResume, so it runs only
		// while the activity is in the foreground.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// super is not called, so back does not close the activity; the home layout is replaced by
		// the exit screen, and the views found in onCreate are no longer shown.
		setContentView(R.layout.exit_layout);

		// This local ImageView hides the static Bitmap image1 inside this method.
		ImageView image1 = (ImageView) findViewById(R.id.image1);

		ImageView image2 = (ImageView) findViewById(R.id.image2);

		ImageView image3 = (ImageView) findViewById(R.id.image4);

		ImageView image4 = (ImageView) findViewById(R.id.image6);

		ImageView exitButton = (ImageView) findViewById(R.id.exit_button);

		ImageView cancelButton = (ImageView) findViewById(R.id.cancel_button);

		// One fade animation instance is started on all four promo images, so they fade in
		// together.
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade);

		image1.startAnimation(myFadeInAnimation);
		image2.startAnimation(myFadeInAnimation);
		image3.startAnimation(myFadeInAnimation);
		image4.startAnimation(myFadeInAnimation);

		exitButton.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// After finish, System.exit ends the whole process, which also drops static state
				// such as image1 and appsList.
				finish();

				System.exit(0);
			}
		});

		cancelButton.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Launches a fresh HomePageActivity and finishes this one, because the home layout
				// was swapped out and only onCreate builds it again.
				Intent home1 = new Intent(HomePageActivity.this,
						HomePageActivity.class);
				startActivity(home1);

				finish();

			}
		});

		// The four exit-screen images each open their own store page, url1 to url4 in order.
		image1.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));

			}
		});

		image2.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));

			}
		});

		image3.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url3)));

			}
		});

		image4.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));

			}
		});

	}

}
