/*
 * Abstract binding for the address sheet layout, holding its buttons, header, layout blocks,
 * alternatives list and two text views. Besides the m-prefixed fields, several public fields alias
 * the same view objects under other names. The constructor takes fourteen views in a fixed order
 * that subclasses must follow. The mLayoutFullAddress and mLayoutLeftButton arguments are accepted
 * but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torlavex.location.ui.main.MainViewModel;

public abstract class UserInfoBinding extends ViewDataBinding {

    public MainViewModel mViewModel;

        public final MaterialButton mButtonBookmark;
        public final MaterialButton mButtonCopy;
        public final ImageButton mButtonCollapse;
        public final LinearLayout mLayoutFoundBlock;

        public final LinearLayout mLayoutLeft;
        public final LinearLayout mLayoutTail;
        public final LinearLayout mLayoutRight;
        public final ImageButton mLayoutHeader;
        public final RecyclerView mRecyclerAlternatives;
        public final TextView mAddressText;
        public final TextView mCoordsText;
        public final MaterialButton mButtonShare;
    // The same views under the names the location page and its listeners use.
    public final LinearLayout llResults;
    /**
     * recyclerView and resultsView are both the alternatives RecyclerView.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView resultsView;
    /**
     * expandButton and sheetButton both refer to the header ImageButton, not to the collapse
     * button.
     */
    public final ImageButton expandButton;
    public final ImageButton sheetButton;
    /**
     * dialogButton is the copy button, favoriteButton and addFavoriteButton are both the bookmark
     * button, and actionButton is the share button.
     */
    public final MaterialButton dialogButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton addFavoriteButton;
    public final MaterialButton actionButton;
    public final TextView addressText;
    /**
     * locationText refers to the address TextView, not to the coordinates. mCoordsText has no
     * alias.
     */
    public final TextView locationText;

    public UserInfoBinding(Object bindingComponent, View root, int localeFieldCount
        , LinearLayout mLayoutFullAddress
        , ImageButton mLayoutHeader
        , MaterialButton mButtonBookmark
        , MaterialButton mButtonCopy
        , MaterialButton mButtonShare
        , ImageButton mButtonCollapse
        , LinearLayout mLayoutLeftButton
        , LinearLayout mLayoutLeft
        , LinearLayout mLayoutRight
        , LinearLayout mLayoutFoundBlock
        , LinearLayout mLayoutTail
        , RecyclerView mRecyclerAlternatives
        , TextView mAddressText
        , TextView mCoordsText) {

        super(bindingComponent, root, localeFieldCount);
        this.mButtonBookmark = mButtonBookmark;
        this.mButtonCopy = mButtonCopy;
        this.mLayoutFoundBlock = mLayoutFoundBlock;
        this.mButtonCollapse = mButtonCollapse;
        this.mLayoutLeft = mLayoutLeft;
        this.mLayoutRight = mLayoutRight;
        this.mLayoutHeader = mLayoutHeader;
        this.mButtonShare = mButtonShare;
        this.mLayoutTail = mLayoutTail;
        this.mRecyclerAlternatives = mRecyclerAlternatives;
        this.mAddressText = mAddressText;
        this.mCoordsText = mCoordsText;
        this.llResults = mLayoutTail;
        this.recyclerView = mRecyclerAlternatives;
        this.resultsView = mRecyclerAlternatives;
        this.expandButton = mLayoutHeader;
        this.sheetButton = mLayoutHeader;
        this.dialogButton = mButtonCopy;
        this.favoriteButton = mButtonBookmark;
        this.addFavoriteButton = mButtonBookmark;
        this.actionButton = mButtonShare;
        this.addressText = mAddressText;
        this.locationText = mAddressText;

    }
    public abstract void setViewModel(MainViewModel viewModel);

}
