/*
 * Maps the twelve data-binding layouts of the app to their binding classes; the androidx
 * MergedDataBinderMapper reaches it. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * layout's expected tag string before the matching BindingImpl is built. The reverse direction,
 * tag to resource id, uses InnerLayoutIdLookup, and binding variable ids are resolved through
 * InnerBrLookup. Unknown layouts and tags give null or 0, so other mappers can be tried.
 */
package com.telrilin.cqmini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telrilin.cqmini.databinding.DialogThrowZoneConfigBindingImpl;
import com.telrilin.cqmini.databinding.FragmentEditPlayerNameListBindingImpl;
import com.telrilin.cqmini.databinding.FragmentPlayerSelectionBindingImpl;
import com.telrilin.cqmini.databinding.ItemPlayerScoreBindingImpl;
import com.telrilin.cqmini.databinding.ItemPlayerSelectionBindingImpl;
import com.telrilin.cqmini.databinding.ItemSpinnerDropdownBindingImpl;
import com.telrilin.cqmini.databinding.LayoutAddNewPlayerButtonBindingImpl;
import com.telrilin.cqmini.databinding.LayoutSpinnerPlayerRowBindingImpl;
import com.telrilin.cqmini.databinding.PlayersNameListFooterBindingImpl;
import com.telrilin.cqmini.databinding.PlayersNameListHeaderBindingImpl;
import com.telrilin.cqmini.databinding.PlayersNameListItemBindingImpl;
import com.telrilin.cqmini.databinding.ViewUserSpinenrBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Generated-style mapper from the app's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGTHROWZONECONFIG = 1;
  private static final int LAYOUT_FRAGMENTEDITPLAYERNAMELIST = 2;
  private static final int LAYOUT_FRAGMENTPLAYERSELECTION = 3;
  private static final int LAYOUT_ITEMPLAYERSCORE = 4;
  private static final int LAYOUT_ITEMPLAYERSELECTION = 5;
  private static final int LAYOUT_ITEMSPINNERDROPDOWN = 6;
  private static final int LAYOUT_LAYOUTADDNEWPLAYERBUTTON = 7;
  private static final int LAYOUT_LAYOUTSPINNERPLAYERROW = 8;
  private static final int LAYOUT_PLAYERSNAMELISTFOOTER = 9;
  private static final int LAYOUT_PLAYERSNAMELISTHEADER = 10;
  private static final int LAYOUT_PLAYERSNAMELISTITEM = 11;
  private static final int LAYOUT_VIEWUSERSPINENR = 12;

  /**
   * Resource id to local number; the capacity of 12 matches the twelve layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Filled once when the class loads. A new layout needs an entry here, a LAYOUT_ constant, a
    // switch case and a tag entry in InnerLayoutIdLookup, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.dialog_throw_zone_config, LAYOUT_DIALOGTHROWZONECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.fragment_edit_player_name_list, LAYOUT_FRAGMENTEDITPLAYERNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.fragment_player_selection, LAYOUT_FRAGMENTPLAYERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.item_player_score, LAYOUT_ITEMPLAYERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.item_player_selection, LAYOUT_ITEMPLAYERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.item_spinner_dropdown, LAYOUT_ITEMSPINNERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.layout_add_new_player_button, LAYOUT_LAYOUTADDNEWPLAYERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.layout_spinner_player_row, LAYOUT_LAYOUTSPINNERPLAYERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.players_name_list_footer, LAYOUT_PLAYERSNAMELISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.players_name_list_header, LAYOUT_PLAYERSNAMELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.players_name_list_item, LAYOUT_PLAYERSNAMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrilin.cqmini.R.layout.view_user_spinenr, LAYOUT_VIEWUSERSPINENR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view inflated from item_player_score gets 4 and reaches that case. Any other
    // resource id gets 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from this layout; a view without one
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact match on the tag string builds the binding, and
        // anything else throws IllegalArgumentException with the received tag in the message.
        case  LAYOUT_DIALOGTHROWZONECONFIG: {
          if ("layout/dialog_throw_zone_config_0".equals(tag)) {
            // The component is passed on unchanged; the binding takes it together with the root
            // view.
            return new DialogThrowZoneConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_throw_zone_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPLAYERNAMELIST: {
          if ("layout/fragment_edit_player_name_list_0".equals(tag)) {
            return new FragmentEditPlayerNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_player_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERSELECTION: {
          if ("layout/fragment_player_selection_0".equals(tag)) {
            return new FragmentPlayerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSCORE: {
          if ("layout/item_player_score_0".equals(tag)) {
            return new ItemPlayerScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSELECTION: {
          if ("layout/item_player_selection_0".equals(tag)) {
            return new ItemPlayerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERDROPDOWN: {
          if ("layout/item_spinner_dropdown_0".equals(tag)) {
            return new ItemSpinnerDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDNEWPLAYERBUTTON: {
          if ("layout/layout_add_new_player_button_0".equals(tag)) {
            return new LayoutAddNewPlayerButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_new_player_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERPLAYERROW: {
          if ("layout/layout_spinner_player_row_0".equals(tag)) {
            return new LayoutSpinnerPlayerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_player_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSNAMELISTFOOTER: {
          if ("layout/players_name_list_footer_0".equals(tag)) {
            return new PlayersNameListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for players_name_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSNAMELISTHEADER: {
          if ("layout/players_name_list_header_0".equals(tag)) {
            return new PlayersNameListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for players_name_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSNAMELISTITEM: {
          if ("layout/players_name_list_item_0".equals(tag)) {
            return new PlayersNameListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for players_name_list_item is invalid. Received: " + tag);
        }
        // Last case. A layout added to the lookup without a case here would reach the null return
        // instead of throwing.
        case  LAYOUT_VIEWUSERSPINENR: {
          if ("layout/view_user_spinenr_0".equals(tag)) {
            return new ViewUserSpinenrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_spinenr is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup; every known local number has a case that
    // returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form is for layouts inflated as several root views; null or empty input gives null
    // without consulting the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is still required on the first view, so a known layout with an untagged first view
      // throws even though nothing could be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases: none of the twelve layouts is handled in multi-view form, so a
      // tagged known layout also ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_player_score_0 returns R.layout.item_player_score. A missing key gives
    // null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 0 gives _all, and any other id gives null because nothing else is
    // registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder is initialised on first use of its map, so these tables are built only when
   * needed. INTERNAL_LAYOUT_ID_LOOKUP, by contrast, is built when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Binding variable id 0 mapped to its name; it is the only entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag to resource id, the inverse of the tag checks in getDataBinder. Each key must match the
     * string compared there exactly, or the two methods disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/dialog_throw_zone_config_0", com.telrilin.cqmini.R.layout.dialog_throw_zone_config);
      sKeys.put("layout/fragment_edit_player_name_list_0", com.telrilin.cqmini.R.layout.fragment_edit_player_name_list);
      sKeys.put("layout/fragment_player_selection_0", com.telrilin.cqmini.R.layout.fragment_player_selection);
      sKeys.put("layout/item_player_score_0", com.telrilin.cqmini.R.layout.item_player_score);
      sKeys.put("layout/item_player_selection_0", com.telrilin.cqmini.R.layout.item_player_selection);
      sKeys.put("layout/item_spinner_dropdown_0", com.telrilin.cqmini.R.layout.item_spinner_dropdown);
      sKeys.put("layout/layout_add_new_player_button_0", com.telrilin.cqmini.R.layout.layout_add_new_player_button);
      sKeys.put("layout/layout_spinner_player_row_0", com.telrilin.cqmini.R.layout.layout_spinner_player_row);
      sKeys.put("layout/players_name_list_footer_0", com.telrilin.cqmini.R.layout.players_name_list_footer);
      sKeys.put("layout/players_name_list_header_0", com.telrilin.cqmini.R.layout.players_name_list_header);
      sKeys.put("layout/players_name_list_item_0", com.telrilin.cqmini.R.layout.players_name_list_item);
      // Last of the twelve entries; a layout added elsewhere but not here makes getLayoutId return
      // 0 for its tag.
      sKeys.put("layout/view_user_spinenr_0", com.telrilin.cqmini.R.layout.view_user_spinenr);
    }
  }
}
