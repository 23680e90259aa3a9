package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads, as the data-binding build generates it: it
 * merges the mappers of the app's modules, each of which adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.base.DataBinderMapperImpl());
  }
}
