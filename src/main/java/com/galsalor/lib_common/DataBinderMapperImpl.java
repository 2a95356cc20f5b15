/*
 * Resolves three lib_common layouts, item_details_video, item_title_type and layout_common_title,
 * to their binding classes, and resolves their tag strings back to resource ids. getDataBinder
 * turns the app-wide layout id into a local code from 1 to 3, checks the view's tag against the
 * one tag string allowed for that layout, and builds the binding. getLayoutId goes the other way
 * through a string map. collectDependencies adds only the base adapters mapper, and the variable
 * id table knows only "_all".
 */
package com.galsalor.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.databinding.ItemDetailsVideoBindingImpl;
import com.galsalor.lib_common.databinding.ItemTitleTypeBindingImpl;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because a missed SparseIntArray lookup returns 0.
   */
  private static final int LAYOUT_ITEMDETAILSVIDEO = 1;

  private static final int LAYOUT_ITEMTITLETYPE = 2;

  private static final int LAYOUT_LAYOUTCOMMONTITLE = 3;

  /**
   * Its size holds one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_video, LAYOUT_ITEMDETAILSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_type, LAYOUT_ITEMTITLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_title, LAYOUT_LAYOUTCOMMONTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module gives 0 and so null, which lets a merged mapper ask the next
    // one.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout throws rather than counting as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDETAILSVIDEO: {
          // The tag must match exactly. For example, the tag "layout/item_title_type_0" on the
          // item_details_video layout id throws the item_details_video message.
          if("layout/item_details_video_0".equals(tag)) {
            return new ItemDetailsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLETYPE: {
          if("layout/item_title_type_0".equals(tag)) {
            return new ItemTitleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTITLE: {
          if("layout/layout_common_title_0".equals(tag)) {
            return new LayoutCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views, so this gives null for any id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which no resource id takes.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 maps, to "_all"; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 for the one dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys must equal the tag strings checked in getDataBinder; changing one side alone
      // breaks the mapping.
      sKeys.put("layout/item_details_video_0", com.galsalor.lib_common.R.layout.item_details_video);
      sKeys.put("layout/item_title_type_0", com.galsalor.lib_common.R.layout.item_title_type);
      sKeys.put("layout/layout_common_title_0", com.galsalor.lib_common.R.layout.layout_common_title);
    }
  }
}
