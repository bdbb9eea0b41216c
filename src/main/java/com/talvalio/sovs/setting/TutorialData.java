/*
 * One tutorial page: GIF resource id, caption, and finish-button flag; Serializable so page lists
 * fit fragment arguments.
 */
package com.talvalio.sovs.setting;

import java.io.Serializable;

class TutorialData implements Serializable {
    public int image;
    public String text;
    public boolean hasNextBtn;
    public TutorialData(int image, String text, boolean hasNextBtn) {
        this.image = image;
        this.text = text;
        this.hasNextBtn = hasNextBtn;
    }

}
