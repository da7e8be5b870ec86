/*
 * Turns a layout id and its inflated root view into the matching binding object, and a root tag
 * back into a layout id, for two layouts. getDataBinder checks that the root carries the expected
 * tag string before it builds the binding. getLayoutId goes the other way by switching on the
 * tag's hash code, and convertBrIdToString names binding variables by index.
 */
package android.databinding;

import android.view.View;

import cn.ku52.restaurant.R;

import com.github.braredex.databinding.ActivityMiFareBakBinding;
import com.github.braredex.databinding.ActivityMiFareBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id falls out of the switch and yields null rather than an exception.
    switch(layoutId) {
        case  R.layout.activity_mi_fare: {
          final Object tag = view.getTag();
          // A missing tag throws RuntimeException, while any other tag throws
          // IllegalArgumentException.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_mi_fare_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_mi_fare is invalid. Received: " + tag);
          }
          return new ActivityMiFareBinding(bindingComponent, view);
        }
        case  R.layout.activity_mi_fare_bak: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_mi_fare_bak_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_mi_fare_bak is invalid. Received: " + tag);
          }
          return new ActivityMiFareBakBinding(bindingComponent, view);
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Bindings built from several root views are not supported here, so every layout id gives
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // Each case label is the hash code of the tag tested below it, and the equals check rejects
    // other strings with the same hash, which fall through to 0.
    switch(code) {
      case 1726446404: {
        if(tag.equals("layout/activity_mi_fare_bak_0")) {
          return R.layout.activity_mi_fare_bak;
        }
        break;
      }
      case 1666392631: {
        if(tag.equals("layout/activity_mi_fare_0")) {
          return R.layout.activity_mi_fare;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"};
  }
}
