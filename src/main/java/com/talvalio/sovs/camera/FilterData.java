package com.talvalio.sovs.camera;

//! 필터 세팅 값을 저장하는 관련 클래스
public class FilterData{
    /**
     * Drawable resource id loaded by Glide in the filter adapters.
     */
    public int image;
    public String text;
    public String title;
    /**
     * Drives the check and shadow shown for the row.
     */
    public boolean isClick;

    //! 필터 값 저장
    public FilterData(int image, String text,String title,boolean isClick) {
        this.image = image;
        this.text = text;
        this.isClick =isClick;
        this.title =title;
    }
}
