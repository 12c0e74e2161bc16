/*
 * Shows 15 bundled sticker drawables in a two-column grid above a banner ad. Tapping one sets it
 * as the background of EditorActivity's static biImageView and renders that view into the static
 * EditorActivity.mImage. It passes that bitmap to ImagePaint and then closes the screen.
 * EditorActivity's static view must already exist before this screen is opened.
 */
package com.qualevel.FlowerPhotoFrames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

public class StickersView extends Activity {

	static Integer[] mThumbIds1;
	/**
	 * A grid position indexes this array directly, both for thumbnails and for the sticker that
	 * gets applied.
	 */
	static Integer[] mThumbIds = new Integer[] { R.drawable.suit1,
			R.drawable.suit2, R.drawable.suit3, R.drawable.suit4,
			R.drawable.suit5, R.drawable.suit6, R.drawable.suit7,
			R.drawable.suit8, R.drawable.suit9, R.drawable.suit10,
			R.drawable.suit11, R.drawable.suit12, R.drawable.suit13,
			R.drawable.suit14, R.drawable.suit15 };

	/**
	 * Constructed directly rather than launched, and used only for its ImagePaint call.
	 */
	EditorActivity editor = new EditorActivity();
	private AdView mAdView;
	private AdRequest adRequest;
	/**
	 * Static, so the index of the last tapped sticker remains readable after this activity
	 * finishes.
	 */
	static int pos;
	/**
	 * Overwritten on every getView call, so it holds only the most recently decoded thumbnail.
	 */
	Bitmap localBitmap = null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickersview);

		// getActionBar needs API 11, which is why the NewApi lint check is suppressed on this
		// method.
		getActionBar().hide();

		GridView gridview = (GridView) this.findViewById(R.id.gridview);

		gridview.setNumColumns(2);
		gridview.setGravity(Gravity.CENTER);
		mAdView = (AdView) this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		gridview.setAdapter(new ImageAdapter(this, R.layout.grid_item,
				mThumbIds));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				pos = position;
				
				Log.d("Pos", pos + "");
				
				// The view's drawing cache becomes the bitmap of the sticker as it is drawn at
				// that view's size, and that bitmap is what ImagePaint receives.
				EditorActivity.biImageView.setBackgroundResource(mThumbIds[pos]);
				
				EditorActivity.biImageView.buildDrawingCache();
				EditorActivity.mImage = EditorActivity.biImageView
						.getDrawingCache();
				editor.ImagePaint(EditorActivity.mImage);

				finish();
			}
		});

	}

	/**
	 * Inflates a grid_item row only when the grid gives no recycled view, and keeps the row's
	 * ImageView in a ViewHolder stored as the row's tag so recycled rows skip findViewById.
	 */
	public class ImageAdapter extends ArrayAdapter<Object> {
		String TAG = "ImageAdapter";
		private Integer[] mImgGrid;
		private String[] mTitleText;
		private int resource;

		public ImageAdapter(Context context, int resource, Integer[] imgGrid) {
			super(context, resource, imgGrid);
			this.resource = resource;
			this.mImgGrid = imgGrid;
		}

		public class ViewHolder {
			private TextView txtTitle;
			private ImageView imgGrid;
			private ImageView imgGrid1;
		}

		@Override
		public View getView(int position, View paramView, ViewGroup paramViewGroup) {
			Log.d("paramView",""+paramView);
			View row = paramView;
			ImageAdapter.ViewHolder holder = null;

			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				row = inflater.inflate(resource, paramViewGroup, false);
				
				holder = new ImageAdapter.ViewHolder();
				holder.imgGrid = (ImageView) row
						.findViewById(R.id.imageView1);


				row.setTag(holder);
				
			} else {
				holder = (ImageAdapter.ViewHolder) row.getTag();
				

			}
			try {

				
					
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at one eighth per side, so an 800x800 drawable becomes 100x100. The
				// decode runs again on every getView call, with no caching.
				options.inSampleSize = 8;
				
				localBitmap = BitmapFactory.decodeResource(getResources(),
						mThumbIds[position], options);
				
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				localBitmap.compress(Bitmap.CompressFormat.PNG, 100,stream);
				
				
				Log.d("Width",""+localBitmap.getWidth());
				Log.d("Height",""+localBitmap.getHeight());
				 
				// Any exception is only logged, and the row is still returned, so a recycled row
				// keeps showing its previous thumbnail.
				holder.imgGrid.setImageBitmap(localBitmap);

				
			} catch (Exception e) {

				e.printStackTrace();
			}

			return row;
		}

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The banner follows the same order as on the home screen: paused before super.onPause,
		// resumed after super.onResume and freed before super.onDestroy.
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

}
