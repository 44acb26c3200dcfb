package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates for the app module; DataBindingUtil
 * loads it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elnenia.ycyaw.DataBinderMapperImpl());
  }
}
