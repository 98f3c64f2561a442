/*
 * Moves an enemy back and forth across the game view and animates it with an eight-frame walk
 * cycle for each direction. Each update advances the frame, moves by xSpeed and turns at either
 * edge. draw picks the left or right frame set from direction.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Enemy extends Sprite {

    Bitmap bmpWalkRight[];
    Bitmap bmpWalkLeft[];
    float xSpeed;
    char direction;
    int state;
    int AnimationMillis;

    public Enemy(GameView gV, int x, int y, Bitmap bmp, Bitmap bmpWalkRight[], Bitmap bmpWalkLeft[],
                 float xSpeed) {
        super(gV, x, y, bmp);
        this.bmpWalkRight = bmpWalkRight;
        this.bmpWalkLeft = bmpWalkLeft;
        this.xSpeed = xSpeed;
        direction = 'd';

    }

    public void update() {
        AnimationMillis++;

        // A frame step comes every second update, so eight frames cycle in 16 calls; both walk
        // arrays need at least 8 bitmaps.
        if (AnimationMillis % 2 == 0) {
            state++;
        }
        if (state >= 8) {
            state = 0;
            AnimationMillis = 0;
        }

        if (direction == 'd') {
            x += xSpeed;
        } else if (direction == 'a') {
            x -= xSpeed;
        }
        // At an edge the enemy is clamped inside the view and turned, so x stays between 0 and
        // view width minus its width.
        if (x + width >= gV.getMeasuredWidth() || x <= 0) {
            if (direction == 'a') {
                x = 0;
                direction = 'd';
            } else if (direction == 'd') {
                x = gV.getMeasuredWidth() - width;
                direction = 'a';
            }
        }
    }

    public boolean collision(float x, float y, int width, int height) {
        // Only the middle half of the other box counts horizontally, and its bottom edge must lie
        // strictly inside the enemy's height; with width 40 this reads x+30 > this.x and x+10 <
        // this.x+this.width.
        if (x + (width * 0.75) > this.x && x + (width / 4) < this.x + this.width && y + height > this.y && y + height < this.y + this.height) {

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void draw(Canvas canvas) {
        if (direction == 'a') {
            canvas.drawBitmap(bmpWalkLeft[state], x, y, null);
        } else if (direction == 'd') {
            canvas.drawBitmap(bmpWalkRight[state], x, y, null);

        }
    }
}
