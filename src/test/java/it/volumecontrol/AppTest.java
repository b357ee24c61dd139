package it.volumecontrol;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app = RuntimeEnvironment.getApplication();

	Intent click(View button) {
		button.performClick();
		shadowOf(app.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	void assertClosedBy(Activity a, int button) {
		click(a.findViewById(button));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void help() {
		help a = Robolectric.setupActivity(help.class);
		assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("http://homepage.example")).filterEquals(click(a.findViewById(R.id.btn11))));
		assertClosedBy(a, R.id.btn22);
	}

	@Test
	public void settings() {
		settings a = Robolectric.setupActivity(settings.class);
		int[] buttons = {R.id.radioButton2, R.id.radioButton3, R.id.radioButton1}, streams = {STREAM_RING, 999999, STREAM_MUSIC};
		for (int i = 0; i < 3; i++) {
			click(a.findViewById(buttons[i]));
			assertEquals(streams[i], app.getSharedPreferences("stream_control", 0).getInt("stream", -1));
		}
		assertClosedBy(a, R.id.btn1);
	}
}
