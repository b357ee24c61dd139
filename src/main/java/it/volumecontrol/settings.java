/*
 * Lets the user pick which audio stream the app controls, saving each pick at once in the private
 * "stream_control" preferences under the key "stream". The close button only finishes with
 * RESULT_OK, because every radio change is already committed by then.
 */
package it.volumecontrol;

import android.app.Activity;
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
		buttonlistener();
		Button close  = findViewById(R.id.btn1);

		close.setOnClickListener(new View.OnClickListener() {   	
			public void onClick(View v) {  
				setResult(RESULT_OK);
				finish(); 	    
			}
		});	

	}

	public void buttonlistener(){	
		RadioGroup stream_buttons = findViewById(R.id.radio_buttons);    
		stream_buttons.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			// One editor per listener; every change is committed under the "stream" key.
			Editor c_editor = getSharedPreferences("stream_control", MODE_PRIVATE).edit();

			public void onCheckedChanged(RadioGroup stream_buttons, int checkedId)

			{      
				// Any other id, such as -1 when the group is cleared, matches no case, so nothing
				// is saved.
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
					// This value is not an AudioManager stream constant, so any reader of "stream"
					// must handle it separately.
					c_editor.putInt("stream", 999999);
					c_editor.commit();
					break;	   	

				}

			}
		});
	};

}
