/*
 * Maps layout resource IDs and layout tags to the generated binding classes for three layouts:
 * activity_developer, dialog_net_error and game_window. getDataBinder turns a layout ID into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching
 * binding. getLayoutId goes the other way, from tag to layout ID. Bindings from other modules are
 * left to the mappers that collectDependencies returns.
 */
package com.evlaza.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.databinding.ActivityDeveloperBindingImpl;
import com.evlaza.sdk.databinding.DialogNetErrorBindingImpl;
import com.evlaza.sdk.databinding.GameWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYDEVELOPER = 1;

  public static final int LAYOUT_DIALOGNETERROR = 2;

  public static final int LAYOUT_GAMEWINDOW = 3;

  /**
   * Keys are R.layout IDs and values are the local codes 1 to 3. SparseIntArray returns 0 for an
   * absent key, which is why callers test for a value above zero.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_error, LAYOUT_DIALOGNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_window, LAYOUT_GAMEWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.game_window maps to 3, so the tag must be "layout/game_window_0" and a
    // GameWindowBindingImpl is returned. An unknown layout ID maps to 0, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this mapper knows must have a root tag; a missing tag is an error, not a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws, and the message names the tag received.
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETERROR: {
          if ("layout/dialog_net_error_0".equals(tag)) {
            return new DialogNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_error is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEWINDOW: {
          if ("layout/game_window_0".equals(tag)) {
            return new GameWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and no binding is built from several root views here,
    // so every path that doesn't throw returns null.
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
    // Reverse lookup from root tag to layout ID; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is known, and it maps to "_all"; any other id gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding library's base-adapters mapper is the only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/dialog_net_error_0", R.layout.dialog_net_error);
      sKeys.put("layout/game_window_0", R.layout.game_window);
    }
  }
}
