package it.volumecontrol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

public class settings extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);  		
		setContentView(R.layout.settings);
		// Nothing is saved until the user changes the selection, so the button checked when the
		// layout loads is never written.
		buttonlistener();
		Button close  = (Button) findViewById(R.id.btn1);

		close.setOnClickListener(new android.view.View.OnClickListener() {   	
			public void onClick(View v) {  
				setResult(RESULT_OK);
				finish(); 	    
			}
		});	

	}

	public void buttonlistener(){	
		RadioGroup stream_buttons = (RadioGroup) findViewById(R.id.radio_buttons);    
		stream_buttons.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			// The preferences and one editor are fetched once per listener. Mode 0 keeps the file
			// private to the app, and every change is committed under the "stream" key.
			SharedPreferences c_sp = getSharedPreferences("stream_control", 0);
			Editor c_editor = c_sp.edit();

			public void onCheckedChanged(RadioGroup stream_buttons, int checkedId)

			{      
				switch (checkedId) {
				case R.id.radioButton1:
					c_editor.putInt("stream", AudioManager.STREAM_MUSIC);
					c_editor.commit();
					break;

				case R.id.radioButton2:
					c_editor.putInt("stream", AudioManager.STREAM_RING);
					c_editor.commit();
					break;

				case R.id.radioButton3:
					c_editor.putInt("stream", 999999);
					c_editor.commit();
					break;	   	

				}

			}
		});
	};

}
