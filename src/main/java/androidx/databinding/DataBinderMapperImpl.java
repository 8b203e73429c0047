/*
 * Builds a merged mapper with one child, so every layout and binding lookup is answered by the
 * app-package mapper added in the constructor.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, generated in a normal build: it hands each layout to the
 * app's mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torlavex.location.DataBinderMapperImpl());
    }
}
