/*
 * Robolectric tests that press the real buttons of the help screen, the settings screen and the
 * widget. They check the saved stream choice, the mute state, the icon and the activities that get
 * launched. The click helper drains the main looper, so that broadcasts and posted work finish
 * before any assertion runs.
 */
package it.volumecontrol;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Without idle, the toggle broadcast from a widget click would not have run yet. The return
	 * value is null when no activity was started.
	 */
	Intent click(View button) {
		button.performClick();
		shadowOf(app.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Checks that the button finishes the activity and reports RESULT_OK.
	 */
	void assertClosedBy(Activity a, int button) {
		click(a.findViewById(button));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void help() {
		help a = Robolectric.setupActivity(help.class);
		// filterEquals compares action, data, type, component and categories, but not extras.
		assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("http://homepage.example")).filterEquals(click(a.findViewById(R.id.btn11))));
		assertClosedBy(a, R.id.btn22);
	}

	@Test
	public void settings() {
		settings a = Robolectric.setupActivity(settings.class);
		// These are parallel arrays: buttons[i] must save streams[i]. The default of -1 makes a
		// missing write fail the test.
		int[] buttons = {R.id.radioButton2, R.id.radioButton3, R.id.radioButton1}, streams = {STREAM_RING, 999999, STREAM_MUSIC};
		for (int i = 0; i < 3; i++) {
			click(a.findViewById(buttons[i]));
			assertEquals(streams[i], app.getSharedPreferences("stream_control", Application.MODE_PRIVATE).getInt("stream", -1));
		}
		assertClosedBy(a, R.id.btn1);
	}

	@Test
	public void widget() {
		AudioManager audio = app.getSystemService(AudioManager.class);
		ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
		// createWidget runs onUpdate, so the returned view already has its icon and click
		// handlers.
		View widget = home.getViewFor(home.createWidget(volumecontrol.class, R.layout.volumecontrol));
		ImageView speaker = widget.findViewById(R.id.imageButton1);
		// No stream is saved yet in this test, so the tap mutes music.
		click(speaker);
		assertTrue(audio.isStreamMute(STREAM_MUSIC));
		assertEquals(R.drawable.sound_off, shadowOf(speaker.getDrawable()).getCreatedFromResId());
		// Tapping button4 unmutes, which shows it shares the speaker's toggle.
		click(widget.findViewById(R.id.button4));
		assertFalse(audio.isStreamMute(STREAM_MUSIC));
		assertEquals(R.drawable.sound_on, shadowOf(speaker.getDrawable()).getCreatedFromResId());
		assertTrue(new Intent(app, settings.class).filterEquals(click(widget.findViewById(R.id.btn2))));
		assertTrue(new Intent(app, help.class).filterEquals(click(widget.findViewById(R.id.btn3))));
		// Saves the music-and-ring choice. Music is currently unmuted, so the next tap mutes both
		// streams.
		click(Robolectric.setupActivity(settings.class).findViewById(R.id.radioButton3));
		click(speaker);
		assertTrue(audio.isStreamMute(STREAM_MUSIC) && audio.isStreamMute(STREAM_RING));
	}
}
