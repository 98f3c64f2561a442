/*
 * A collectible power-up that drifts sideways, bouncing off the view edges, and loops a nine-frame
 * animation. collision() uses the same middle-half, feet-inside test as Platform.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Powerup extends Sprite {
    float xSpeed;
    int type;
    int state;
    Bitmap[] bmp;
    int AnimationMillis;
    public Powerup(GameView gV, int x, int y, float xSpeed, Bitmap bitmap, int type, Bitmap[] bmp) {
        super(gV,x,y,bitmap);
        this.xSpeed = xSpeed;
        this.type = type;
        this.bmp = bmp;
    }

    public boolean collision(float playerX, float playerY, int playerWidth, int playerHeight) {
        return playerX+(playerWidth*0.75) > x && playerWidth/4+playerX < x+width && playerHeight + playerY > y && playerHeight+playerY < y + height;
    }

    public void update() {
        AnimationMillis++;
        // The frame advances every second update and wraps after index 8, so bmp needs at least
        // nine frames; a full loop takes 18 updates.
        if (AnimationMillis % 2 == 0) {
            state++;
            if (state >= 9) {
                state = 0;
                AnimationMillis = 0;
            }
        }

        x += xSpeed;
        // for horizontal moving powerups
        if (x+width >= gV.getMeasuredWidth() || x <= 0) {
            xSpeed *= -1;
        }
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.drawBitmap(bmp[state],x,y,null);
    }
}
