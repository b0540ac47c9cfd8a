/*
 * Resolves data-binding classes for this app's layouts. A static table first turns a layout
 * resource id into a small local number. The root view's tag, which must name that same layout
 * with a "_0" suffix, then selects the binding implementation to construct. Reverse lookups go
 * from a tag string back to the layout id and from a local binding variable id to its name.
 * collectDependencies reports one further mapper, from the data binding library's base adapters.
 */
package com.dorvobex.very.trueJeju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.databinding.ActivityMainBindingImpl;
import com.dorvobex.very.trueJeju.databinding.ActivityTourDetailBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgFestivalRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgRettRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgRoomRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgSettingRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgTourRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellTourDetBlogBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellTourDetNaverBlogBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellTourDetWebBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentFavorBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentFestivalBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentMapBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentRettBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentRoomBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSetBotBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSettingBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSortBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentTourBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentTourCmmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper; all lookup state is static and filled once by static
 * initializers, so instances carry nothing of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers 1 to 20 are private to this class and serve as switch labels. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
   * layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTOURDETAIL = 2;

  private static final int LAYOUT_CELLFRGFESTIVALRV = 3;

  private static final int LAYOUT_CELLFRGRETTRV = 4;

  private static final int LAYOUT_CELLFRGROOMRV = 5;

  private static final int LAYOUT_CELLFRGSETTINGRV = 6;

  private static final int LAYOUT_CELLFRGTOURRV = 7;

  private static final int LAYOUT_CELLTOURDETBLOG = 8;

  private static final int LAYOUT_CELLTOURDETNAVERBLOG = 9;

  private static final int LAYOUT_CELLTOURDETWEB = 10;

  private static final int LAYOUT_FRAGMENTFAVOR = 11;

  private static final int LAYOUT_FRAGMENTFESTIVAL = 12;

  private static final int LAYOUT_FRAGMENTMAP = 13;

  private static final int LAYOUT_FRAGMENTRETT = 14;

  private static final int LAYOUT_FRAGMENTROOM = 15;

  private static final int LAYOUT_FRAGMENTSETBOT = 16;

  private static final int LAYOUT_FRAGMENTSETTING = 17;

  private static final int LAYOUT_FRAGMENTSORT = 18;

  private static final int LAYOUT_FRAGMENTTOUR = 19;

  private static final int LAYOUT_FRAGMENTTOURCMM = 20;

  /**
   * Keyed by R.layout ids and yielding the local numbers above. Its capacity of 20 matches the
   * twenty layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A layout registered here must also have a case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup. If it lacks the case, its local number matches no label and
    // getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_detail, LAYOUT_ACTIVITYTOURDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_festival_rv, LAYOUT_CELLFRGFESTIVALRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_rett_rv, LAYOUT_CELLFRGRETTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_room_rv, LAYOUT_CELLFRGROOMRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_setting_rv, LAYOUT_CELLFRGSETTINGRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_tour_rv, LAYOUT_CELLFRGTOURRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tour_det_blog, LAYOUT_CELLTOURDETBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tour_det_naver_blog, LAYOUT_CELLTOURDETNAVERBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tour_det_web, LAYOUT_CELLTOURDETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favor, LAYOUT_FRAGMENTFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival, LAYOUT_FRAGMENTFESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rett, LAYOUT_FRAGMENTRETT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_bot, LAYOUT_FRAGMENTSETBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour, LAYOUT_FRAGMENTTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_cmm, LAYOUT_FRAGMENTTOURCMM);
  }

  /**
   * Example: for R.layout.fragment_map the lookup yields 13, and the view's tag must equal
   * "layout/fragment_map_0". A FragmentMapBindingImpl is then built. An unregistered layout id
   * yields 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is absent from the table.
    if(localizedLayoutId > 0) {
      // For a registered layout, a root without a tag is a hard error rather than an unhandled
      // layout, so the caller gets a RuntimeException instead of null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" variant of its own layout, so a tag such as
      // "layout/fragment_map_1" or one naming another layout throws IllegalArgumentException. The
      // received tag goes into the message. The tag is known to be non-null here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOURDETAIL: {
          if("layout/activity_tour_detail_0".equals(tag)) {
            return new ActivityTourDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tour_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGFESTIVALRV: {
          if("layout/cell_frg_festival_rv_0".equals(tag)) {
            return new CellFrgFestivalRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_festival_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGRETTRV: {
          if("layout/cell_frg_rett_rv_0".equals(tag)) {
            return new CellFrgRettRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_rett_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGROOMRV: {
          if("layout/cell_frg_room_rv_0".equals(tag)) {
            return new CellFrgRoomRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_room_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGSETTINGRV: {
          if("layout/cell_frg_setting_rv_0".equals(tag)) {
            return new CellFrgSettingRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_setting_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGTOURRV: {
          if("layout/cell_frg_tour_rv_0".equals(tag)) {
            return new CellFrgTourRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_tour_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOURDETBLOG: {
          if("layout/cell_tour_det_blog_0".equals(tag)) {
            return new CellTourDetBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_tour_det_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOURDETNAVERBLOG: {
          if("layout/cell_tour_det_naver_blog_0".equals(tag)) {
            return new CellTourDetNaverBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_tour_det_naver_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOURDETWEB: {
          if("layout/cell_tour_det_web_0".equals(tag)) {
            return new CellTourDetWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_tour_det_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOR: {
          if("layout/fragment_favor_0".equals(tag)) {
            return new FragmentFavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFESTIVAL: {
          if("layout/fragment_festival_0".equals(tag)) {
            return new FragmentFestivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_festival is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETT: {
          if("layout/fragment_rett_0".equals(tag)) {
            return new FragmentRettBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rett is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if("layout/fragment_room_0".equals(tag)) {
            return new FragmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETBOT: {
          if("layout/fragment_set_bot_0".equals(tag)) {
            return new FragmentSetBotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_bot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUR: {
          if("layout/fragment_tour_0".equals(tag)) {
            return new FragmentTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURCMM: {
          if("layout/fragment_tour_cmm_0".equals(tag)) {
            return new FragmentTourCmmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_cmm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since all twenty cases
    // either return or throw.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array yields null. Otherwise the first view's tag is
   * checked only for null. The method returns null for every layout, so none of these layouts gets
   * a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; for a registered layout, a null tag there still throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check. For example, "layout/fragment_tour_0" maps back to
   * R.layout.fragment_tour, while a null or unknown tag gives 0, the same "not handled" value used
   * by the lookup table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and the conditional unboxes only a non-null
    // value, so no NullPointerException can arise here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a local id: 3 gives "item" and 5 gives "tourItem". Ids
   * outside 0 to 5 give null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list that holds a fresh instance of the library's base
   * adapter mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM runs its static block only on first access to sKeys, which here happens
   * through convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 to 5 follow the alphabetical order of the names, with "_all" first because '_' sorts
      // before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "common");
      sKeys.put(2, "firstimage");
      sKeys.put(3, "item");
      sKeys.put(4, "itemClickListener");
      sKeys.put(5, "tourItem");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized on first access like
   * InnerBrLookup. Its keys must match the tags compared in getDataBinder exactly, or a layout
   * would resolve in one direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 20 rounds up to a 32-slot table with a resize threshold of 24 at the
     * default 0.75 load factor, so the twenty entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_tour_detail_0", R.layout.activity_tour_detail);
      sKeys.put("layout/cell_frg_festival_rv_0", R.layout.cell_frg_festival_rv);
      sKeys.put("layout/cell_frg_rett_rv_0", R.layout.cell_frg_rett_rv);
      sKeys.put("layout/cell_frg_room_rv_0", R.layout.cell_frg_room_rv);
      sKeys.put("layout/cell_frg_setting_rv_0", R.layout.cell_frg_setting_rv);
      sKeys.put("layout/cell_frg_tour_rv_0", R.layout.cell_frg_tour_rv);
      sKeys.put("layout/cell_tour_det_blog_0", R.layout.cell_tour_det_blog);
      sKeys.put("layout/cell_tour_det_naver_blog_0", R.layout.cell_tour_det_naver_blog);
      sKeys.put("layout/cell_tour_det_web_0", R.layout.cell_tour_det_web);
      sKeys.put("layout/fragment_favor_0", R.layout.fragment_favor);
      sKeys.put("layout/fragment_festival_0", R.layout.fragment_festival);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_rett_0", R.layout.fragment_rett);
      sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
      sKeys.put("layout/fragment_set_bot_0", R.layout.fragment_set_bot);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_tour_0", R.layout.fragment_tour);
      sKeys.put("layout/fragment_tour_cmm_0", R.layout.fragment_tour_cmm);
    }
  }
}
