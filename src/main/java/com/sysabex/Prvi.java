package com.sysabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The launcher screen. Its one button opens the 145 BPM pad screen; both pad screens come back
 * here.
 */
public class Prvi extends Activity {
	public Button startButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prvi);

		startButton = findViewById(R.id.btnStart);
		startButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Prvi.this, MainActivity.class));
				// This must follow startActivity to apply to that transition. finish() takes the
				// launcher off the back stack; the pad screens start it again to come back.
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				finish();
			}
		});
	}
}
