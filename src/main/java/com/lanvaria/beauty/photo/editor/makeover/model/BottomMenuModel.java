package com.lanvaria.beauty.photo.editor.makeover.model;

/**
 * One entry of a bottom menu: the id its screen switches on and the icon it shows.
 */
public class BottomMenuModel {
    /**
     * This id is what the screen switches on, not the list position; MenuLoad numbers from 1.
     */
    private int itemId;
    private int image;

    public BottomMenuModel(int itemId, int image) {
        this.itemId = itemId;
        this.image = image;
    }

    public int getItemId() {
        return itemId;
    }

    public int getImage() {
        return image;
    }
}
