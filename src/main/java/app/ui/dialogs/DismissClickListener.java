/*
 * Provides shared dialog button handlers that close the dialog. Both modes call dismiss, so
 * DISMISS_NAV and DISMISS_SETTINGS behave the same and differ only in which instance a dialog is
 * given.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	
	public static final DismissClickListener DISMISS_NAV = new DismissClickListener(0);
	public static final DismissClickListener DISMISS_SETTINGS = new DismissClickListener(1);
	
	public final int mode;
	
	public DismissClickListener(int value) {
		mode = value;
	}
	
	@Override
	public final void onClick(DialogInterface i, int o) {
		switch (mode) {
			case 0: {
				i.dismiss();
				break;
			}
			default: {
				i.dismiss();
				break;
			}
		}
		
	}
	
}
