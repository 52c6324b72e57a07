package app.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The OK button of a message dialog: it closes the dialog.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {

	/**
	 * The activity is not kept; dismissing needs only the clicked dialog.
	 */
	public DialogOkListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
