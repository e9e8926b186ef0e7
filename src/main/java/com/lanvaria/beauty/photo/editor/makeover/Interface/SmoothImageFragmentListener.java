/*
 * Callback contract for an editing screen: start, a white value and a smooth value as floats, and
 * completion.
 */
package com.lanvaria.beauty.photo.editor.makeover.Interface;

public interface SmoothImageFragmentListener {
    void onEditStarted();
    void  onWhiteChanged(float bWidth);
    void  onSmoothChanged(float bWidth);
    void OnEditCompleted();
}
