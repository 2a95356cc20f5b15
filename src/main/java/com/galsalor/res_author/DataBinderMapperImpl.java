/*
 * Links this module's layout resources to their generated binding classes for Android data
 * binding. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal that layout's "layout/<name>_0" string
 * before the matching BindingImpl is built. getLayoutId goes the other way, from such a tag back
 * to the resource id, and convertBrIdToString gives the name of a bindable property id.
 * collectDependencies returns two more mappers for layouts and ids that these tables do not hold.
 */
package com.galsalor.res_author;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_author.databinding.ActivityAuthorDetailsBindingImpl;
import com.galsalor.res_author.databinding.ActivityAuthorSearchResultBindingImpl;
import com.galsalor.res_author.databinding.AuthorWorksItemLiveBindingImpl;
import com.galsalor.res_author.databinding.DialogFollowBindingImpl;
import com.galsalor.res_author.databinding.FragmentAuthorBindingImpl;
import com.galsalor.res_author.databinding.FragmentAuthorListBindingImpl;
import com.galsalor.res_author.databinding.FragmentChildWorksListBindingImpl;
import com.galsalor.res_author.databinding.ItemArticleBindingImpl;
import com.galsalor.res_author.databinding.ItemAuthorBindingImpl;
import com.galsalor.res_author.databinding.ItemRecommendBindingImpl;
import com.galsalor.res_author.databinding.ItemVideoBindingImpl;
import com.galsalor.res_author.databinding.LayoutDetailHeaderBindingImpl;
import com.galsalor.res_author.databinding.LayoutDetailWorksBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAUTHORDETAILS = 1;

  private static final int LAYOUT_ACTIVITYAUTHORSEARCHRESULT = 2;

  private static final int LAYOUT_AUTHORWORKSITEMLIVE = 3;

  private static final int LAYOUT_DIALOGFOLLOW = 4;

  private static final int LAYOUT_FRAGMENTAUTHOR = 5;

  private static final int LAYOUT_FRAGMENTAUTHORLIST = 6;

  private static final int LAYOUT_FRAGMENTCHILDWORKSLIST = 7;

  private static final int LAYOUT_ITEMARTICLE = 8;

  private static final int LAYOUT_ITEMAUTHOR = 9;

  private static final int LAYOUT_ITEMRECOMMEND = 10;

  private static final int LAYOUT_ITEMVIDEO = 11;

  private static final int LAYOUT_LAYOUTDETAILHEADER = 12;

  private static final int LAYOUT_LAYOUTDETAILWORKS = 13;

  /**
   * Keys are R.layout ids and values are the local numbers above. The capacity of 13 matches the
   * 13 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each R.layout id is put once, and the order of the puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_details, LAYOUT_ACTIVITYAUTHORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_search_result, LAYOUT_ACTIVITYAUTHORSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_works_item_live, LAYOUT_AUTHORWORKSITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_follow, LAYOUT_DIALOGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author, LAYOUT_FRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_list, LAYOUT_FRAGMENTAUTHORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_works_list, LAYOUT_FRAGMENTCHILDWORKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_header, LAYOUT_LAYOUTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_works, LAYOUT_LAYOUTDETAILWORKS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_video looks up to 11 and picks the item_video case. An id this table
    // lacks gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the root view came from. A view with no tag cannot be matched, so
      // the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORDETAILS: {
          // Each case accepts exactly one tag string. Any other tag throws
          // IllegalArgumentException instead of falling through to null, even when the layout id
          // itself is known.
          if("layout/activity_author_details_0".equals(tag)) {
            return new ActivityAuthorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORSEARCHRESULT: {
          if("layout/activity_author_search_result_0".equals(tag)) {
            return new ActivityAuthorSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORWORKSITEMLIVE: {
          if("layout/author_works_item_live_0".equals(tag)) {
            return new AuthorWorksItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_works_item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOLLOW: {
          if("layout/dialog_follow_0".equals(tag)) {
            return new DialogFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHOR: {
          if("layout/fragment_author_0".equals(tag)) {
            return new FragmentAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORLIST: {
          if("layout/fragment_author_list_0".equals(tag)) {
            return new FragmentAuthorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDWORKSLIST: {
          if("layout/fragment_child_works_list_0".equals(tag)) {
            return new FragmentChildWorksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_works_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOR: {
          if("layout/item_author_0".equals(tag)) {
            return new ItemAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDETAILHEADER: {
          if("layout/layout_detail_header_0".equals(tag)) {
            return new LayoutDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDETAILWORKS: {
          if("layout/layout_detail_works_0".equals(tag)) {
            return new LayoutDetailWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_detail_works is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for being present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every known layout id still ends at null.
      // None of this module's layouts is built from several root views here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, gives 0, the value used throughout for no match.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_video_0" gives R.layout.item_video, while "layout/item_video_1" is not
    // a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 2 or above, and that null is
    // passed back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper and lib_common's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the name table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Holds entries for ids 0 and 1 only; the capacity of 3 just presizes the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Built lazily, like InnerBrLookup. Its keys are the same tag strings that getDataBinder checks,
   * so a layout added to one table needs a matching entry in INTERNAL_LAYOUT_ID_LOOKUP and in the
   * switch too.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_author_details_0", com.galsalor.res_author.R.layout.activity_author_details);
      sKeys.put("layout/activity_author_search_result_0", com.galsalor.res_author.R.layout.activity_author_search_result);
      sKeys.put("layout/author_works_item_live_0", com.galsalor.res_author.R.layout.author_works_item_live);
      sKeys.put("layout/dialog_follow_0", com.galsalor.res_author.R.layout.dialog_follow);
      sKeys.put("layout/fragment_author_0", com.galsalor.res_author.R.layout.fragment_author);
      sKeys.put("layout/fragment_author_list_0", com.galsalor.res_author.R.layout.fragment_author_list);
      sKeys.put("layout/fragment_child_works_list_0", com.galsalor.res_author.R.layout.fragment_child_works_list);
      sKeys.put("layout/item_article_0", com.galsalor.res_author.R.layout.item_article);
      sKeys.put("layout/item_author_0", com.galsalor.res_author.R.layout.item_author);
      sKeys.put("layout/item_recommend_0", com.galsalor.res_author.R.layout.item_recommend);
      sKeys.put("layout/item_video_0", com.galsalor.res_author.R.layout.item_video);
      sKeys.put("layout/layout_detail_header_0", com.galsalor.res_author.R.layout.layout_detail_header);
      sKeys.put("layout/layout_detail_works_0", com.galsalor.res_author.R.layout.layout_detail_works);
    }
  }
}
