package app.dispatch;

import android.graphics.Typeface;

/** Receives a retrieved typeface; the library's caller implements it. */
public abstract class TypefaceCallback {
    /**
     * Called with the typeface that retrieval produced, as its only argument.
     */
    public abstract void onTypefaceRetrieved (Typeface typeface);
}
