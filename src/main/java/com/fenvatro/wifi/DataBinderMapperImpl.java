/*
 * Tells the Android data binding framework which generated binding class to build for each layout
 * inflated in this module. A static table turns each supported layout resource ID into a case
 * number from 1 to 47. The single-view getDataBinder uses that number to pick a case, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId works the other way: it recovers a resource ID from such a tag by
 * reflection over R.layout, and convertBrIdToString maps a BR variable ID back to its field name.
 * collectDependencies hands the framework two library mappers, so layouts missing from this table
 * can be resolved by them.
 */
package com.fenvatro.wifi;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatro.wifi.databinding.AnnouncementBindingImpl;
import com.fenvatro.wifi.databinding.DebugOptionItemBinding;
import com.fenvatro.wifi.databinding.DropDownBinding;
import com.fenvatro.wifi.databinding.EmptyListBinding3;
import com.fenvatro.wifi.databinding.EmptyListBinding4;
import com.fenvatro.wifi.databinding.EmptyListFrameBinding;
import com.fenvatro.wifi.databinding.EventItemBinding;
import com.fenvatro.wifi.databinding.FailureDetailBindingImpl;
import com.fenvatro.wifi.databinding.FailureItemBindingImpl;
import com.fenvatro.wifi.databinding.FailureListBindingImpl;
import com.fenvatro.wifi.databinding.FailurePhotoBinding2;
import com.fenvatro.wifi.databinding.FailurePhotoItemBinding;
import com.fenvatro.wifi.databinding.FailureReportBindingImpl;
import com.fenvatro.wifi.databinding.FaqItemBindingImpl;
import com.fenvatro.wifi.databinding.FeedbackBindingImpl;
import com.fenvatro.wifi.databinding.FrameLayoutBinding;
import com.fenvatro.wifi.databinding.HomeMenuBindingImpl;
import com.fenvatro.wifi.databinding.IconRowImplBinding;
import com.fenvatro.wifi.databinding.ImageUrlBindingImpl;
import com.fenvatro.wifi.databinding.LinearBinding2;
import com.fenvatro.wifi.databinding.LinearBindingImpl;
import com.fenvatro.wifi.databinding.LinearContainerBindingImpl;
import com.fenvatro.wifi.databinding.LinearTextBinding;
import com.fenvatro.wifi.databinding.LoginBindingImpl;
import com.fenvatro.wifi.databinding.LottieItemBinding;
import com.fenvatro.wifi.databinding.NewInfoBindingImpl;
import com.fenvatro.wifi.databinding.NewInfoItemBinding;
import com.fenvatro.wifi.databinding.OrderItemBinding2;
import com.fenvatro.wifi.databinding.PackageItemBinding;
import com.fenvatro.wifi.databinding.ParkItemBindingImpl;
import com.fenvatro.wifi.databinding.PersonalMenuItemBindingImpl;
import com.fenvatro.wifi.databinding.PlainDataBindingImpl;
import com.fenvatro.wifi.databinding.RatingFormBinding;
import com.fenvatro.wifi.databinding.RecordListBindingImpl;
import com.fenvatro.wifi.databinding.RecyclerListImplBinding;
import com.fenvatro.wifi.databinding.RecyclerViewBindingImpl;
import com.fenvatro.wifi.databinding.RegisterActivityBinding;
import com.fenvatro.wifi.databinding.RegisterCheckPhoneFormBinding;
import com.fenvatro.wifi.databinding.RelativeGridBindingImpl;
import com.fenvatro.wifi.databinding.SearchInputBinding2;
import com.fenvatro.wifi.databinding.SearchInputBindingImpl;
import com.fenvatro.wifi.databinding.SelectParkBindingImpl;
import com.fenvatro.wifi.databinding.ShopItemBinding;
import com.fenvatro.wifi.databinding.SimpleContainerBindingImpl;
import com.fenvatro.wifi.databinding.SingleFrameBinding;
import com.fenvatro.wifi.databinding.UserInfoHeaderBindingImpl;
import com.fenvatro.wifi.databinding.UserProfileBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the framework's abstract mapper. All state lives in the static table below, which is
 * filled once when the class loads and only read after that, so instances carry no fields of their
 * own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource IDs and values are the case numbers 1 to 47 used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean "not
   * bound here" and every real case number must stay positive. The initial capacity of 47 matches
   * the number of puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(47);

  static {
    // To add a layout, add a put with the next unused number and a matching case in getDataBinder.
    // A number without a case falls through the switch and yields null. A reused number sends two
    // layouts to one case, whose single tag string then rejects one of them with
    // IllegalArgumentException.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_announcement, 2);
    layoutIds.put(R.layout.activity_base, 3);
    layoutIds.put(R.layout.activity_buy_package, 4);
    layoutIds.put(R.layout.activity_buy_successed, 5);
    layoutIds.put(R.layout.activity_connect_tutorial, 6);
    layoutIds.put(R.layout.activity_debug_option, 7);
    layoutIds.put(R.layout.activity_event_center, 8);
    layoutIds.put(R.layout.activity_event_web, 9);
    layoutIds.put(R.layout.activity_failure_list, 10);
    layoutIds.put(R.layout.activity_failure_list_content, 11);
    layoutIds.put(R.layout.activity_failure_order_detail, 12);
    layoutIds.put(R.layout.activity_failure_rating, 13);
    layoutIds.put(R.layout.activity_failure_report, 14);
    layoutIds.put(R.layout.activity_help_detail, 15);
    layoutIds.put(R.layout.activity_login, 16);
    layoutIds.put(R.layout.activity_main, 17);
    layoutIds.put(R.layout.activity_order_list, 18);
    layoutIds.put(R.layout.activity_park_list, 19);
    layoutIds.put(R.layout.activity_personal_center, 20);
    layoutIds.put(R.layout.activity_personal_setting, 21);
    layoutIds.put(R.layout.activity_register, 22);
    layoutIds.put(R.layout.activity_register_check_phone, 23);
    layoutIds.put(R.layout.activity_register_protocol, 24);
    layoutIds.put(R.layout.activity_register_select_park, 25);
    layoutIds.put(R.layout.activity_service_help, 26);
    layoutIds.put(R.layout.activity_splash, 27);
    layoutIds.put(R.layout.activity_web, 28);
    layoutIds.put(R.layout.activity_wechat_qq, 29);
    layoutIds.put(R.layout.fragment_connected, 30);
    layoutIds.put(R.layout.fragment_not_connected, 31);
    layoutIds.put(R.layout.fragment_personal_setting_address, 32);
    layoutIds.put(R.layout.fragment_personal_setting_main, 33);
    layoutIds.put(R.layout.fragment_personal_setting_nickname, 34);
    layoutIds.put(R.layout.item_debug_option, 35);
    layoutIds.put(R.layout.item_event_center, 36);
    layoutIds.put(R.layout.item_failure_order, 37);
    layoutIds.put(R.layout.item_failure_photo, 38);
    layoutIds.put(R.layout.item_failure_photo_add, 39);
    layoutIds.put(R.layout.item_failure_photo_url, 40);
    layoutIds.put(R.layout.item_failure_type, 41);
    layoutIds.put(R.layout.item_login_park, 42);
    layoutIds.put(R.layout.item_order, 43);
    layoutIds.put(R.layout.item_package, 44);
    layoutIds.put(R.layout.item_personal_center_menu, 45);
    layoutIds.put(R.layout.item_service_help_content, 46);
    // Index 47 is the last one in use, so a new layout would take 48. Going past the initial
    // capacity is fine, because SparseIntArray grows on demand.
    layoutIds.put(R.layout.popup_main, 47);
  }

  /**
   * Resolves a binding for a layout inflated with a single root view. Example: a layoutId equal to
   * R.layout.activity_login looks up case 16, the root tag must equal "layout/activity_login_0",
   * and a new LoginBindingImpl wrapping that view is returned. A layoutId missing from the table
   * gives 0, and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A result of 0 covers both a resource ID that is not a layout at all and a layout this module
    // does not bind; the two cases are not told apart.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is the only check that the view really came from the expected layout file.
      // Each case compares it with String.equals, so a tag of any other type, or a string with a
      // different suffix, never matches.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked, so this throws. Returning null
      // would let the caller treat the layout as unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string ending in _0 and builds one binding
      // class. The pairing of layout and binding class is fixed by this switch and does not follow
      // the names; for example, activity_about_us gets RelativeGridBindingImpl. Any other tag for
      // a mapped layout throws IllegalArgumentException, and the message includes the tag it
      // received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new RelativeGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_announcement_0".equals(tag)) {
            return new AnnouncementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_base_0".equals(tag)) {
            return new NewInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_buy_package_0".equals(tag)) {
            return new RecordListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_package is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_buy_successed_0".equals(tag)) {
            return new LinearTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_successed is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_connect_tutorial_0".equals(tag)) {
            return new IconRowImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_tutorial is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_debug_option_0".equals(tag)) {
            return new RecyclerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_option is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_event_center_0".equals(tag)) {
            return new EmptyListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_center is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_event_web_0".equals(tag)) {
            return new LinearBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_web is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_failure_list_0".equals(tag)) {
            return new DropDownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_failure_list_content_0".equals(tag)) {
            return new FailureListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure_list_content is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_failure_order_detail_0".equals(tag)) {
            return new FailureDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure_order_detail is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_failure_rating_0".equals(tag)) {
            return new RatingFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure_rating is invalid. Received: " + tag);
        }
        // The failure report screen is bound with FeedbackBindingImpl. FailureReportBindingImpl is
        // built for item_failure_type in case 41, so searching by class name leads to the wrong
        // layout.
        case  14: {
          if ("layout/activity_failure_report_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure_report is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_help_detail_0".equals(tag)) {
            return new LinearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_detail is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new EmptyListFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_park_list_0".equals(tag)) {
            return new RecyclerListImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_park_list is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new UserInfoHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_personal_setting_0".equals(tag)) {
            return new SingleFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_register_check_phone_0".equals(tag)) {
            return new RegisterCheckPhoneFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_check_phone is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_register_protocol_0".equals(tag)) {
            return new SimpleContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_protocol is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_register_select_park_0".equals(tag)) {
            return new SelectParkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_select_park is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_service_help_0".equals(tag)) {
            return new EmptyListBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_help is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new PlainDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_web_0".equals(tag)) {
            return new LinearContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_wechat_qq_0".equals(tag)) {
            return new HomeMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_qq is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_connected_0".equals(tag)) {
            return new ShopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_not_connected_0".equals(tag)) {
            return new LottieItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_connected is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_personal_setting_address_0".equals(tag)) {
            return new SearchInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting_address is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_personal_setting_main_0".equals(tag)) {
            return new UserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting_main is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_personal_setting_nickname_0".equals(tag)) {
            return new SearchInputBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_setting_nickname is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_debug_option_0".equals(tag)) {
            return new DebugOptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_debug_option is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_event_center_0".equals(tag)) {
            return new EventItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_event_center is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_failure_order_0".equals(tag)) {
            return new FailureItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_failure_order is invalid. Received: " + tag);
        }
        // Each of the three photo item layouts, cases 38 to 40, has its own binding class. A view
        // inflated from one of them cannot be bound as another, because its tag fails the other
        // case's check.
        case  38: {
          if ("layout/item_failure_photo_0".equals(tag)) {
            return new FailurePhotoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_failure_photo is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_failure_photo_add_0".equals(tag)) {
            return new FailurePhotoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_failure_photo_add is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_failure_photo_url_0".equals(tag)) {
            return new ImageUrlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_failure_photo_url is invalid. Received: " + tag);
        }
        // item_failure_type is bound with FailureReportBindingImpl, not with a class named after
        // the layout. Changing the class here changes which binding every inflation of this item
        // receives.
        case  41: {
          if ("layout/item_failure_type_0".equals(tag)) {
            return new FailureReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_failure_type is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_login_park_0".equals(tag)) {
            return new ParkItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_login_park is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_package_0".equals(tag)) {
            return new PackageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_personal_center_menu_0".equals(tag)) {
            return new PersonalMenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_center_menu is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_service_help_content_0".equals(tag)) {
            return new FaqItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_service_help_content is invalid. Received: " + tag);
        }
        // This last case must match the final put in the static block. A layout given a higher
        // number there without a case here reaches the null return below.
        case  47: {
          if ("layout/popup_main_0".equals(tag)) {
            return new NewInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, or when a positive number has no case. Every matched
    // case either returns a binding or throws.
    return null;
  }

  /**
   * Handles a layout inflated as several top-level views. Null or empty input returns null at
   * once, so views[0] below always exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout this only checks that the first view has a tag and throws if it does
    // not; the other views are never inspected. No binding is built from a view array, so every
    // path that does not throw ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Reads the layout name from a root tag "layout/<name>_0"; 0 for a layout this mapper does not bind. */
  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/activity_login_0" loses its first 7 characters ("layout/") and its last 2
    // ("_0"), leaving "activity_login". getField finds the public static R.layout.activity_login,
    // and getInt(null) reads its resource ID without needing an instance.
    try {
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout that exists in R.layout but is missing from the table also gives 0. This matches
      // what getDataBinder treats as unbound, so a tag accepted here always has a case there.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (Exception e) {
      // Every failure becomes 0. A null tag, a tag too short for the substring bounds, or a name
      // with no matching R.layout field all raise exceptions that are caught here. Callers
      // therefore cannot tell a malformed tag from a layout that is simply not bound.
      return 0;
    }
  }

  /**
   * Reverse lookup from a BR variable ID to its name. Each call scans all of BR's public fields
   * with no caching, reading each static value with getInt(null). The first field whose value
   * equals id wins, in the order getFields returns them; the reflection API does not guarantee
   * that order.
   */
  @Override
  public String convertBrIdToString(int id) {
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == id) return field.getName();
      } catch (IllegalAccessException e) {
        // An IllegalAccessException ends the whole scan with null rather than skipping that one
        // field, so a matching field later in the array is never reached.
        return null;
      }
    }
    // No public BR field holds this value, so the ID has no name here.
    return null;
  }

  /**
   * Returns the mappers the framework also consults, for layouts this one does not bind: the data
   * binding library's base adapters mapper and the recycler view library's mapper. Each call
   * builds a fresh list with new instances. The list capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.zalmefen.recyclerview.DataBinderMapperImpl());
    return result;
  }
}
