/*
 * Maps the task module's layout resource ids, view tags and binding-variable ids to their data
 * binding classes for the Android data binding runtime. getDataBinder turns an R.layout id into a
 * dense internal id through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag.
 * It then picks one of two switch methods by the internal id's range, and that method checks the
 * tag string before building the matching BindingImpl. getLayoutId goes the other way, from tag
 * string to R.layout id; convertBrIdToString names a binding-variable id; and collectDependencies
 * lists two further mappers. All tables are static and are filled only in static initializers.
 */
package com.garretro.task;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.databinding.ActivateProductActivityBindingImpl;
import com.garretro.task.databinding.ActivateProductFragmentBindingImpl;
import com.garretro.task.databinding.ActiveConfirmFragmentBindingImpl;
import com.garretro.task.databinding.AvtiveConfirmActivityBindingImpl;
import com.garretro.task.databinding.CameraActivityBindingImpl;
import com.garretro.task.databinding.CameraFragmentBindingImpl;
import com.garretro.task.databinding.EmptySearchProductBindingImpl;
import com.garretro.task.databinding.EnterPhotoActivityBindingImpl;
import com.garretro.task.databinding.EnterPhotoFragmentBindingImpl;
import com.garretro.task.databinding.HandleRegisterActivityBindingImpl;
import com.garretro.task.databinding.HandleRegisterContentBindingImpl;
import com.garretro.task.databinding.HandleRegisterFoundBindingImpl;
import com.garretro.task.databinding.HandleRegisterPipelineBindingImpl;
import com.garretro.task.databinding.HandleRegisterProjectBindingImpl;
import com.garretro.task.databinding.ItemActiveProductBindingImpl;
import com.garretro.task.databinding.ItemNewTaskBindingImpl;
import com.garretro.task.databinding.ItemNewTaskBtnBindingImpl;
import com.garretro.task.databinding.ItemPanoramicSelectAddBindingImpl;
import com.garretro.task.databinding.ItemPanoramicSelectBindingImpl;
import com.garretro.task.databinding.ItemPhotoEmptyBindingImpl;
import com.garretro.task.databinding.ItemPhotoViewBindingImpl;
import com.garretro.task.databinding.ItemPrepayProductBindingImpl;
import com.garretro.task.databinding.ItemProductDetailBindingImpl;
import com.garretro.task.databinding.ItemRegisterRecordBindingImpl;
import com.garretro.task.databinding.ItemSelectProductBindingImpl;
import com.garretro.task.databinding.ItemSelectTicketViewBindingImpl;
import com.garretro.task.databinding.ItemServiceTypeBindingImpl;
import com.garretro.task.databinding.ItemTaskSettleBindingImpl;
import com.garretro.task.databinding.ItemTicketViewBindingImpl;
import com.garretro.task.databinding.ItemUploadedPhotoViewBindingImpl;
import com.garretro.task.databinding.ItemWindGapBindingImpl;
import com.garretro.task.databinding.NewTaskActivityBindingImpl;
import com.garretro.task.databinding.NewTaskFragmentBindingImpl;
import com.garretro.task.databinding.PanoramicSelectActivityBindingImpl;
import com.garretro.task.databinding.PanoramicSelectFragmentBindingImpl;
import com.garretro.task.databinding.PopWindOutBindingImpl;
import com.garretro.task.databinding.ProductDetailActivityBindingImpl;
import com.garretro.task.databinding.ProductDetailFragmentBindingImpl;
import com.garretro.task.databinding.ProductFragmentBindingImpl;
import com.garretro.task.databinding.RemoteCompleteActivityBindingImpl;
import com.garretro.task.databinding.RemoteCompleteFragmentBindingImpl;
import com.garretro.task.databinding.ScanCodeActivityBindingImpl;
import com.garretro.task.databinding.SelectProductActivityBindingImpl;
import com.garretro.task.databinding.SelectProductFragmentBindingImpl;
import com.garretro.task.databinding.SelectServiceActivityBindingImpl;
import com.garretro.task.databinding.SelectServiceFragmentBindingImpl;
import com.garretro.task.databinding.SettleCompleteActivityBindingImpl;
import com.garretro.task.databinding.SettleCompleteFragmentBindingImpl;
import com.garretro.task.databinding.SignActivityBindingImpl;
import com.garretro.task.databinding.SignFragmentBindingImpl;
import com.garretro.task.databinding.TaskDetailActivityBindingImpl;
import com.garretro.task.databinding.TaskDetailFragmentBindingImpl;
import com.garretro.task.databinding.TaskSettleActivityBindingImpl;
import com.garretro.task.databinding.TaskSettleFragmentBindingImpl;
import com.garretro.task.databinding.TraceCodeActivityBindingImpl;
import com.garretro.task.databinding.TraceCodeFragmentBindingImpl;
import com.garretro.task.databinding.TransferTaskActivityBindingImpl;
import com.garretro.task.databinding.TransferTaskFragmentBindingImpl;
import com.garretro.task.databinding.UploadedPhotoActivityBindingImpl;
import com.garretro.task.databinding.UploadedPhotoFragmentBindingImpl;
import com.garretro.task.databinding.WriteTaskActivityBindingImpl;
import com.garretro.task.databinding.WriteTaskContentBindingImpl;
import com.garretro.task.databinding.WriteTaskFoundBindingImpl;
import com.garretro.task.databinding.WriteTaskPipelineBindingImpl;
import com.garretro.task.databinding.WriteTaskProjectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. It has no instance fields, so every
 * instance answers the same lookups from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 65, one per layout, in the same order as the switch cases.
   * 0 is never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as an unknown layout. The number also decides dispatch: ids 1 to
   * 50 go to internalGetViewDataBinding0 and 51 to 65 go to internalGetViewDataBinding1, so a new
   * constant must sit in the method that covers its number.
   */
  private static final int LAYOUT_ACTIVATEPRODUCTACTIVITY = 1;

  private static final int LAYOUT_ACTIVATEPRODUCTFRAGMENT = 2;

  private static final int LAYOUT_ACTIVECONFIRMFRAGMENT = 3;

  /**
   * The spelling matches the layout name avtive_confirm_activity. The constant, the R.layout
   * field, the tag literal and the binding class all use this same spelling, and the lookups
   * depend on it because every tag comparison is exact.
   */
  private static final int LAYOUT_AVTIVECONFIRMACTIVITY = 4;

  private static final int LAYOUT_CAMERAACTIVITY = 5;

  private static final int LAYOUT_CAMERAFRAGMENT = 6;

  private static final int LAYOUT_EMPTYSEARCHPRODUCT = 7;

  private static final int LAYOUT_ENTERPHOTOACTIVITY = 8;

  private static final int LAYOUT_ENTERPHOTOFRAGMENT = 9;

  private static final int LAYOUT_HANDLEREGISTERACTIVITY = 10;

  private static final int LAYOUT_HANDLEREGISTERCONTENT = 11;

  private static final int LAYOUT_HANDLEREGISTERFOUND = 12;

  private static final int LAYOUT_HANDLEREGISTERPIPELINE = 13;

  private static final int LAYOUT_HANDLEREGISTERPROJECT = 14;

  private static final int LAYOUT_ITEMACTIVEPRODUCT = 15;

  private static final int LAYOUT_ITEMNEWTASK = 16;

  private static final int LAYOUT_ITEMNEWTASKBTN = 17;

  private static final int LAYOUT_ITEMPANORAMICSELECT = 18;

  private static final int LAYOUT_ITEMPANORAMICSELECTADD = 19;

  private static final int LAYOUT_ITEMPHOTOEMPTY = 20;

  private static final int LAYOUT_ITEMPHOTOVIEW = 21;

  private static final int LAYOUT_ITEMPREPAYPRODUCT = 22;

  private static final int LAYOUT_ITEMPRODUCTDETAIL = 23;

  private static final int LAYOUT_ITEMREGISTERRECORD = 24;

  private static final int LAYOUT_ITEMSELECTPRODUCT = 25;

  private static final int LAYOUT_ITEMSELECTTICKETVIEW = 26;

  private static final int LAYOUT_ITEMSERVICETYPE = 27;

  private static final int LAYOUT_ITEMTASKSETTLE = 28;

  private static final int LAYOUT_ITEMTICKETVIEW = 29;

  private static final int LAYOUT_ITEMUPLOADEDPHOTOVIEW = 30;

  private static final int LAYOUT_ITEMWINDGAP = 31;

  private static final int LAYOUT_NEWTASKACTIVITY = 32;

  private static final int LAYOUT_NEWTASKFRAGMENT = 33;

  private static final int LAYOUT_PANORAMICSELECTACTIVITY = 34;

  private static final int LAYOUT_PANORAMICSELECTFRAGMENT = 35;

  private static final int LAYOUT_POPWINDOUT = 36;

  private static final int LAYOUT_PRODUCTDETAILACTIVITY = 37;

  private static final int LAYOUT_PRODUCTDETAILFRAGMENT = 38;

  private static final int LAYOUT_PRODUCTFRAGMENT = 39;

  private static final int LAYOUT_REMOTECOMPLETEACTIVITY = 40;

  private static final int LAYOUT_REMOTECOMPLETEFRAGMENT = 41;

  private static final int LAYOUT_SCANCODEACTIVITY = 42;

  private static final int LAYOUT_SELECTPRODUCTACTIVITY = 43;

  private static final int LAYOUT_SELECTPRODUCTFRAGMENT = 44;

  private static final int LAYOUT_SELECTSERVICEACTIVITY = 45;

  private static final int LAYOUT_SELECTSERVICEFRAGMENT = 46;

  private static final int LAYOUT_SETTLECOMPLETEACTIVITY = 47;

  private static final int LAYOUT_SETTLECOMPLETEFRAGMENT = 48;

  private static final int LAYOUT_SIGNACTIVITY = 49;

  /**
   * 50 is the last id that (id - 1) / 50 sends to bucket 0, since (50 - 1) / 50 = 0 with integer
   * division. That is why sign_fragment is the final case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SIGNFRAGMENT = 50;

  /**
   * 51 is the first id in bucket 1, since (51 - 1) / 50 = 1. That is why task_detail_activity
   * opens internalGetViewDataBinding1 instead of closing the first switch.
   */
  private static final int LAYOUT_TASKDETAILACTIVITY = 51;

  private static final int LAYOUT_TASKDETAILFRAGMENT = 52;

  private static final int LAYOUT_TASKSETTLEACTIVITY = 53;

  private static final int LAYOUT_TASKSETTLEFRAGMENT = 54;

  private static final int LAYOUT_TRACECODEACTIVITY = 55;

  private static final int LAYOUT_TRACECODEFRAGMENT = 56;

  private static final int LAYOUT_TRANSFERTASKACTIVITY = 57;

  private static final int LAYOUT_TRANSFERTASKFRAGMENT = 58;

  private static final int LAYOUT_UPLOADEDPHOTOACTIVITY = 59;

  private static final int LAYOUT_UPLOADEDPHOTOFRAGMENT = 60;

  private static final int LAYOUT_WRITETASKACTIVITY = 61;

  private static final int LAYOUT_WRITETASKCONTENT = 62;

  private static final int LAYOUT_WRITETASKFOUND = 63;

  private static final int LAYOUT_WRITETASKPIPELINE = 64;

  /**
   * 65 is the highest id and also the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Ids up to 100 would still fall in bucket 1, since (100 - 1) / 50 =
   * 1. Id 101 would give bucket 2, which getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_WRITETASKPROJECT = 65;

  /**
   * Keyed by R.layout resource id and valued by the internal constants above, with one entry per
   * layout. SparseIntArray stores int keys and values without boxing. Its get returns 0 for any
   * key not present, and getDataBinder relies on that to skip layouts outside this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs an R.layout id with its internal constant, so the switches only ever see the
    // small dense internal ids and never the R.layout values themselves. Putting the same R.layout
    // id twice would overwrite the earlier entry. Leaving a layout out makes getDataBinder return
    // null for it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.activate_product_activity, LAYOUT_ACTIVATEPRODUCTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.activate_product_fragment, LAYOUT_ACTIVATEPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.active_confirm_fragment, LAYOUT_ACTIVECONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.avtive_confirm_activity, LAYOUT_AVTIVECONFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.camera_fragment, LAYOUT_CAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.empty_search_product, LAYOUT_EMPTYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.enter_photo_activity, LAYOUT_ENTERPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.enter_photo_fragment, LAYOUT_ENTERPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.handle_register_activity, LAYOUT_HANDLEREGISTERACTIVITY);
    // handle_register_activity and its four sibling layouts (content, found, pipeline and project)
    // each take their own internal id, 10 to 14, and each has its own binding class in the switch
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.handle_register_content, LAYOUT_HANDLEREGISTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.handle_register_found, LAYOUT_HANDLEREGISTERFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.handle_register_pipeline, LAYOUT_HANDLEREGISTERPIPELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.handle_register_project, LAYOUT_HANDLEREGISTERPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_active_product, LAYOUT_ITEMACTIVEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_new_task, LAYOUT_ITEMNEWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_new_task_btn, LAYOUT_ITEMNEWTASKBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_panoramic_select, LAYOUT_ITEMPANORAMICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_panoramic_select_add, LAYOUT_ITEMPANORAMICSELECTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_photo_empty, LAYOUT_ITEMPHOTOEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_photo_view, LAYOUT_ITEMPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_prepay_product, LAYOUT_ITEMPREPAYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_product_detail, LAYOUT_ITEMPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_register_record, LAYOUT_ITEMREGISTERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_select_product, LAYOUT_ITEMSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_select_ticket_view, LAYOUT_ITEMSELECTTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_service_type, LAYOUT_ITEMSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_task_settle, LAYOUT_ITEMTASKSETTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_ticket_view, LAYOUT_ITEMTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_uploaded_photo_view, LAYOUT_ITEMUPLOADEDPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.item_wind_gap, LAYOUT_ITEMWINDGAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.new_task_activity, LAYOUT_NEWTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.new_task_fragment, LAYOUT_NEWTASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.panoramic_select_activity, LAYOUT_PANORAMICSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.panoramic_select_fragment, LAYOUT_PANORAMICSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.pop_wind_out, LAYOUT_POPWINDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.product_detail_activity, LAYOUT_PRODUCTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.product_detail_fragment, LAYOUT_PRODUCTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.product_fragment, LAYOUT_PRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.remote_complete_activity, LAYOUT_REMOTECOMPLETEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.remote_complete_fragment, LAYOUT_REMOTECOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.scan_code_activity, LAYOUT_SCANCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.select_product_activity, LAYOUT_SELECTPRODUCTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.select_product_fragment, LAYOUT_SELECTPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.select_service_activity, LAYOUT_SELECTSERVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.select_service_fragment, LAYOUT_SELECTSERVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.settle_complete_activity, LAYOUT_SETTLECOMPLETEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.settle_complete_fragment, LAYOUT_SETTLECOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.sign_activity, LAYOUT_SIGNACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.sign_fragment, LAYOUT_SIGNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.task_detail_activity, LAYOUT_TASKDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.task_detail_fragment, LAYOUT_TASKDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.task_settle_activity, LAYOUT_TASKSETTLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.task_settle_fragment, LAYOUT_TASKSETTLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.trace_code_activity, LAYOUT_TRACECODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.trace_code_fragment, LAYOUT_TRACECODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.transfer_task_activity, LAYOUT_TRANSFERTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.transfer_task_fragment, LAYOUT_TRANSFERTASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.uploaded_photo_activity, LAYOUT_UPLOADEDPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.uploaded_photo_fragment, LAYOUT_UPLOADEDPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.write_task_activity, LAYOUT_WRITETASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.write_task_content, LAYOUT_WRITETASKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.write_task_found, LAYOUT_WRITETASKFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.write_task_pipeline, LAYOUT_WRITETASKPIPELINE);
    // The last put uses the highest internal id, 65. Order of puts does not affect lookups,
    // because SparseIntArray keeps its keys sorted itself and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garretro.task.R.layout.write_task_project, LAYOUT_WRITETASKPROJECT);
  }

  /**
   * Handles internal ids 1 to 50. Each case requires the tag to equal the exact string
   * "layout/<name>_0". The literal's equals is called with tag as its argument, so a tag of
   * another type, such as an Integer, just fails the match instead of throwing ClassCastException.
   * A match constructs the binding over the given view and component. A mismatch throws
   * IllegalArgumentException: for example, a view tagged "layout/camera_fragment_0" passed with
   * camera_activity's id fails with "The tag for camera_activity is invalid. Received:
   * layout/camera_fragment_0".
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next even though there
    // are no break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVATEPRODUCTACTIVITY: {
        // The tag check ties the runtime view to the layout id the caller passed. If a view
        // inflated from one layout is bound with another layout's id, the strings differ, and the
        // call fails here instead of building a binding over the wrong view tree.
        if ("layout/activate_product_activity_0".equals(tag)) {
          return new ActivateProductActivityBindingImpl(component, view);
        }
        // The message joins the received tag by string concatenation, so any object's toString
        // appears in it. getDataBinder never passes null here, because it throws first on a null
        // tag.
        throw new IllegalArgumentException("The tag for activate_product_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATEPRODUCTFRAGMENT: {
        if ("layout/activate_product_fragment_0".equals(tag)) {
          return new ActivateProductFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activate_product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVECONFIRMFRAGMENT: {
        if ("layout/active_confirm_fragment_0".equals(tag)) {
          return new ActiveConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for active_confirm_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AVTIVECONFIRMACTIVITY: {
        if ("layout/avtive_confirm_activity_0".equals(tag)) {
          return new AvtiveConfirmActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avtive_confirm_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAACTIVITY: {
        // Same pattern as the cases above: camera_activity and camera_fragment have distinct tags,
        // so a view of one layout cannot be bound through the other's id.
        if ("layout/camera_activity_0".equals(tag)) {
          return new CameraActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAFRAGMENT: {
        if ("layout/camera_fragment_0".equals(tag)) {
          return new CameraFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSEARCHPRODUCT: {
        if ("layout/empty_search_product_0".equals(tag)) {
          return new EmptySearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPHOTOACTIVITY: {
        if ("layout/enter_photo_activity_0".equals(tag)) {
          return new EnterPhotoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enter_photo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPHOTOFRAGMENT: {
        if ("layout/enter_photo_fragment_0".equals(tag)) {
          return new EnterPhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enter_photo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HANDLEREGISTERACTIVITY: {
        if ("layout/handle_register_activity_0".equals(tag)) {
          return new HandleRegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handle_register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HANDLEREGISTERCONTENT: {
        if ("layout/handle_register_content_0".equals(tag)) {
          return new HandleRegisterContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handle_register_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HANDLEREGISTERFOUND: {
        if ("layout/handle_register_found_0".equals(tag)) {
          return new HandleRegisterFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handle_register_found is invalid. Received: " + tag);
      }
      case  LAYOUT_HANDLEREGISTERPIPELINE: {
        if ("layout/handle_register_pipeline_0".equals(tag)) {
          return new HandleRegisterPipelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handle_register_pipeline is invalid. Received: " + tag);
      }
      case  LAYOUT_HANDLEREGISTERPROJECT: {
        if ("layout/handle_register_project_0".equals(tag)) {
          return new HandleRegisterProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handle_register_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVEPRODUCT: {
        if ("layout/item_active_product_0".equals(tag)) {
          return new ItemActiveProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWTASK: {
        if ("layout/item_new_task_0".equals(tag)) {
          return new ItemNewTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWTASKBTN: {
        if ("layout/item_new_task_btn_0".equals(tag)) {
          return new ItemNewTaskBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_task_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPANORAMICSELECT: {
        if ("layout/item_panoramic_select_0".equals(tag)) {
          return new ItemPanoramicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panoramic_select is invalid. Received: " + tag);
      }
      // item_panoramic_select_add has its own id (19) and binding class. The item_panoramic_select
      // case above does not match it, because the tag comparison is exact equality and not a
      // prefix test.
      case  LAYOUT_ITEMPANORAMICSELECTADD: {
        if ("layout/item_panoramic_select_add_0".equals(tag)) {
          return new ItemPanoramicSelectAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panoramic_select_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOEMPTY: {
        if ("layout/item_photo_empty_0".equals(tag)) {
          return new ItemPhotoEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOVIEW: {
        if ("layout/item_photo_view_0".equals(tag)) {
          return new ItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREPAYPRODUCT: {
        if ("layout/item_prepay_product_0".equals(tag)) {
          return new ItemPrepayProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prepay_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAIL: {
        if ("layout/item_product_detail_0".equals(tag)) {
          return new ItemProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERRECORD: {
        if ("layout/item_register_record_0".equals(tag)) {
          return new ItemRegisterRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPRODUCT: {
        if ("layout/item_select_product_0".equals(tag)) {
          return new ItemSelectProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTTICKETVIEW: {
        if ("layout/item_select_ticket_view_0".equals(tag)) {
          return new ItemSelectTicketViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_ticket_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICETYPE: {
        if ("layout/item_service_type_0".equals(tag)) {
          return new ItemServiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKSETTLE: {
        if ("layout/item_task_settle_0".equals(tag)) {
          return new ItemTaskSettleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_settle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETVIEW: {
        if ("layout/item_ticket_view_0".equals(tag)) {
          return new ItemTicketViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADEDPHOTOVIEW: {
        if ("layout/item_uploaded_photo_view_0".equals(tag)) {
          return new ItemUploadedPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uploaded_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWINDGAP: {
        if ("layout/item_wind_gap_0".equals(tag)) {
          return new ItemWindGapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wind_gap is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWTASKACTIVITY: {
        if ("layout/new_task_activity_0".equals(tag)) {
          return new NewTaskActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_task_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWTASKFRAGMENT: {
        if ("layout/new_task_fragment_0".equals(tag)) {
          return new NewTaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PANORAMICSELECTACTIVITY: {
        if ("layout/panoramic_select_activity_0".equals(tag)) {
          return new PanoramicSelectActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panoramic_select_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PANORAMICSELECTFRAGMENT: {
        if ("layout/panoramic_select_fragment_0".equals(tag)) {
          return new PanoramicSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panoramic_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOUT: {
        if ("layout/pop_wind_out_0".equals(tag)) {
          return new PopWindOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_wind_out is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILACTIVITY: {
        if ("layout/product_detail_activity_0".equals(tag)) {
          return new ProductDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILFRAGMENT: {
        if ("layout/product_detail_fragment_0".equals(tag)) {
          return new ProductDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFRAGMENT: {
        if ("layout/product_fragment_0".equals(tag)) {
          return new ProductFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTECOMPLETEACTIVITY: {
        if ("layout/remote_complete_activity_0".equals(tag)) {
          return new RemoteCompleteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_complete_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTECOMPLETEFRAGMENT: {
        if ("layout/remote_complete_fragment_0".equals(tag)) {
          return new RemoteCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANCODEACTIVITY: {
        if ("layout/scan_code_activity_0".equals(tag)) {
          return new ScanCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPRODUCTACTIVITY: {
        if ("layout/select_product_activity_0".equals(tag)) {
          return new SelectProductActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_product_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPRODUCTFRAGMENT: {
        if ("layout/select_product_fragment_0".equals(tag)) {
          return new SelectProductFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSERVICEACTIVITY: {
        if ("layout/select_service_activity_0".equals(tag)) {
          return new SelectServiceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSERVICEFRAGMENT: {
        if ("layout/select_service_fragment_0".equals(tag)) {
          return new SelectServiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_service_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTLECOMPLETEACTIVITY: {
        if ("layout/settle_complete_activity_0".equals(tag)) {
          return new SettleCompleteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settle_complete_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTLECOMPLETEFRAGMENT: {
        if ("layout/settle_complete_fragment_0".equals(tag)) {
          return new SettleCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settle_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNACTIVITY: {
        if ("layout/sign_activity_0".equals(tag)) {
          return new SignActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_activity is invalid. Received: " + tag);
      }
      // sign_fragment, id 50, closes bucket 0. A case added here for an id above 50 would never be
      // reached, because getDataBinder routes such ids to internalGetViewDataBinding1.
      case  LAYOUT_SIGNFRAGMENT: {
        if ("layout/sign_fragment_0".equals(tag)) {
          return new SignFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. Through getDataBinder this
    // cannot happen, since every id from 1 to 50 has a case. A direct call with any other id
    // yields null instead of an exception.
    return null;
  }

  /**
   * Handles internal ids 51 to 65 under the same rules as internalGetViewDataBinding0: an exact
   * tag match builds the binding, and a mismatch throws IllegalArgumentException. For example,
   * write_task_activity has id 61 and reaches here because (61 - 1) / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TASKDETAILACTIVITY: {
        if ("layout/task_detail_activity_0".equals(tag)) {
          return new TaskDetailActivityBindingImpl(component, view);
        }
        // As in the first switch, the message names the layout this case expects and quotes the
        // tag that actually arrived.
        throw new IllegalArgumentException("The tag for task_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILFRAGMENT: {
        if ("layout/task_detail_fragment_0".equals(tag)) {
          return new TaskDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSETTLEACTIVITY: {
        if ("layout/task_settle_activity_0".equals(tag)) {
          return new TaskSettleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_settle_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSETTLEFRAGMENT: {
        if ("layout/task_settle_fragment_0".equals(tag)) {
          return new TaskSettleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_settle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACECODEACTIVITY: {
        if ("layout/trace_code_activity_0".equals(tag)) {
          return new TraceCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trace_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACECODEFRAGMENT: {
        if ("layout/trace_code_fragment_0".equals(tag)) {
          return new TraceCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trace_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERTASKACTIVITY: {
        if ("layout/transfer_task_activity_0".equals(tag)) {
          return new TransferTaskActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_task_activity is invalid. Received: " + tag);
      }
      // transfer_task_fragment is id 58. It sits in this method because every id from 51 to 65
      // maps to bucket 1.
      case  LAYOUT_TRANSFERTASKFRAGMENT: {
        if ("layout/transfer_task_fragment_0".equals(tag)) {
          return new TransferTaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADEDPHOTOACTIVITY: {
        if ("layout/uploaded_photo_activity_0".equals(tag)) {
          return new UploadedPhotoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_photo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADEDPHOTOFRAGMENT: {
        if ("layout/uploaded_photo_fragment_0".equals(tag)) {
          return new UploadedPhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_photo_fragment is invalid. Received: " + tag);
      }
      // write_task_activity and its four sibling layouts (content, found, pipeline and project)
      // take ids 61 to 65. Each has its own tag literal and binding class, so a view tagged for
      // one of them cannot be bound with another's id.
      case  LAYOUT_WRITETASKACTIVITY: {
        if ("layout/write_task_activity_0".equals(tag)) {
          return new WriteTaskActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_task_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WRITETASKCONTENT: {
        if ("layout/write_task_content_0".equals(tag)) {
          return new WriteTaskContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_task_content is invalid. Received: " + tag);
      }
      case  LAYOUT_WRITETASKFOUND: {
        if ("layout/write_task_found_0".equals(tag)) {
          return new WriteTaskFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_task_found is invalid. Received: " + tag);
      }
      case  LAYOUT_WRITETASKPIPELINE: {
        if ("layout/write_task_pipeline_0".equals(tag)) {
          return new WriteTaskPipelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_task_pipeline is invalid. Received: " + tag);
      }
      case  LAYOUT_WRITETASKPROJECT: {
        if ("layout/write_task_project_0".equals(tag)) {
          return new WriteTaskProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for write_task_project is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 51 to 65. getDataBinder sends only those ids here, so
    // through it this line is not reached.
    return null;
  }

  /**
   * Converts layoutId through INTERNAL_LAYOUT_ID_LOOKUP. An id not in the table gives 0, and the
   * method then returns null without reading the view, so a layout from outside this module's
   * table yields null and not an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A null tag throws
      // RuntimeException before any switch runs, so the per-case IllegalArgumentException covers
      // only a tag that is present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into buckets of 50: id 1 gives (1 - 1) / 50 = 0, id 50 gives
      // 49 / 50 = 0, id 51 gives 50 / 50 = 1 and id 65 gives 64 / 50 = 1. Only buckets 0 and 1
      // have cases; any other bucket leaves the switch and reaches the final return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes localizedLayoutId and not layoutId, because the cases are labelled with the
          // LAYOUT_ constants and not with R.layout values.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layoutId missing from the table. Every internal id from 1 to 65 lands in
    // bucket 0 or 1, so a known id always either returns a binding or throws before getting here.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null at once. For a
   * known layoutId it reads the tag of views[0] only and throws RuntimeException if that tag is
   * null; the other elements are never looked at. Every remaining path returns null, including a
   * known layout whose first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Index 0 exists here, because an empty array already returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag returns 0 before the map is
   * touched. An unknown tag also returns 0, because HashMap.get gives null and the ternary turns
   * that into 0. Example: "layout/sign_fragment_0" returns R.layout.sign_fragment, while
   * "layout/sign_fragment" without the _0 suffix returns 0 because the match is exact.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers initialization of that nested class,
    // which fills the map, so the map is built only once getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an absent key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id from InnerBrLookup. SparseArray.get returns null for
   * a key that is not present, and that null is passed straight back. Ids 0 to 24 give names: for
   * example, 16 gives "vm" and 0 gives "_all". Id 25 or any negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh instance of each of two other mappers: the
   * data binding library's baseAdapters mapper and the DataBinderMapperImpl in package
   * com.garretro.base. Nothing in this class forwards a lookup to them, so whatever combines their
   * answers with this mapper's does so outside this file.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 2 for exactly the two mappers added below; the list is built fresh and not cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garretro.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding-variable ids to their names. As a nested static class it is
   * initialized on first use, from convertBrIdToString, and not when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Filled with the 25 entries put below, keyed by ids 0 through 24.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0, "_all", is listed alongside the named variables. The keys are dense from 0, each one
      // higher than the last, so the next variable would take id 25.
      sKeys.put(0, "_all");
      sKeys.put(1, "enable");
      sKeys.put(2, "adultNum");
      sKeys.put(3, "onlineControl");
      sKeys.put(4, "houseType");
      sKeys.put(5, "glassWidth");
      sKeys.put(6, "sign");
      sKeys.put(7, "glassType");
      sKeys.put(8, "boreMarginTop");
      sKeys.put(9, "boreMarginLeft");
      sKeys.put(10, "community");
      sKeys.put(11, "kidNum");
      sKeys.put(12, "windOutlet");
      sKeys.put(13, "empty");
      sKeys.put(14, "pop");
      sKeys.put(15, "installMethod");
      sKeys.put(16, "vm");
      sKeys.put(17, "canInstall");
      sKeys.put(18, "noise");
      sKeys.put(19, "houseArea");
      sKeys.put(20, "pipe");
      sKeys.put(21, "dealDetails");
      sKeys.put(22, "glassHeight");
      sKeys.put(23, "boreDiameter");
      sKeys.put(24, "draughtDistributingBox");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tag checks in the two switch methods.
   * Each key must equal the literal used in the matching case; otherwise getLayoutId and
   * getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, the same 65 layouts that INTERNAL_LAYOUT_ID_LOOKUP holds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", the same form each
      // switch case compares against. A duplicated key would replace the earlier value.
      sKeys.put("layout/activate_product_activity_0", com.garretro.task.R.layout.activate_product_activity);
      sKeys.put("layout/activate_product_fragment_0", com.garretro.task.R.layout.activate_product_fragment);
      sKeys.put("layout/active_confirm_fragment_0", com.garretro.task.R.layout.active_confirm_fragment);
      sKeys.put("layout/avtive_confirm_activity_0", com.garretro.task.R.layout.avtive_confirm_activity);
      sKeys.put("layout/camera_activity_0", com.garretro.task.R.layout.camera_activity);
      sKeys.put("layout/camera_fragment_0", com.garretro.task.R.layout.camera_fragment);
      sKeys.put("layout/empty_search_product_0", com.garretro.task.R.layout.empty_search_product);
      sKeys.put("layout/enter_photo_activity_0", com.garretro.task.R.layout.enter_photo_activity);
      sKeys.put("layout/enter_photo_fragment_0", com.garretro.task.R.layout.enter_photo_fragment);
      sKeys.put("layout/handle_register_activity_0", com.garretro.task.R.layout.handle_register_activity);
      sKeys.put("layout/handle_register_content_0", com.garretro.task.R.layout.handle_register_content);
      sKeys.put("layout/handle_register_found_0", com.garretro.task.R.layout.handle_register_found);
      sKeys.put("layout/handle_register_pipeline_0", com.garretro.task.R.layout.handle_register_pipeline);
      sKeys.put("layout/handle_register_project_0", com.garretro.task.R.layout.handle_register_project);
      sKeys.put("layout/item_active_product_0", com.garretro.task.R.layout.item_active_product);
      sKeys.put("layout/item_new_task_0", com.garretro.task.R.layout.item_new_task);
      sKeys.put("layout/item_new_task_btn_0", com.garretro.task.R.layout.item_new_task_btn);
      sKeys.put("layout/item_panoramic_select_0", com.garretro.task.R.layout.item_panoramic_select);
      sKeys.put("layout/item_panoramic_select_add_0", com.garretro.task.R.layout.item_panoramic_select_add);
      sKeys.put("layout/item_photo_empty_0", com.garretro.task.R.layout.item_photo_empty);
      sKeys.put("layout/item_photo_view_0", com.garretro.task.R.layout.item_photo_view);
      sKeys.put("layout/item_prepay_product_0", com.garretro.task.R.layout.item_prepay_product);
      sKeys.put("layout/item_product_detail_0", com.garretro.task.R.layout.item_product_detail);
      sKeys.put("layout/item_register_record_0", com.garretro.task.R.layout.item_register_record);
      sKeys.put("layout/item_select_product_0", com.garretro.task.R.layout.item_select_product);
      sKeys.put("layout/item_select_ticket_view_0", com.garretro.task.R.layout.item_select_ticket_view);
      sKeys.put("layout/item_service_type_0", com.garretro.task.R.layout.item_service_type);
      sKeys.put("layout/item_task_settle_0", com.garretro.task.R.layout.item_task_settle);
      sKeys.put("layout/item_ticket_view_0", com.garretro.task.R.layout.item_ticket_view);
      sKeys.put("layout/item_uploaded_photo_view_0", com.garretro.task.R.layout.item_uploaded_photo_view);
      sKeys.put("layout/item_wind_gap_0", com.garretro.task.R.layout.item_wind_gap);
      sKeys.put("layout/new_task_activity_0", com.garretro.task.R.layout.new_task_activity);
      sKeys.put("layout/new_task_fragment_0", com.garretro.task.R.layout.new_task_fragment);
      sKeys.put("layout/panoramic_select_activity_0", com.garretro.task.R.layout.panoramic_select_activity);
      sKeys.put("layout/panoramic_select_fragment_0", com.garretro.task.R.layout.panoramic_select_fragment);
      sKeys.put("layout/pop_wind_out_0", com.garretro.task.R.layout.pop_wind_out);
      sKeys.put("layout/product_detail_activity_0", com.garretro.task.R.layout.product_detail_activity);
      sKeys.put("layout/product_detail_fragment_0", com.garretro.task.R.layout.product_detail_fragment);
      sKeys.put("layout/product_fragment_0", com.garretro.task.R.layout.product_fragment);
      sKeys.put("layout/remote_complete_activity_0", com.garretro.task.R.layout.remote_complete_activity);
      sKeys.put("layout/remote_complete_fragment_0", com.garretro.task.R.layout.remote_complete_fragment);
      sKeys.put("layout/scan_code_activity_0", com.garretro.task.R.layout.scan_code_activity);
      sKeys.put("layout/select_product_activity_0", com.garretro.task.R.layout.select_product_activity);
      sKeys.put("layout/select_product_fragment_0", com.garretro.task.R.layout.select_product_fragment);
      sKeys.put("layout/select_service_activity_0", com.garretro.task.R.layout.select_service_activity);
      sKeys.put("layout/select_service_fragment_0", com.garretro.task.R.layout.select_service_fragment);
      sKeys.put("layout/settle_complete_activity_0", com.garretro.task.R.layout.settle_complete_activity);
      sKeys.put("layout/settle_complete_fragment_0", com.garretro.task.R.layout.settle_complete_fragment);
      sKeys.put("layout/sign_activity_0", com.garretro.task.R.layout.sign_activity);
      sKeys.put("layout/sign_fragment_0", com.garretro.task.R.layout.sign_fragment);
      sKeys.put("layout/task_detail_activity_0", com.garretro.task.R.layout.task_detail_activity);
      sKeys.put("layout/task_detail_fragment_0", com.garretro.task.R.layout.task_detail_fragment);
      sKeys.put("layout/task_settle_activity_0", com.garretro.task.R.layout.task_settle_activity);
      sKeys.put("layout/task_settle_fragment_0", com.garretro.task.R.layout.task_settle_fragment);
      sKeys.put("layout/trace_code_activity_0", com.garretro.task.R.layout.trace_code_activity);
      sKeys.put("layout/trace_code_fragment_0", com.garretro.task.R.layout.trace_code_fragment);
      sKeys.put("layout/transfer_task_activity_0", com.garretro.task.R.layout.transfer_task_activity);
      sKeys.put("layout/transfer_task_fragment_0", com.garretro.task.R.layout.transfer_task_fragment);
      sKeys.put("layout/uploaded_photo_activity_0", com.garretro.task.R.layout.uploaded_photo_activity);
      sKeys.put("layout/uploaded_photo_fragment_0", com.garretro.task.R.layout.uploaded_photo_fragment);
      sKeys.put("layout/write_task_activity_0", com.garretro.task.R.layout.write_task_activity);
      sKeys.put("layout/write_task_content_0", com.garretro.task.R.layout.write_task_content);
      sKeys.put("layout/write_task_found_0", com.garretro.task.R.layout.write_task_found);
      sKeys.put("layout/write_task_pipeline_0", com.garretro.task.R.layout.write_task_pipeline);
      // The final put covers write_task_project, whose internal id 65 is the largest. After it,
      // this map and INTERNAL_LAYOUT_ID_LOOKUP both hold all 65 layouts.
      sKeys.put("layout/write_task_project_0", com.garretro.task.R.layout.write_task_project);
    }
  }
}
