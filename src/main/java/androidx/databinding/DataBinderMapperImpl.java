package androidx.databinding;

/**
 * The app's mapper, as the data binding compiler writes it for the app module: it merges the
 * mappers of the modules that hold binding layouts. A module listed by its package joins as soon
 * as its DataBinderMapperImpl is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galsalor.lib_common.DataBinderMapperImpl());
    addMapper("com.galsalor.res_author");
    addMapper("com.galsalor.lib_author");
    addMapper("com.galsalor.res_details");
    addMapper("com.galsalor.res_news");
    addMapper("com.galsalor.lib_shared");
  }
}
