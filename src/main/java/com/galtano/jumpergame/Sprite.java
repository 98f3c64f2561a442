/*
 * Base for the game's drawn objects: holds the GameView, a float position and the bitmap's size,
 * read once at construction.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Sprite {
    GameView gV;
    float x, y;
    Bitmap bitmap;
    int width, height;

    public Sprite(GameView gV, int x, int y, Bitmap bitmap) {
        this.gV = gV;
        this.x = x;
        this.y = y;
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    protected void draw(Canvas canvas) {
        // Skips drawing when the sprite lies fully above or below the view.
        if (y + height >= 0 && y <= gV.getMeasuredHeight()) {
            canvas.drawBitmap(bitmap, x, y, null);
        }
    }
}
