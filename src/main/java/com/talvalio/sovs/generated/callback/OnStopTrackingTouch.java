/*
 * Adapts SeekBarBindingAdapter's stop-tracking callback to the Listener interface. Each touch end
 * is forwarded with the SeekBar and the source id fixed at construction, so one implementer can
 * handle several sliders.
 */
package com.talvalio.sovs.generated.callback;

// 3) 슬라이더 터치 종료 리스너
public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
    final Listener mListener; final int mSourceId;
    public OnStopTrackingTouch(Listener listener, int id) {
        mListener = listener; mSourceId = id;}
    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , seekBar);}
    public interface Listener { void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar seekBar); }
}
