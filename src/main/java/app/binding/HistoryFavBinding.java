/*
 * Binds a history row with time, address and three status icons. The constructor maps eight views,
 * keeps the time, address and icon views, and registers itself on the root. setHistory or
 * invalidateAll mark dirty bits and schedule a rebind; executeBindings then snapshots and clears
 * the bits under the lock, reads address, time and three Boolean flags from the model, and turns
 * each flag into VISIBLE or GONE for its icon. Every view is rewritten on each pass because all
 * writes share the single 0x3 check.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.utils.TimeAgoTextView;

public class HistoryFavBinding extends AbstractHistoryFavBinding {
    /**
     * Slots 6 and 7 come from these ids; the root is slot 0 and slots 1 to 5 are the tagged time,
     * address, fav, not-visited and manual views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
      sViewsWithIds.put(R.id.icDetails, 6);
      sViewsWithIds.put(R.id.icDetailsBtn, 7);
    }
    public final TimeAgoTextView timeAgoText;
    public final TextView addrText;
    public final ImageView favIcon;
    public final ImageView notVisitedIcon;
    public final ImageView manualIcon;

    public long dirtyFlags = -1L;
    public HistoryFavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HistoryFavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ImageButton) bindings[7]);
          ((LinearLayout) bindings[0]).setTag(null);
          this.timeAgoText = (TimeAgoTextView) bindings[1];
          this.timeAgoText.setTag(null);
          this.addrText = (TextView) bindings[2];
          this.addrText.setTag(null);
          this.favIcon = (ImageView) bindings[3];
          this.favIcon.setTag(null);
          this.notVisitedIcon = (ImageView) bindings[4];
          this.notVisitedIcon.setTag(null);
          this.manualIcon = (ImageView) bindings[5];
          this.manualIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 falls under the
                // same 0x3 check and the full rebind still happens.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHistory(HistoryModel history) {
        this.history = history;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified first, then requestRebind schedules the pass; the views are not
        // written inside this call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing inside the lock lets a setHistory that lands mid-pass set
            // fresh bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryModel history = this.history;
        Boolean historyManualAdded = null;
        String historyTimeText = null;
        boolean historyIsFav = false;
        String historyAddress = null;
        Boolean historyNotVisited = null;
        int manualVisibility = 0;
        int favVisibility = 0;
        int notVisitedVisibility = 0;
        boolean historyIsManualAdded = false;
        boolean historyIsNotVisited = false;
        Boolean historyFav = null;
        long historyCurrentTimeMilli = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (history != null) {
                    // read history.address
                    historyAddress = history.getAddress();
                    // read history.manualAdded
                    historyManualAdded = history.getManualAdded();
                    // read history.notVisited
                    historyNotVisited = history.getNotVisited();
                    // read history.currentTimeMilli
                    historyCurrentTimeMilli = history.getCurrentTimeMilli();
                    // read history.fav
                    historyFav = history.getFav();
                }


                // safeUnbox turns a null Boolean into false, so a missing model or an unset flag
                // hides the matching icon.
                historyIsManualAdded = ViewDataBinding.safeUnbox(historyManualAdded);
            historyIsNotVisited = ViewDataBinding.safeUnbox(historyNotVisited);


                // The raw millisecond count becomes the text, e.g. 1500 becomes "1500"; with no
                // model it stays 0 and the text is "0".
                historyTimeText = String.valueOf(historyCurrentTimeMilli);


            historyIsFav = ViewDataBinding.safeUnbox(historyFav);
        // These bits record which branch each flag took: 0x20 or 0x10 for manual, 0x80 or 0x40 for
        // not visited, 0x8 or 0x4 for fav.
        if((dirtyFlags & 0x3L) != 0) {
            if(historyIsManualAdded) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(historyIsNotVisited) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(historyIsFav) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // Example: manualAdded true, notVisited null and fav false give the manual icon
            // VISIBLE and the other two icons GONE.
            manualVisibility = (historyIsManualAdded ? View.VISIBLE : View.GONE);
            notVisitedVisibility = (historyIsNotVisited ? View.VISIBLE : View.GONE);
            favVisibility = (historyIsFav ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are written together, so a change to any one model field refreshes
            // the whole row.
            TextBindingAdapter.setText(this.timeAgoText, historyTimeText);
            TextBindingAdapter.setText(this.addrText, historyAddress);
            this.favIcon.setVisibility(favVisibility);
            this.notVisitedIcon.setVisibility(notVisitedVisibility);
            this.manualIcon.setVisibility(manualVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the history id is handled; other ids return false, and a value that is not a
        // HistoryModel fails the cast.
        if (com.torlavex.location.BR.history == variableId) {
            setHistory((HistoryModel) variable);
            return true;
        }
        return false;
    }
}
