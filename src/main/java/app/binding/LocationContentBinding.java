package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.ui.main.MainViewModel;

/**
 * Base for the location content screen. It owns four included layout bindings and the view model
 * that is passed down to them.
 */
public abstract class LocationContentBinding extends ViewDataBinding {

    public MainViewModel mViewModel;

    public final LocationInfoBinding sDefault;

        public final MapViewBinding mContentMap;
        public final LocationInfoAltBinding mResultsBinding;
        public final LocationInfoBinding mUserInfoTopBinding;

        public final UserInfoBinding mUserInfoBinding;
    /** The address sheet, as the location page names it. */
    public final UserInfoBinding activityResults;
    /**
     * Parameter names differ from the fields: mUserInfo is stored as mUserInfoBinding,
     * mUserInfoTop as mUserInfoTopBinding, and mResults as mResultsBinding.
     */
    public LocationContentBinding(Object bindingComponent, View root, int localeFieldCount
        , MapViewBinding mContentMap
        , UserInfoBinding mUserInfo
        , LocationInfoBinding mUserInfoTop
        , LocationInfoAltBinding mResults) {

        super(bindingComponent, root, localeFieldCount);
        this.mContentMap = mContentMap;
        this.mUserInfoBinding = mUserInfo;
        this.mUserInfoTopBinding = mUserInfoTop;
        this.mResultsBinding = mResults;
        // The info panel shown on screens below 700 dp, as the location page names it.
        this.sDefault = mUserInfoTop;
        this.activityResults = mUserInfo;

    }
    public abstract void setViewModel(MainViewModel viewModel);

    /** Inflates fragment_location and binds it, as generated bindings do. */
    public static LocationContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (LocationContentBinding) ViewDataBinding.inflateInternal(inflater, com.torlavex.location.R.layout.fragment_location, root, attachToRoot, null);
    }
}
