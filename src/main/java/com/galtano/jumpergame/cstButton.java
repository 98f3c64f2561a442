/*
 * An on-screen button sprite whose onTouch() reports whether a touch point falls inside its
 * bitmap, edges included.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;

public class cstButton extends Sprite {
    public cstButton(GameView gV, int x, int y, Bitmap bitmap) {
        super(gV, x, y, bitmap);
    }

    public boolean onTouch(float fingerX, float fingerY) {
        return fingerX >= x && fingerX <= x + width &&
                fingerY >= y && fingerY <= y + height;
    }
}
