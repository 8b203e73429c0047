/*
 * Provides four shared dialog button handlers, one for each mode from 0 to 3. Every branch calls
 * dismiss, so all instances close the dialog the same way. Any value outside 0 to 2, such as
 * DISMISS_LAST's 3, takes the default branch.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissOnlyClickListener implements DialogInterface.OnClickListener {
	
	public static final DismissOnlyClickListener DISMISS_NAV = new DismissOnlyClickListener(0);
	public static final DismissOnlyClickListener DISMISS_NAV_DELETE = new DismissOnlyClickListener(1);
	public static final DismissOnlyClickListener DISMISS_SETTINGS = new DismissOnlyClickListener(2);
	public static final DismissOnlyClickListener DISMISS_LAST = new DismissOnlyClickListener(3);
	
	public final int mode;
	
	public DismissOnlyClickListener(int value) {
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
			case 2: {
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
