package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads, as the data-binding build generates it: the
 * app module's mapper, which adds the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only classes of androidx.databinding create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.djdd.DataBinderMapperImpl());
  }
}
