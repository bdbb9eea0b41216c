/*
 * Resolves layout resource ids and root-view tags to binding objects for the app's layouts, and
 * turns bindable variable ids back into names. getDataBinder first maps a resource id to a small
 * local id, then checks the root view's tag against the expected layout/<name>_0 string before it
 * builds the binding. getLayoutId runs the same pairing in reverse, from tag to resource id. The
 * local-id lookup, the switch cases and the tag map must stay in step: a layout left out of one of
 * them is either not bound or not found by its tag. collectDependencies hands the base adapters
 * mapper to the merging caller.
 */
package com.talvalio.sovs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.databinding.FragmentAlbumBindingImpl;
import com.talvalio.sovs.databinding.FragmentCameraBindingImpl;
import com.talvalio.sovs.databinding.FragmentDetailBindingImpl;
import com.talvalio.sovs.databinding.FragmentEditBindingImpl;
import com.talvalio.sovs.databinding.FragmentHeightBindingImpl;
import com.talvalio.sovs.databinding.FragmentLoginBindingImpl;
import com.talvalio.sovs.databinding.FragmentSettingBindingImpl;
import com.talvalio.sovs.databinding.FragmentTutorialBindingImpl;
import com.talvalio.sovs.databinding.FragmentTutorialContentBindingImpl;
import com.talvalio.sovs.databinding.FragmentTutorialContentFirstBindingImpl;
import com.talvalio.sovs.databinding.ItemAlbumBindingImpl;
import com.talvalio.sovs.databinding.ItemEditPictureBindingImpl;
import com.talvalio.sovs.databinding.ItemFilterBindingImpl;
import com.talvalio.sovs.databinding.ItemFilterAlbumBindingImpl;
import com.talvalio.sovs.databinding.ItemGalleryBindingImpl;
import com.talvalio.sovs.databinding.ItemHeightBindingImpl;
import com.talvalio.sovs.databinding.ItemSilhouetteBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's 17 binding layouts to their binding classes. Each layout's root view must carry the
 * tag layout/<name>_0; the tag is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 with no gaps. 0 is kept free because SparseIntArray.get returns 0
   * for a key it lacks, and that 0 is how an unknown layout is told apart.
   */
  private static final int LAYOUT_FRAGMENTALBUM = 1;

  private static final int LAYOUT_FRAGMENTCAMERA = 2;

  private static final int LAYOUT_FRAGMENTDETAIL = 3;

  private static final int LAYOUT_FRAGMENTEDIT = 4;

  private static final int LAYOUT_FRAGMENTHEIGHT = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTSETTING = 7;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 8;

  private static final int LAYOUT_FRAGMENTTUTORIALCONTENT = 9;

  private static final int LAYOUT_FRAGMENTTUTORIALCONTENTFIRST = 10;

  private static final int LAYOUT_ITEMALBUM = 11;

  private static final int LAYOUT_ITEMEDITPICTURE = 12;

  private static final int LAYOUT_ITEMFILTER = 13;

  private static final int LAYOUT_ITEMFILTERALBUM = 14;

  private static final int LAYOUT_ITEMGALLERY = 15;

  private static final int LAYOUT_ITEMHEIGHT = 16;

  private static final int LAYOUT_ITEMSILHOUETTE = 17;

  /**
   * Keyed by R.layout value, valued by local id, and sized for the 17 entries filled below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs a resource id with its local id. The switch in getDataBinder dispatches on
    // the local id, so every pair here needs a matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_edit, LAYOUT_FRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_height, LAYOUT_FRAGMENTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_tutorial_content, LAYOUT_FRAGMENTTUTORIALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.fragment_tutorial_content_first, LAYOUT_FRAGMENTTUTORIALCONTENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_edit_picture, LAYOUT_ITEMEDITPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_filter_album, LAYOUT_ITEMFILTERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_height, LAYOUT_ITEMHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvalio.sovs.R.layout.item_silhouette, LAYOUT_ITEMSILHOUETTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_album gives 11, so the root tag must equal layout/item_album_0 and an
    // ItemAlbumBindingImpl is built. A layout id that is not in the lookup gives 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so a root inflated without binding tags throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 17 has a case that either returns or throws, so a known layout
      // never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          // Any other tag value, including another layout's tag, gets an IllegalArgumentException
          // that quotes the received tag.
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDIT: {
          if ("layout/fragment_edit_0".equals(tag)) {
            return new FragmentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEIGHT: {
          if ("layout/fragment_height_0".equals(tag)) {
            return new FragmentHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALCONTENT: {
          if ("layout/fragment_tutorial_content_0".equals(tag)) {
            return new FragmentTutorialContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALCONTENTFIRST: {
          if ("layout/fragment_tutorial_content_first_0".equals(tag)) {
            return new FragmentTutorialContentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_content_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPICTURE: {
          if ("layout/item_edit_picture_0".equals(tag)) {
            return new ItemEditPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERALBUM: {
          if ("layout/item_filter_album_0".equals(tag)) {
            return new ItemFilterAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEIGHT: {
          if ("layout/item_height_0".equals(tag)) {
            return new ItemHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_height is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSILHOUETTE: {
          if ("layout/item_silhouette_0".equals(tag)) {
            return new ItemSilhouetteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_silhouette is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; the null tells the caller that this
    // mapper does not handle that layout.
    return null;
  }

  /**
   * No layout here has a merge root, so there is nothing to bind from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for a known layout it must be non-null or this
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag also ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder: a tag string gives back its R.layout id, and a
    // null or unknown tag gives 0. Example: layout/item_height_0 returns R.layout.item_height,
    // while layout/item_height_1 returns 0.
    if (tag == null) {
      return 0;
    }
    // The null check stops a missing entry from being unboxed, which would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids match the BR constants, so 5 gives vm and 12 gives editVm. An id with no entry, such as
    // 13 or a negative number, gives null because SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is a single dependency, the base adapters library's mapper, so the list is sized 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder's static block runs the first time sKeys is touched, so the name table is
   * built only on the first convertBrIdToString call. Each key equals the matching BR field value
   * and must change with it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "filterItem");
      sKeys.put(2, "item");
      sKeys.put(3, "albumVm");
      sKeys.put(4, "imageRes");
      sKeys.put(5, "vm");
      sKeys.put(6, "description");
      sKeys.put(7, "galleryItem");
      sKeys.put(8, "albumItem");
      sKeys.put(9, "title");
      sKeys.put(10, "body");
      sKeys.put(11, "silhouetteItem");
      sKeys.put(12, "editVm");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against. If the two drift apart,
   * getLayoutId returns 0 for a tag that getDataBinder accepts. Like InnerBrLookup, this map is
   * filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/fragment_album_0", com.talvalio.sovs.R.layout.fragment_album);
      sKeys.put("layout/fragment_camera_0", com.talvalio.sovs.R.layout.fragment_camera);
      sKeys.put("layout/fragment_detail_0", com.talvalio.sovs.R.layout.fragment_detail);
      sKeys.put("layout/fragment_edit_0", com.talvalio.sovs.R.layout.fragment_edit);
      sKeys.put("layout/fragment_height_0", com.talvalio.sovs.R.layout.fragment_height);
      sKeys.put("layout/fragment_login_0", com.talvalio.sovs.R.layout.fragment_login);
      sKeys.put("layout/fragment_setting_0", com.talvalio.sovs.R.layout.fragment_setting);
      sKeys.put("layout/fragment_tutorial_0", com.talvalio.sovs.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_content_0", com.talvalio.sovs.R.layout.fragment_tutorial_content);
      sKeys.put("layout/fragment_tutorial_content_first_0", com.talvalio.sovs.R.layout.fragment_tutorial_content_first);
      sKeys.put("layout/item_album_0", com.talvalio.sovs.R.layout.item_album);
      sKeys.put("layout/item_edit_picture_0", com.talvalio.sovs.R.layout.item_edit_picture);
      sKeys.put("layout/item_filter_0", com.talvalio.sovs.R.layout.item_filter);
      sKeys.put("layout/item_filter_album_0", com.talvalio.sovs.R.layout.item_filter_album);
      sKeys.put("layout/item_gallery_0", com.talvalio.sovs.R.layout.item_gallery);
      sKeys.put("layout/item_height_0", com.talvalio.sovs.R.layout.item_height);
      sKeys.put("layout/item_silhouette_0", com.talvalio.sovs.R.layout.item_silhouette);
    }
  }
}
