package com.talvalio.sovs;

/**
 * Ids of the bindable variables. The binding classes use these numbers as literals
 * (setVariable / notifyPropertyChanged), so each value is fixed.
 */
public class BR {
  public static final int _all = 0;

  public static final int filterItem = 1;

  public static final int item = 2;

  public static final int albumVm = 3;

  public static final int imageRes = 4;

  public static final int vm = 5;

  public static final int description = 6;

  public static final int galleryItem = 7;

  public static final int albumItem = 8;

  public static final int title = 9;

  public static final int body = 10;

  public static final int silhouetteItem = 11;

  public static final int editVm = 12;
}
