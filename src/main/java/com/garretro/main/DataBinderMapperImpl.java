/*
 * Turns layout resource ids and root-view tags into generated binding objects for fourteen
 * layouts, and provides the lookups the data-binding runtime needs around that. getDataBinder
 * first maps an R.layout id to a private local number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag against one expected string before constructing the matching binding
 * class. getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString
 * turns a numeric property id into its name; both read static tables filled once during class
 * initialization. collectDependencies names two further mappers, while layouts and ids this class
 * does not know resolve to null or 0 here.
 */
package com.garretro.main;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.main.databinding.AboutUsActivityBindingImpl;
import com.garretro.main.databinding.ActivitySetBindingImpl;
import com.garretro.main.databinding.EmptyTaskBindingImpl;
import com.garretro.main.databinding.FragmentSetBindingImpl;
import com.garretro.main.databinding.ItemActiveTaskBindingImpl;
import com.garretro.main.databinding.ItemCompleteTaskBindingImpl;
import com.garretro.main.databinding.ItemPendingTaskBindingImpl;
import com.garretro.main.databinding.MineFragmentBindingImpl;
import com.garretro.main.databinding.TabItemViewBindingImpl;
import com.garretro.main.databinding.TaskActiveFragmentBindingImpl;
import com.garretro.main.databinding.TaskCompleteFragmentBindingImpl;
import com.garretro.main.databinding.TaskPendingFragmentBindingImpl;
import com.garretro.main.databinding.TasksFragmentBindingImpl;
import com.garretro.main.databinding.ToolsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; the static tables are only read after class initialization fills them,
 * so one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ABOUTUSACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYSET = 2;

  private static final int LAYOUT_EMPTYTASK = 3;

  private static final int LAYOUT_FRAGMENTSET = 4;

  private static final int LAYOUT_ITEMACTIVETASK = 5;

  private static final int LAYOUT_ITEMCOMPLETETASK = 6;

  private static final int LAYOUT_ITEMPENDINGTASK = 7;

  private static final int LAYOUT_MINEFRAGMENT = 8;

  private static final int LAYOUT_TABITEMVIEW = 9;

  private static final int LAYOUT_TASKACTIVEFRAGMENT = 10;

  private static final int LAYOUT_TASKCOMPLETEFRAGMENT = 11;

  private static final int LAYOUT_TASKPENDINGFRAGMENT = 12;

  private static final int LAYOUT_TASKSFRAGMENT = 13;

  private static final int LAYOUT_TOOLSFRAGMENT = 14;

  /**
   * Maps R.layout ids to the LAYOUT_* constants above, and the switch in getDataBinder is keyed on
   * those constants, so a new layout needs an entry here, a constant and a case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_activity, LAYOUT_ABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_task, LAYOUT_EMPTYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_task, LAYOUT_ITEMACTIVETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complete_task, LAYOUT_ITEMCOMPLETETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_task, LAYOUT_ITEMPENDINGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_view, LAYOUT_TABITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_active_fragment, LAYOUT_TASKACTIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_complete_fragment, LAYOUT_TASKCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_pending_fragment, LAYOUT_TASKPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tasks_fragment, LAYOUT_TASKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.empty_task maps to 3, selects the LAYOUT_EMPTYTASK case, and with the tag
    // layout/empty_task_0 yields an EmptyTaskBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this table lacks gives 0, skips the tag check and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked only for layouts this mapper owns, so a tagless view of a foreign layout still
      // gets null rather than an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSACTIVITY: {
          // Each case accepts exactly one tag string, compared with equals; a root carrying any
          // other tag, even the tag of a different known layout, throws below instead of returning
          // null.
          if ("layout/about_us_activity_0".equals(tag)) {
            return new AboutUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYTASK: {
          if ("layout/empty_task_0".equals(tag)) {
            return new EmptyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSET: {
          if ("layout/fragment_set_0".equals(tag)) {
            return new FragmentSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVETASK: {
          if ("layout/item_active_task_0".equals(tag)) {
            return new ItemActiveTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLETETASK: {
          if ("layout/item_complete_task_0".equals(tag)) {
            return new ItemCompleteTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complete_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGTASK: {
          if ("layout/item_pending_task_0".equals(tag)) {
            return new ItemPendingTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_task is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMVIEW: {
          if ("layout/tab_item_view_0".equals(tag)) {
            return new TabItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVEFRAGMENT: {
          if ("layout/task_active_fragment_0".equals(tag)) {
            return new TaskActiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_active_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCOMPLETEFRAGMENT: {
          if ("layout/task_complete_fragment_0".equals(tag)) {
            return new TaskCompleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_complete_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKPENDINGFRAGMENT: {
          if ("layout/task_pending_fragment_0".equals(tag)) {
            return new TaskPendingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_pending_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKSFRAGMENT: {
          if ("layout/tasks_fragment_0".equals(tag)) {
            return new TasksFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tasks_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new ToolsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to reject a null tag; no case here builds a
      // binding from several roots, so every path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: layout/tasks_fragment_0 gives
    // R.layout.tasks_fragment, while an unknown tag gets null from the map and 0 here, the same
    // value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so only ids 0 to 7 give a name and any
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapter mapper is listed first, then the mapper of com.garretro.base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new list with new mapper instances is built on every call; nothing is cached.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garretro.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the JVM builds this table only on the first convertBrIdToString
   * call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Eight entries keyed 0 through 7, with 0 mapped to _all as in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "enable");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "vm");
      sKeys.put(4, "pending");
      sKeys.put(5, "active");
      sKeys.put(6, "complete");
      sKeys.put(7, "empty");
    }
  }

  /**
   * Likewise built lazily, on the first getLayoutId call with a non-null tag; its keys are the
   * same fourteen tag strings getDataBinder checks, mapped to the R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP starts from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/about_us_activity_0", R.layout.about_us_activity);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/empty_task_0", R.layout.empty_task);
      sKeys.put("layout/fragment_set_0", R.layout.fragment_set);
      sKeys.put("layout/item_active_task_0", R.layout.item_active_task);
      sKeys.put("layout/item_complete_task_0", R.layout.item_complete_task);
      sKeys.put("layout/item_pending_task_0", R.layout.item_pending_task);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/tab_item_view_0", R.layout.tab_item_view);
      sKeys.put("layout/task_active_fragment_0", R.layout.task_active_fragment);
      sKeys.put("layout/task_complete_fragment_0", R.layout.task_complete_fragment);
      sKeys.put("layout/task_pending_fragment_0", R.layout.task_pending_fragment);
      sKeys.put("layout/tasks_fragment_0", R.layout.tasks_fragment);
      sKeys.put("layout/tools_fragment_0", R.layout.tools_fragment);
    }
  }
}
