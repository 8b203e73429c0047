/*
 * Maps Android layout resource ids to data-binding objects. A static table gives each of 17
 * layouts a case number from 1 to 17; getDataBinder looks that number up, checks the root view's
 * tag against the exact string "layout/<name>_0" and constructs the binding class chosen by the
 * case. getLayoutId runs the lookup the other way, from a tag back to a layout id, by rebuilding
 * tags from LAYOUT_NAMES, whose order must follow the case numbers. convertBrIdToString indexes
 * BR_NAMES, and collectDependencies reports one further mapper from the data binding library.
 */
package com.torlavex.location;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.HistoryAddressBinding;
import app.binding.MainScrollBinding;
import app.binding.HistoryItemBinding;
import app.binding.HistoryFavBinding;
import app.binding.MainControlsBinding;
import app.binding.NearbyAddressBinding;
import app.binding.NodeEditBinding;
import app.binding.UserInfoTopBindingImpl;
import app.binding.NearbyListBindingImpl;
import app.binding.NearbyListLandBindingImpl;
import app.binding.LocationContentBindingImpl;
import app.binding.MapViewBindingImpl;
import app.binding.UserInfoBindingImpl;
import app.binding.LocationInfoBindingImpl;
import app.binding.LocationInfoAltBindingImpl;
import app.binding.NearbyListBindingImpl2;
import app.binding.NodeInputBinding;

