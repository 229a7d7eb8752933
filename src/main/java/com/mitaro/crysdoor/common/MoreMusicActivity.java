/*
 * A screen that only shows the more_music layout and adds no behaviour beyond Activity's defaults.
 */
package com.mitaro.crysdoor.common;

import android.app.Activity;
import android.os.Bundle;

import com.mitaro.crysdoor.R;

public class MoreMusicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_music);
	}
}
