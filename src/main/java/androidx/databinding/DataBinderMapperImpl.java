/*
 * Registers one LayoutBinderMapper into the merged mapper when it is constructed.
 */
package androidx.databinding;

import app.binding.LayoutBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new LayoutBinderMapper());
  }
}
