/*
 * Registers the app module's mapper with the merged mapper, so lookups for the app's layouts reach
 * the app's binding classes.
 */
package androidx.databinding;

/**
 * Generated-style mapper that DataBindingUtil instantiates by this name; it hands the app's
 * data-binding layouts to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telrilin.cqmini.DataBinderMapperImpl());
  }
}
