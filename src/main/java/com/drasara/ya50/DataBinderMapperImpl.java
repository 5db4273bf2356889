/*
 * Maps layout resource ids and view tags to generated binding classes for six layouts, and maps
 * data-binding variable ids back to their names. A static table first turns an R.layout id into a
 * private index. getDataBinder then checks the root view's tag string against the expected layout
 * tag before it constructs the matching binding. getLayoutId goes the other way, from tag to
 * R.layout id. collectDependencies adds the base adapters mapper so that its bindings are also
 * found.
 */
package com.drasara.ya50;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.databinding.ActivityAddDeviceBindingImpl;
import com.drasara.ya50.databinding.ActivityDeviceLasterversionBindingImpl;
import com.drasara.ya50.databinding.ActivityDeviceUpgradeBindingImpl;
import com.drasara.ya50.databinding.ActivityScanDeviceBindingImpl;
import com.drasara.ya50.databinding.ActivityUpdateDeviceBindingImpl;
import com.drasara.ya50.databinding.DeviceWebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYDEVICELASTERVERSION = 2;

  private static final int LAYOUT_ACTIVITYDEVICEUPGRADE = 3;

  private static final int LAYOUT_ACTIVITYSCANDEVICE = 4;

  private static final int LAYOUT_ACTIVITYUPDATEDEVICE = 5;

  private static final int LAYOUT_DEVICEWEBACTIVITY = 6;

  /**
   * Unlisted layout ids read back as 0, which the binder methods treat as not handled, so the
   * private indices start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each R.layout id gets a private index from 1 to 6, used by the switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.activity_device_lasterversion, LAYOUT_ACTIVITYDEVICELASTERVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.activity_device_upgrade, LAYOUT_ACTIVITYDEVICEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.activity_scan_device, LAYOUT_ACTIVITYSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.activity_update_device, LAYOUT_ACTIVITYUPDATEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drasara.ya50.R.layout.device_web_activity, LAYOUT_DEVICEWEBACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_scan_device maps to 4, and with the tag
    // "layout/activity_scan_device_0" it yields ActivityScanDeviceBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the view was inflated from; a null tag throws
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDEVICE: {
          // Each layout has only the _0 variant, so any other tag throws IllegalArgumentException
          // instead of falling through.
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELASTERVERSION: {
          if ("layout/activity_device_lasterversion_0".equals(tag)) {
            return new ActivityDeviceLasterversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_lasterversion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPGRADE: {
          if ("layout/activity_device_upgrade_0".equals(tag)) {
            return new ActivityDeviceUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDEVICE: {
          if ("layout/activity_scan_device_0".equals(tag)) {
            return new ActivityScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEDEVICE: {
          if ("layout/activity_update_device_0".equals(tag)) {
            return new ActivityUpdateDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEWEBACTIVITY: {
          if ("layout/device_web_activity_0".equals(tag)) {
            return new DeviceWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id ends in null here, though a missing tag
      // on the first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing key returns 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the data-binding base adapters mapper as a dependency so its bindings are consulted
    // too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The reverse of BR: variable id to its name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(1, "AddDeviceActivity");
      sKeys.put(0, "_all");
      sKeys.put(2, "deviceweb");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, the inverse of the tag checks in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_add_device_0", com.drasara.ya50.R.layout.activity_add_device);
      sKeys.put("layout/activity_device_lasterversion_0", com.drasara.ya50.R.layout.activity_device_lasterversion);
      sKeys.put("layout/activity_device_upgrade_0", com.drasara.ya50.R.layout.activity_device_upgrade);
      sKeys.put("layout/activity_scan_device_0", com.drasara.ya50.R.layout.activity_scan_device);
      sKeys.put("layout/activity_update_device_0", com.drasara.ya50.R.layout.activity_update_device);
      sKeys.put("layout/device_web_activity_0", com.drasara.ya50.R.layout.device_web_activity);
    }
  }
}
