package com.talvalio.sovs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.talvalio.sovs.R;

//! 워터마크 나 비율조정해주는 thread
public class DrawBitmap extends Thread{
    Bitmap newbitmap = null;
    Bitmap result = null;
    Bitmap markResult = null;
    Bitmap resultw = null;
    Bitmap back;
    String flag;
    static float watermarkx;
    static float watermarky;
    int topHeght = 0;
    int bottomHeght = 0;
    int layoutWidth = 0;
    int layoutHeight = 0;
    int Aorientation;
    // Set by getBack; finalize then leaves the handed-out bitmap to the caller.
    boolean backTaken = false;

    //! thread 실행 되어서 넘어올 parameter 받는 함수, flag 로 명령 구분 할 것
    public void setCommand(String command, int layoutWidth, int layoutHeight, int topHeght, int bottomHeght, int myOrientation){
        this.flag = command;
        this.layoutHeight=layoutHeight;
        this.layoutWidth=layoutWidth;
        this.topHeght=topHeght;
        this.bottomHeght=bottomHeght;
        this.Aorientation= myOrientation;
    }

    //! 저장할 관련 사진 bitemap 넘어 오는 함수
    public void setBitmap(Bitmap back){
        this.back = back;
    }
    @Override
    //! "no rate & watermark" 명령시 비율 조정 없이 지정 orientation 으로 회전 후 watermark 처리
    //! "yes rate & watermark" 명령시 비율 조정으로 layout 과 해당 bitmap 비율 조정해주고 orientation 회전 처리 해준 후 watermark 처리
    //! "yes rate & no watermark" 명령시 비율 조정 명령처리 해주고 orientation 회전 처리 해줌
    //! 나머지 orientation 명령만 처리해줌
    public void run() {
        // Command strings must match exactly; any other string only rotates. Cropping runs before
        // rotation, so it works on the unrotated height.
        if(flag.equals("no rate & watermark")){
            // CameraActivity.mCont must be set before run.
            Bitmap watermark = BitmapFactory.decodeResource(CameraActivity.mCont.getResources(), R.drawable.watermark);
            back = setCapturedOrientation(back);
            back = mark(back,watermark);

        }else if(flag.equals("yes rate & watermark")){

            Bitmap watermark = BitmapFactory.decodeResource(CameraActivity.mCont.getResources(), R.drawable.watermark);
            back = cropBitmap(back);
            back = setCapturedOrientation(back);
            back = mark(back,watermark);


        }else if(flag.equals("yes rate & no watermark")){
            back = cropBitmap(back);
            back = setCapturedOrientation(back);

        } else{
            back = setCapturedOrientation(back);
        }

    }

    //! bitmap 들 free 해주는 함수
    @Override
    public void finalize(){
        // Once getBack has handed out back, the caller owns it, so no field that still points at
        // it is recycled here.
        Bitmap kept = backTaken ? back : null;
        if(newbitmap!=null && newbitmap!=kept){
            newbitmap.recycle();
            newbitmap = null;
        }
        if(result!=null && result!=kept){
            result.recycle();
            result = null;
        }
        if(markResult!=null && markResult!=kept){
            markResult.recycle();
            markResult = null;
        }
        if(resultw!=null){
            resultw.recycle();
            resultw = null;
        }
        if(back!=null && back!=kept){
            back.recycle();
            back = null;
        }
    }

    //! 지정 orientation 으로 회전 시켜주는 함수
    public Bitmap setCapturedOrientation(Bitmap bmp) {
        int angle = 0;

        // Orientation 1 rotates 90°, 3 rotates 270°; 2 and any other value return the bitmap
        // unchanged.
        if (Aorientation == 1) {
            angle = 90;
        }else if (Aorientation == 2) {
            return bmp;
        }else if (Aorientation == 3) {
            angle = 270;
        } else {
            return bmp;
        }

        Matrix mat = new Matrix();
        mat.postRotate(angle);
        newbitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
        // The source is recycled only when a new bitmap was made; callers must not use bmp
        // afterwards.
        if(newbitmap!=bmp){
            bmp.recycle();
            bmp = null;
        }
        return newbitmap;
    }

    //! 지정 비율에 맞게 비율 조정(crop) 시켜주는 함수
    public Bitmap cropBitmap(Bitmap bitmap) {
        try {
            int h;
            if(Aorientation==1||Aorientation==3) {
                // Example: height 4000, topHeght 200, layoutHeight 2000 gives h = 400.
                h = (bitmap.getHeight() * this.bottomHeght) / this.layoutHeight;
            }else{
                h = (bitmap.getHeight() * this.topHeght) / this.layoutHeight;
            }
            Log.d("mamcrop", "cropBitmap: "+h+" "+bitmap.getHeight());
            // The crop is a square as wide as the bitmap, starting at row h. If h + width exceeds
            // the height, or layoutHeight is 0, the exception is caught and the uncropped bitmap
            // is returned.
            result = Bitmap.createBitmap(bitmap, 0, h, bitmap.getWidth(), bitmap.getWidth());
            if (result != bitmap) {
                bitmap.recycle();
                bitmap = null;
            }
            return result;
        } catch (Exception e) {
            return bitmap;
        }
    }

    //! 오른쪽 아래에 워터마크 처리해주는 함수
    public Bitmap mark(Bitmap src, Bitmap watermark) {
        int w = src.getWidth();
        int h = src.getHeight();



        markResult = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(markResult);

        //resize watermark
        int resizeWidth = w/5;
        Log.d("resizeWidth", "mark: "+resizeWidth);
        double ratio = (double) watermark.getHeight() / watermark.getWidth();

        int destHeight = (int) (resizeWidth * ratio);
        resultw = Bitmap.createScaledBitmap(watermark, resizeWidth, destHeight, false);

        canvas.drawBitmap(src,0f,0f,null);

        // The margin from right and bottom is a third of the watermark height: 54/3 = 18, so x =
        // 1080 - 234 = 846.
        canvas.drawBitmap(resultw,w-(resultw.getWidth()+destHeight/3),h-(resultw.getHeight()+destHeight/3),null);


        if(resultw != watermark){
            watermark.recycle();
            watermark = null;
        }
        // The input bitmap is recycled here; only markResult stays valid.
        if(src != markResult){
            src.recycle();
            src = null;
        }

        return markResult;
    }

    //! 워터마크 좌표 저장해주는 함수
    public void setWatermark(float x, float y){
        // Static, so the coordinates are shared by every DrawBitmap instance.
        DrawBitmap.watermarkx = x;
        DrawBitmap.watermarky = y;
    }

    //! free 시켜주는 함수
    public void memoryFree(){
        // Each loop runs at most once, because the field is set to null inside it.
        while(newbitmap != null){
            newbitmap.recycle();
            newbitmap =null;
        }
        while(result != null){
            result.recycle();
            result =null;
        }
        while(markResult!=null){
            markResult.recycle();
            markResult =null;
        }
        while(resultw!=null){
            resultw.recycle();
            resultw = null;
        }
        while(back!=null){
            back.recycle();
            back =null;
        }
    }
    public Bitmap getBack(){
        backTaken = true;
        return back;
    }

}
