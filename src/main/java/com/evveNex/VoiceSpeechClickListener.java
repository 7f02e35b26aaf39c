/*
 * Stores the dialog's voice speech checkbox in appData as 1 when checked and 0 otherwise, then
 * saves the option file. The value is set before saving so the file holds the new choice.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class VoiceSpeechClickListener implements
		android.content.DialogInterface.OnClickListener {
	final menu_setup2 menuSetup;

	VoiceSpeechClickListener(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		CheckBox cb = (CheckBox) menuSetup.dialogView
				.findViewById(R.id.cb_voice_speech_onoff);

		if (cb.isChecked()) {
			menuSetup.appData.setVoiceSpeech(1);
		} else {
			menuSetup.appData.setVoiceSpeech(0);
		}
		menuSetup.saveOptionFile();
	}

}
