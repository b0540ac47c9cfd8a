/*
 * Registers the app module's binding mapper so layout lookups resolve through
 * MergedDataBinderMapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvobex.very.trueJeju.DataBinderMapperImpl());
  }
}
