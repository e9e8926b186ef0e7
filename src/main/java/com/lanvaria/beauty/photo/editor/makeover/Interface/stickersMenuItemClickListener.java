/*
 * Callback receiving a clicked item's view and its list position.
 */
package com.lanvaria.beauty.photo.editor.makeover.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    void onItemClick(View view, int position);
}
