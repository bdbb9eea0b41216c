/*
 * Adapts View.OnClickListener to the Listener interface, passing each click on with the id fixed
 * at construction so one implementer can tell several click sources apart.
 */
package com.talvalio.sovs.generated.callback;

// 1) Click 리스너
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        mListener = listener; mSourceId = id;}
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId , view);}
    public interface Listener { void _internalCallbackOnClick(int sourceId , android.view.View view); }
}
