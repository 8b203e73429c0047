/*
 * Abstract binding with the same shape as the nearby-list binding: two navigation ImageButtons,
 * top and bottom LinearLayouts, a RecyclerView and the MainViewModel. The constructor stores five
 * views in fields. The toolbar and title arguments are accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlavex.location.ui.main.MainViewModel;

public abstract class NearbyListLandBinding extends ViewDataBinding {

    public MainViewModel mViewModel;

    public static final int sDefault = 0;

        public final ImageButton mButtonBack;
        public final ImageButton mButtonForward;
        public final LinearLayout mLayoutBottom;
        public final LinearLayout mLayoutTop;


        public final RecyclerView mRecyclerView;
    /**
     * Subclasses pass the views by position, so the parameter order back, forward, top, bottom,
     * list, toolbar, title must be kept.
     */
    public NearbyListLandBinding(Object bindingComponent, View root, int localeFieldCount
        , ImageButton mButtonBack
        , ImageButton mButtonForward
        , LinearLayout mLayoutTop
        , LinearLayout mLayoutBottom
        , RecyclerView mRecyclerView
        , LinearLayout mToolbar
        , TextView mTvTitle) {

        super(bindingComponent, root, localeFieldCount);
        this.mButtonBack = mButtonBack;
        this.mButtonForward = mButtonForward;
        this.mLayoutTop = mLayoutTop;
        this.mLayoutBottom = mLayoutBottom;
        this.mRecyclerView = mRecyclerView;

    }
    public abstract void setViewModel(MainViewModel viewModel);

}
