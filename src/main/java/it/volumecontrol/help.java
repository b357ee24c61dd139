/*
 * Shows the help screen: one button closes it and reports RESULT_OK to the caller, and the other
 * opens a web page in another app.
 */
package it.volumecontrol;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class help extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);  		
		setContentView(R.layout.help);
		Button close  = findViewById(R.id.btn22);
		Button link  = findViewById(R.id.btn11);

		close.setOnClickListener(new View.OnClickListener() {   	
			public void onClick(View v) {  	   
				setResult(RESULT_OK);
				finish();
			}
		});

		link.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) { 
				// ACTION_VIEW with an http URI lets the system choose a browser, and this screen
				// stays open beneath it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://homepage.example")));
			}
		});	
	}

}
