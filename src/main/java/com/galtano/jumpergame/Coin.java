package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Coin animates through an eight-frame strip and never takes part in collision checks.
 */
public class Coin extends Sprite {

    Bitmap bmp[];
    int AnimationMillis;
    int state;

    public Coin(GameView gV, int x, int y, Bitmap bitmap, Bitmap bmp[]) {
        super(gV, x, y, bitmap);
        this.bmp = bmp;
    }

    /**
     * Always false, so touching a coin is detected through onTouch rather than through this check.
     */
    public boolean collision(int x, int y, int width, int height) {
        return false;
    }

    /**
     * Hit test on the coin's own box, with edges inclusive.
     */
    protected boolean onTouch(float x, float y) {
        if (x >= this.x && x <= this.x + this.width && y >= this.y && y <= this.y + this.height) {
            return true;
        } else {
            return false;
        }
    }

    public void update() {
        AnimationMillis++;

        // One frame step every third update call, so the eight frames cycle every 24 calls; the
        // array passed as bmp must hold at least 8 bitmaps.
        if (AnimationMillis % 3 == 0) {
            state++;
        }
        if (state >= 8) {
            state = 0;
            AnimationMillis = 0;
        }
    }

    protected void draw(Canvas canvas) {
        canvas.drawBitmap(bmp[state], x, y, null);
    }

}
