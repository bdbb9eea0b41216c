/*
 * Adapts SeekBarBindingAdapter's start-tracking callback to the Listener interface. Each touch
 * start is forwarded with the SeekBar and the source id fixed at construction, so one implementer
 * can handle several sliders.
 */
package com.talvalio.sovs.generated.callback;

// 2) 슬라이더 터치 시작 리스너
public final class OnStartTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
    final Listener mListener; final int mSourceId;
    public OnStartTrackingTouch(Listener listener, int id) {
        mListener = listener; mSourceId = id;}
    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        mListener._internalCallbackOnStartTrackingTouch(mSourceId , seekBar);}
    public interface Listener { void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar seekBar); }
}
