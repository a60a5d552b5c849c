/*
 * Connects this library's three underline edit-text layouts to their binding classes for the data
 * binding runtime. getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching Impl. getLayoutId
 * goes the other way, from a tag string to a resource id. collectDependencies names the base
 * adapters mapper. Ids this mapper does not know give null or 0.
 */
package com.pelleren.bzbslibs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.bzbslibs.databinding.WidgetEdittextNumberPasswordUnderlineBindingImpl;
import com.pelleren.bzbslibs.databinding.WidgetEdittextPasswordUnderlineBindingImpl;
import com.pelleren.bzbslibs.databinding.WidgetEdittextUnderlineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WIDGETEDITTEXTNUMBERPASSWORDUNDERLINE = 1;

  private static final int LAYOUT_WIDGETEDITTEXTPASSWORDUNDERLINE = 2;

  private static final int LAYOUT_WIDGETEDITTEXTUNDERLINE = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 means
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_edittext_number_password_underline, LAYOUT_WIDGETEDITTEXTNUMBERPASSWORDUNDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_edittext_password_underline, LAYOUT_WIDGETEDITTEXTPASSWORDUNDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_edittext_underline, LAYOUT_WIDGETEDITTEXTUNDERLINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from the app itself gives 0 here, skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag has the form "layout/<name>_0" and names the layout the view was inflated
      // from. A view without a tag cannot be matched, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETEDITTEXTNUMBERPASSWORDUNDERLINE: {
          // Each layout has only the "_0" tag; any other tag throws rather than building a binding
          // for views that may not fit it.
          if("layout/widget_edittext_number_password_underline_0".equals(tag)) {
            return new WidgetEdittextNumberPasswordUnderlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_edittext_number_password_underline is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEDITTEXTPASSWORDUNDERLINE: {
          if("layout/widget_edittext_password_underline_0".equals(tag)) {
            return new WidgetEdittextPasswordUnderlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_edittext_password_underline is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEDITTEXTUNDERLINE: {
          if("layout/widget_edittext_underline_0".equals(tag)) {
            return new WidgetEdittextUnderlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_edittext_underline is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout returns null here after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same "unknown" value that getDataBinder tests for.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered. Any other id gives null from SparseArray.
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
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key must equal the tag string tested in getDataBinder exactly, or lookup by tag and
   * binding creation would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/widget_edittext_number_password_underline_0", R.layout.widget_edittext_number_password_underline);
      sKeys.put("layout/widget_edittext_password_underline_0", R.layout.widget_edittext_password_underline);
      sKeys.put("layout/widget_edittext_underline_0", R.layout.widget_edittext_underline);
    }
  }
}
