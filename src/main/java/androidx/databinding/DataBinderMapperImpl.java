package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the data-binding runtime does not ship it,
 * the app provides it. It merges the app's own mapper (which also brings in the base adapters'
 * mapper as a dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can construct it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.fenbetec.twentyfourseven.DataBinderMapperImpl());
  }
}