/**
 * All state is static, so every instance of this mapper behaves alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are case numbers; a value is both the switch case in
     * getDataBinder and, minus one, the index into LAYOUT_NAMES. The capacity 17 matches the
     * number of entries added below.
     */
    public static final SparseIntArray INTERNAL_LAYOUTS = new SparseIntArray(17);

    static {
        // Each number must stay unique and agree with its switch case and its position in
        // LAYOUT_NAMES; changing it in one place alone makes getLayoutId rebuild wrong tags or
        // read past the end of LAYOUT_NAMES.
        INTERNAL_LAYOUTS.put(R.layout.custom_additional_address_dialog_layout, 1);
        INTERNAL_LAYOUTS.put(R.layout.custom_bookmark_add_node, 2);
        INTERNAL_LAYOUTS.put(R.layout.custom_bookmark_dialog_layout, 3);
        INTERNAL_LAYOUTS.put(R.layout.custom_feedback, 4);
        INTERNAL_LAYOUTS.put(R.layout.custom_history_dialog_layout, 5);
        INTERNAL_LAYOUTS.put(R.layout.fragment_bookmark, 6);
        INTERNAL_LAYOUTS.put(R.layout.fragment_history, 7);
        INTERNAL_LAYOUTS.put(R.layout.fragment_location, 8);
        INTERNAL_LAYOUTS.put(R.layout.fragment_location_content, 9);
        INTERNAL_LAYOUTS.put(R.layout.fragment_location_results, 10);
        INTERNAL_LAYOUTS.put(R.layout.fragment_location_user_info, 11);
        INTERNAL_LAYOUTS.put(R.layout.fragment_location_user_info_top, 12);
        INTERNAL_LAYOUTS.put(R.layout.fragment_nearby, 13);
        INTERNAL_LAYOUTS.put(R.layout.row_alternative_addresses, 14);
        INTERNAL_LAYOUTS.put(R.layout.row_favorite, 15);
        INTERNAL_LAYOUTS.put(R.layout.row_history, 16);
        INTERNAL_LAYOUTS.put(R.layout.row_nearby, 17);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The one dependency this mapper reports, taken from the data binding library's base
        // adapters package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id outside the table gives
        // 0, skips the whole block and reaches the return of null.
        int localizedLayoutId = INTERNAL_LAYOUTS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every known layout needs a tag: a null tag throws a RuntimeException before any case
            // is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its exact tag and otherwise throws IllegalArgumentException
            // naming the layout and the tag received. For example R.layout.row_nearby gives case
            // 17, and a root tagged "layout/row_nearby_0" yields a NearbyAddressBinding, while
            // "layout/row_nearby_1" throws.
            switch(localizedLayoutId) {
                case  1:
                    if ("layout/custom_additional_address_dialog_layout_0".equals(tag)) {
                        return new MainScrollBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_additional_address_dialog_layout is invalid. Received: " + tag);
                case  2:
                    if ("layout/custom_bookmark_add_node_0".equals(tag)) {
                        return new NodeInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_bookmark_add_node is invalid. Received: " + tag);
                case  3:
                    if ("layout/custom_bookmark_dialog_layout_0".equals(tag)) {
                        return new MainControlsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_bookmark_dialog_layout is invalid. Received: " + tag);
                case  4:
                    if ("layout/custom_feedback_0".equals(tag)) {
                        return new NodeEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_feedback is invalid. Received: " + tag);
                case  5:
                    if ("layout/custom_history_dialog_layout_0".equals(tag)) {
                        return new UserInfoTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_history_dialog_layout is invalid. Received: " + tag);
                case  6:
                    if ("layout/fragment_bookmark_0".equals(tag)) {
                        return new NearbyListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
                case  7:
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new NearbyListLandBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                case  8:
                    if ("layout/fragment_location_0".equals(tag)) {
                        return new LocationContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
                case  9:
                    if ("layout/fragment_location_content_0".equals(tag)) {
                        return new MapViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_content is invalid. Received: " + tag);
                case  10:
                    if ("layout/fragment_location_results_0".equals(tag)) {
                        return new UserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_results is invalid. Received: " + tag);
                case  11:
                    if ("layout/fragment_location_user_info_0".equals(tag)) {
                        return new LocationInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_user_info is invalid. Received: " + tag);
                case  12:
                    if ("layout/fragment_location_user_info_top_0".equals(tag)) {
                        return new LocationInfoAltBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_user_info_top is invalid. Received: " + tag);
                case  13:
                    if ("layout/fragment_nearby_0".equals(tag)) {
                        return new NearbyListBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
                case  14:
                    if ("layout/row_alternative_addresses_0".equals(tag)) {
                        return new HistoryAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_alternative_addresses is invalid. Received: " + tag);
                case  15:
                    if ("layout/row_favorite_0".equals(tag)) {
                        return new HistoryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
                case  16:
                    if ("layout/row_history_0".equals(tag)) {
                        return new HistoryFavBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_history is invalid. Received: " + tag);
                case  17:
                    if ("layout/row_nearby_0".equals(tag)) {
                        return new NearbyAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_nearby is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUTS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for null; past that check this
            // overload returns null for every input and constructs no binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The layouts' names in the order of their case numbers 1 to 17. */
    public static final String[] LAYOUT_NAMES = {"custom_additional_address_dialog_layout", "custom_bookmark_add_node",
            "custom_bookmark_dialog_layout", "custom_feedback", "custom_history_dialog_layout", "fragment_bookmark",
            "fragment_history", "fragment_location", "fragment_location_content", "fragment_location_results",
            "fragment_location_user_info", "fragment_location_user_info_top", "fragment_nearby",
            "row_alternative_addresses", "row_favorite", "row_history", "row_nearby"};

    /** The names of the BR ids. */
    public static final String[] BR_NAMES = {"_all", "history", "nearbyAddress", "viewModel"};

    /**
     * Scans the table entries one by one, rebuilding each expected tag from its case number: for
     * "layout/row_history_0" the entry valued 16 gives LAYOUT_NAMES[15], which is "row_history",
     * the strings match and R.layout.row_history is returned. A null tag, an unknown name or a
     * suffix other than _0 returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A root tag such as "layout/row_history_0" names its layout.
        if (tag != null) {
            for (int i = 0; i < INTERNAL_LAYOUTS.size(); i++) {
                // valueAt(i) - 1 stays in bounds only while every case number lies from 1 to
                // LAYOUT_NAMES.length.
                if (tag.equals("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUTS.valueAt(i) - 1] + "_0")) {
                    return INTERNAL_LAYOUTS.keyAt(i);
                }
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 map to "_all", "history", "nearbyAddress" and "viewModel"; a negative id or
        // one of 4 or more returns null instead of throwing.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
