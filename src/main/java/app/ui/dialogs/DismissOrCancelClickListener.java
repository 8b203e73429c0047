/*
 * Provides shared dialog button handlers. Modes 0 and 1 dismiss the dialog, while any other mode,
 * such as CANCEL_SETTINGS, cancels it. Cancelling also fires the dialog's cancel listener before
 * the dialog closes.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissOrCancelClickListener implements DialogInterface.OnClickListener {
	
	public static final DismissOrCancelClickListener DISMISS_NAV = new DismissOrCancelClickListener(0);
	public static final DismissOrCancelClickListener DISMISS_SETTINGS = new DismissOrCancelClickListener(1);
	public static final DismissOrCancelClickListener CANCEL_SETTINGS = new DismissOrCancelClickListener(2);
	
	public final int mode;
	
	public DismissOrCancelClickListener(int value) {
		mode = value;
	}
	
	@Override
	public final void onClick(DialogInterface i, int o) {
		switch (mode) {
			case 0: {
				i.dismiss();
				break;
			}
			case 1: {
				i.dismiss();
				break;
			}
			default: {
				i.cancel();
				break;
			}
		}
		
	}
	
}
