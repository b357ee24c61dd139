/*
 * Drives a home screen widget whose speaker icon shows whether the chosen stream is muted, and
 * whose buttons toggle that mute or open the settings and help screens. onUpdate builds the views
 * and binds the clicks. A tap on the speaker or button4 sends TOGGLE back to this provider, and
 * onReceive mutes or unmutes every selected stream and then redraws all instances. The stream
 * choice is read from shared preferences on each call, so a newly saved choice takes effect at the
 * next tap.
 */
package it.volumecontrol;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.RemoteViews;

/**
 * The home screen widget: its speaker mutes and unmutes the stream chosen in settings.
 */
public class volumecontrol extends AppWidgetProvider {

	/**
	 * Action of the explicit toggle broadcast; onReceive acts only on intents that carry it.
	 */
	static final String TOGGLE = "it.volumecontrol.TOGGLE";

	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.volumecontrol);
		// The icon follows the first stream alone, so with music and ring selected, music decides
		// it.
		views.setImageViewResource(R.id.imageButton1, context.getSystemService(AudioManager.class).isStreamMute(streams(context)[0]) ? R.drawable.sound_off : R.drawable.sound_on);
		// Both the speaker image and button4 share this one PendingIntent, so either of them
		// toggles.
		PendingIntent toggle = PendingIntent.getBroadcast(context, 0, new Intent(TOGGLE, null, context, volumecontrol.class), PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(R.id.imageButton1, toggle);
		views.setOnClickPendingIntent(R.id.button4, toggle);
		views.setOnClickPendingIntent(R.id.btn2, PendingIntent.getActivity(context, 0, new Intent(context, settings.class), PendingIntent.FLAG_IMMUTABLE));
		views.setOnClickPendingIntent(R.id.btn3, PendingIntent.getActivity(context, 0, new Intent(context, help.class), PendingIntent.FLAG_IMMUTABLE));
		manager.updateAppWidget(ids, views);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if (TOGGLE.equals(intent.getAction())) {
			AudioManager audio = context.getSystemService(AudioManager.class);
			int[] streams = streams(context);
			// The direction is decided once from the first stream and applied to all of them. For
			// example, if music is muted and ring is not, both get unmuted.
			int direction = audio.isStreamMute(streams[0]) ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE;
			for (int stream : streams)
				audio.adjustStreamVolume(stream, direction, 0);
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			// The broadcast carries no widget ids, so they are looked up to redraw every instance
			// with the new icon.
			onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, volumecontrol.class)));
		}
	}

	// Music until settings saves a stream; 999999 (radioButton3) means music and ring.
	int[] streams(Context context) {
		int stream = context.getSharedPreferences("stream_control", Context.MODE_PRIVATE).getInt("stream", AudioManager.STREAM_MUSIC);
		return stream == 999999 ? new int[] {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING} : new int[] {stream};
	}
}
