/*
 * Resolves this module's layout resource ids to binding objects for the data binding runtime.
 * getDataBinder turns a layout id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the exact string expected for that layout and constructs
 * the matching binding implementation. getLayoutId runs the reverse path, from tag string back to
 * layout id, through InnerLayoutIdLookup, so both tables must list the same nineteen layouts.
 * collectDependencies names two further mappers, one from the library's base adapters and one from
 * lib_common.
 */
package com.galsalor.res_details;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.databinding.ActivityDetailsMainBindingImpl;
import com.galsalor.res_details.databinding.ActivityChildCommentBindingImpl;
import com.galsalor.res_details.databinding.DialogFontSizeBindingImpl;
import com.galsalor.res_details.databinding.ItemCommentsMoreBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsAdvertisementBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsArticleBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsAuthorBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentEmptyBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentReferBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentTitleBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCopyrightBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsHeadBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsRecommendedBindingImpl;
import com.galsalor.res_details.databinding.ItemNewCommentTitleBindingImpl;
import com.galsalor.res_details.databinding.ItemReferCommentsMoreBindingImpl;
import com.galsalor.res_details.databinding.LayoutFloatAudioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats only codes above 0 as its own; each code must be unique and have exactly
   * one switch case.
   */
  private static final int LAYOUT_ACTIVITYDETAILSMAIN = 1;

  private static final int LAYOUT_ACTIVITYCHILDCOMMENT = 2;

  private static final int LAYOUT_DIALOGFONTSIZE = 3;

  private static final int LAYOUT_ITEMCOMMENTSMORE = 4;

  private static final int LAYOUT_ITEMDETAILSADVERTISEMENT = 5;

  private static final int LAYOUT_ITEMDETAILSARTICLE = 6;

  private static final int LAYOUT_ITEMDETAILSAUTHOR = 7;

  private static final int LAYOUT_ITEMDETAILSCOMMENT = 8;

  private static final int LAYOUT_ITEMDETAILSCOMMENTEMPTY = 9;

  private static final int LAYOUT_ITEMDETAILSCOMMENTREFER = 10;

  private static final int LAYOUT_ITEMDETAILSCOMMENTTITLE = 11;

  private static final int LAYOUT_ITEMDETAILSCOPYRIGHT = 12;

  private static final int LAYOUT_ITEMDETAILSGOODRECOMMENDED = 13;

  private static final int LAYOUT_ITEMDETAILSHEAD = 14;

  private static final int LAYOUT_ITEMDETAILSNOTSUBSCRIBED = 15;

  private static final int LAYOUT_ITEMDETAILSRECOMMENDED = 16;

  private static final int LAYOUT_ITEMNEWCOMMENTTITLE = 17;

  private static final int LAYOUT_ITEMREFERCOMMENTSMORE = 18;

  private static final int LAYOUT_LAYOUTFLOATAUDIO = 19;

  /**
   * The capacity of 19 matches the nineteen entries below. Adding a layout means adding a
   * constant, an entry here, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are this module's R.layout values and values are the codes above, one layout per code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_main, LAYOUT_ACTIVITYDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_comment, LAYOUT_ACTIVITYCHILDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_size, LAYOUT_DIALOGFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments_more, LAYOUT_ITEMCOMMENTSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_advertisement, LAYOUT_ITEMDETAILSADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_article, LAYOUT_ITEMDETAILSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_author, LAYOUT_ITEMDETAILSAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment, LAYOUT_ITEMDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_empty, LAYOUT_ITEMDETAILSCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_refer, LAYOUT_ITEMDETAILSCOMMENTREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_title, LAYOUT_ITEMDETAILSCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_copyright, LAYOUT_ITEMDETAILSCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_good_recommended, LAYOUT_ITEMDETAILSGOODRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_head, LAYOUT_ITEMDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_not_subscribed, LAYOUT_ITEMDETAILSNOTSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_recommended, LAYOUT_ITEMDETAILSRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_comment_title, LAYOUT_ITEMNEWCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_comments_more, LAYOUT_ITEMREFERCOMMENTSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_audio, LAYOUT_LAYOUTFLOATAUDIO);
  }

  /**
   * Takes the root view of an inflated layout and its layout resource id, and builds a new binding
   * on each call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads as 0; for example, a layout from lib_common yields 0,
    // skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows, and a null tag fails hard because the
      // tag is the only check that the view came from the layout the id names.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals so a tag that is not a
      // matching String never passes; a mismatch throws IllegalArgumentException naming the layout
      // and the received tag instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILSMAIN: {
          // Checking the tag before construction keeps a view from another layout, whose ids and
          // widget types differ, away from the constructor's casts.
          if("layout/activity_details_main_0".equals(tag)) {
            return new ActivityDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDCOMMENT: {
          if("layout/activity_child_comment_0".equals(tag)) {
            return new ActivityChildCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFONTSIZE: {
          if("layout/dialog_font_size_0".equals(tag)) {
            return new DialogFontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSMORE: {
          if("layout/item_comments_more_0".equals(tag)) {
            return new ItemCommentsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSADVERTISEMENT: {
          if("layout/item_details_advertisement_0".equals(tag)) {
            return new ItemDetailsAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSARTICLE: {
          if("layout/item_details_article_0".equals(tag)) {
            return new ItemDetailsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSAUTHOR: {
          if("layout/item_details_author_0".equals(tag)) {
            return new ItemDetailsAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENT: {
          if("layout/item_details_comment_0".equals(tag)) {
            return new ItemDetailsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTEMPTY: {
          if("layout/item_details_comment_empty_0".equals(tag)) {
            return new ItemDetailsCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTREFER: {
          if("layout/item_details_comment_refer_0".equals(tag)) {
            return new ItemDetailsCommentReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTTITLE: {
          if("layout/item_details_comment_title_0".equals(tag)) {
            return new ItemDetailsCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOPYRIGHT: {
          if("layout/item_details_copyright_0".equals(tag)) {
            return new ItemDetailsCopyrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_copyright is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSGOODRECOMMENDED: {
          if("layout/item_details_good_recommended_0".equals(tag)) {
            return new ItemDetailsGoodRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_good_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSHEAD: {
          if("layout/item_details_head_0".equals(tag)) {
            return new ItemDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSNOTSUBSCRIBED: {
          if("layout/item_details_not_subscribed_0".equals(tag)) {
            return new ItemDetailsNotSubscribedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_not_subscribed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSRECOMMENDED: {
          if("layout/item_details_recommended_0".equals(tag)) {
            return new ItemDetailsRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCOMMENTTITLE: {
          if("layout/item_new_comment_title_0".equals(tag)) {
            return new ItemNewCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERCOMMENTSMORE: {
          if("layout/item_refer_comments_more_0".equals(tag)) {
            return new ItemReferCommentsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refer_comments_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATAUDIO: {
          if("layout/layout_float_audio_0".equals(tag)) {
            return new LayoutFloatAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_audio is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0; each of the nineteen cases either returns a
    // binding or throws, and the table yields no other codes, so the switch needs no default.
    return null;
  }

  /**
   * This multi-view variant returns null for every layout id, so this mapper binds none of its
   * nineteen layouts from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same no-match value the forward lookup uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_details_head_0" gives R.layout.item_details_head, while any
    // unlisted tag gives 0. The map is built on first use, since InnerLayoutIdLookup's static
    // initializer runs only when sKeys is first touched here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call; the capacity of 2 matches the two mappers added, base
    // adapters first and lib_common second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is created only when convertBrIdToString first reads it; its
   * single entry maps 0 to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys must equal the strings tested in
   * getDataBinder, and its values use this module's fully qualified R class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 19 rounds up to a 32-bucket table with a resize threshold of 24, so
     * the nineteen entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must match getDataBinder's case string character for character; a typo on one
      // side makes that side fail, with getDataBinder throwing or getLayoutId returning 0.
      sKeys.put("layout/activity_details_main_0", com.galsalor.res_details.R.layout.activity_details_main);
      sKeys.put("layout/activity_child_comment_0", com.galsalor.res_details.R.layout.activity_child_comment);
      sKeys.put("layout/dialog_font_size_0", com.galsalor.res_details.R.layout.dialog_font_size);
      sKeys.put("layout/item_comments_more_0", com.galsalor.res_details.R.layout.item_comments_more);
      sKeys.put("layout/item_details_advertisement_0", com.galsalor.res_details.R.layout.item_details_advertisement);
      sKeys.put("layout/item_details_article_0", com.galsalor.res_details.R.layout.item_details_article);
      sKeys.put("layout/item_details_author_0", com.galsalor.res_details.R.layout.item_details_author);
      sKeys.put("layout/item_details_comment_0", com.galsalor.res_details.R.layout.item_details_comment);
      sKeys.put("layout/item_details_comment_empty_0", com.galsalor.res_details.R.layout.item_details_comment_empty);
      sKeys.put("layout/item_details_comment_refer_0", com.galsalor.res_details.R.layout.item_details_comment_refer);
      sKeys.put("layout/item_details_comment_title_0", com.galsalor.res_details.R.layout.item_details_comment_title);
      sKeys.put("layout/item_details_copyright_0", com.galsalor.res_details.R.layout.item_details_copyright);
      sKeys.put("layout/item_details_good_recommended_0", com.galsalor.res_details.R.layout.item_details_good_recommended);
      sKeys.put("layout/item_details_head_0", com.galsalor.res_details.R.layout.item_details_head);
      sKeys.put("layout/item_details_not_subscribed_0", com.galsalor.res_details.R.layout.item_details_not_subscribed);
      sKeys.put("layout/item_details_recommended_0", com.galsalor.res_details.R.layout.item_details_recommended);
      sKeys.put("layout/item_new_comment_title_0", com.galsalor.res_details.R.layout.item_new_comment_title);
      sKeys.put("layout/item_refer_comments_more_0", com.galsalor.res_details.R.layout.item_refer_comments_more);
      sKeys.put("layout/layout_float_audio_0", com.galsalor.res_details.R.layout.layout_float_audio);
    }
  }
}
