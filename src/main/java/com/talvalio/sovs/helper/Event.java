package com.talvalio.sovs.helper;

import androidx.annotation.Nullable;

/**
 * One-shot payload for LiveData: the content is handed out once, so an observer that sees the
 * same value again (after a rotation or a re-subscription) does not act on it twice. Written in
 * Java so Kotlin can read it both as contentIfNotHandled and as getContentIfNotHandled().
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null on every later call.
     */
    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
