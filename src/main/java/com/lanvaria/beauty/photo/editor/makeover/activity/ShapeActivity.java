package com.lanvaria.beauty.photo.editor.makeover.activity;

/**
 * The shape screen opened after a crop when typeActivity is 1; like the editor it shows the
 * cropped photo (its shape tools are not in this build).
 */
public class ShapeActivity extends EditActivity {
}
