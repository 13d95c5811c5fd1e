/*
 * Maps the two info panel layouts to their binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into local code 1 or 2. getDataBinder then checks
 * the root view's tag before it builds a binding. getLayoutId goes the other way, from a tag to a
 * resource id. Unknown ids or tags give null or 0, and collectDependencies adds the library's base
 * adapter mapper.
 */
package com.fenbetec.twentyfourseven;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbetec.twentyfourseven.databinding.InfoPanelLayoutClasicBindingImpl;
import com.fenbetec.twentyfourseven.databinding.InfoPanelLayoutTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INFOPANELLAYOUTCLASIC = 1;

  private static final int LAYOUT_INFOPANELLAYOUTTEST = 2;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, and the > 0 checks below treat that 0
   * as "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_panel_layout_clasic, LAYOUT_INFOPANELLAYOUTCLASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_panel_layout_test, LAYOUT_INFOPANELLAYOUTTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any other layout id falls through to return null, so another mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INFOPANELLAYOUTCLASIC: {
          // The tag must match exactly. For example, a view tagged layout/info_panel_layout_test_0
          // but passed with the clasic layout id throws here instead of getting the wrong binding.
          if ("layout/info_panel_layout_clasic_0".equals(tag)) {
            return new InfoPanelLayoutClasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_panel_layout_clasic is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOPANELLAYOUTTEST: {
          if ("layout/info_panel_layout_test_0".equals(tag)) {
            return new InfoPanelLayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_panel_layout_test is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-view form, a mapped layout only has the tag of views[0] checked; no binding is
    // built for either layout here, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the HashMap is queried. An unknown tag also gives 0, through the
    // null check on the boxed value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
      // Key 0 matches BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/info_panel_layout_clasic_0", com.fenbetec.twentyfourseven.R.layout.info_panel_layout_clasic);
      sKeys.put("layout/info_panel_layout_test_0", com.fenbetec.twentyfourseven.R.layout.info_panel_layout_test);
    }
  }
}
