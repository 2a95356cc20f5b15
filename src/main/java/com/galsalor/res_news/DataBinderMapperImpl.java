/*
 * Lets the data-binding runtime create this module's bindings. A layout resource id is mapped to a
 * local constant, the inflated root's tag is checked against the expected "layout/<name>_0"
 * string, and the matching Impl is constructed. getLayoutId does the reverse lookup from tag to
 * resource id, and collectDependencies adds the base-adapters mapper so that its lookups are also
 * consulted.
 */
package com.galsalor.res_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.databinding.FragmentNewsBindingImpl;
import com.galsalor.res_news.databinding.ItemNewsInformationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTNEWS = 1;

  private static final int LAYOUT_ITEMNEWSINFORMATION = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_information, LAYOUT_ITEMNEWSINFORMATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get gives 0 for an unknown id, so layouts of other modules fall through to
    // the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws rather than returning null, because the view cannot be matched to any
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNEWS: {
          // Only the _0 tag is accepted; any other tag for this layout throws.
          if("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSINFORMATION: {
          if("layout/item_news_information_0".equals(tag)) {
            return new ItemNewsInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_information is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts are not mapped here, so this returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value the null check returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is "_all", the only entry in this lookup.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_news_0", com.galsalor.res_news.R.layout.fragment_news);
      sKeys.put("layout/item_news_information_0", com.galsalor.res_news.R.layout.item_news_information);
    }
  }
}
