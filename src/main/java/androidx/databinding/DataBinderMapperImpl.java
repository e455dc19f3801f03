package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads; the data binding compiler normally generates it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evlaza.sdk.DataBinderMapperImpl());
  }
}
