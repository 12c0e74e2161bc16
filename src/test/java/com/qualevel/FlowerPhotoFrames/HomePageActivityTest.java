/*
 * Robolectric tests of the home screen. The launcher entry must resolve to HomePageActivity with
 * visible Gallery and Camera buttons, and each promo view must fire a view intent for its URL.
 * Back must show an exit screen whose cancel button restarts home. Every check reads started
 * activities from the shadow's queue of started intents.
 */
package com.qualevel.FlowerPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	@Test
	public void launcherStartsHomeScreen() throws Exception {
		// Resolving the launch intent through the package manager tests the manifest's launcher
		// entry rather than assuming which class it names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualevel.FlowerPhotoFrames");
		// setup() drives the activity through create, start and resume, so its views are laid out
		// and can report isShown.
		Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();

		assertTrue(home instanceof HomePageActivity);
		Button gallery = (Button) home.findViewById(R.id.button1);
		Button camera = (Button) home.findViewById(R.id.button2);
		assertTrue(gallery.isShown() && camera.isShown());
		assertEquals("Gallery", gallery.getText().toString());
		assertEquals("Camera", camera.getText().toString());
	}

	@Test
	public void homePromosOpenTheirLinks() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// The arrays pair by index: clicking ids[i] must start a view intent for urls[i].
		int[] ids = { R.id.iv, R.id.v, R.id.vi };
		String[] urls = { home.facemaskUrl, home.funnyphotoUrl, home.beardsalonUrl };

		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent view = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}
	}

	@Test
	public void backShowsExitScreenWhosePromoOpensItsLinkAndCancelRestartsHome() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		home.onBackPressed();

		assertTrue(home.findViewById(R.id.exit_button).isShown());
		home.findViewById(R.id.image4).performClick();
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(home.url3, view.getDataString());

		home.findViewById(R.id.cancel_button).performClick();
		// Cancel must both start a fresh HomePageActivity and finish this one.
		assertEquals(HomePageActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
