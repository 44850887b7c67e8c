/*
 * Binds the activity_map layout, whose root must be a DrawerLayout, holding a list view plus two
 * included layouts that it wraps in their own binding objects. bind casts the root first, then
 * resolves the children by id in order, building each nested binding as soon as its view is found.
 * The result is returned only when every child was found; otherwise it throws, naming the missing
 * id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final AppBarMapBinding incAppBarMap;

  @NonNull
  public final NavHeaderMapBinding navHeader;

  private ActivityMapBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerRecyclerView, @NonNull AppBarMapBinding incAppBarMap,
      @NonNull NavHeaderMapBinding navHeader) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.incAppBarMap = incAppBarMap;
    this.navHeader = navHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // before any id is checked; the rootView and drawerLayout fields end up holding the same
      // object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerRecyclerView;
      RecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.inc_app_bar_map;
      // Kept as a plain View, because the included layout is exposed through its own binding.
      View incAppBarMap = ViewBindings.findChildViewById(rootView, id);
      if (incAppBarMap == null) {
        break missingId;
      }
      // The nested binding is built before nav_header is searched, so anything its bind throws
      // escapes here ahead of that check.
      AppBarMapBinding binding_incAppBarMap = AppBarMapBinding.bind(incAppBarMap);

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderMapBinding binding_navHeader = NavHeaderMapBinding.bind(navHeader);

      // rootView and drawerLayout are passed as the same object.
      return new ActivityMapBinding((DrawerLayout) rootView, drawerLayout, drawerRecyclerView,
          binding_incAppBarMap, binding_navHeader);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
