/*
 * Holds one silhouette row: an image resource id and whether it is selected.
 */
package com.talvalio.sovs.camera;

class SilhouetteData {

    public int image;
    public boolean select;

    public SilhouetteData(int image, boolean select){
        this.image = image;
        this.select = select;
    }
}
