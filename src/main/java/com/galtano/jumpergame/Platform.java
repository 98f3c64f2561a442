/*
 * Platform tiles the player lands on. update() bounces moving tiles between the view's side edges.
 * While toggled is set, move() sinks the tile and fade() lowers its Paint alpha; while toggled2 is
 * set, move2() slides a static tile sideways. draw() renders through that Paint, so the fade
 * shows.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Platform extends Sprite {
    float xSpeed;
    char direction;
    int alpha;
    Paint paint;
    int type;
    boolean toggled;
    int moveDownMillis;
    int moveMillis;
    boolean toggled2;
    int toggled2MoveDirection;

    public Platform(GameView gV, int x, int y, float xSpeed, int type, Bitmap bitmap) {
        super(gV, x, y, bitmap);
        this.xSpeed = xSpeed;
        this.type = type;
        direction = 'd';
        alpha = 255;
        toggled = false;
        paint = new Paint();
        paint.setAlpha(alpha);
    }

    public void update() {
        // For horizontal moving platforms
        if (x + width >= gV.getMeasuredWidth() && xSpeed != 0) {
            direction = 'a';
        }else if (x <= 0 && xSpeed != 0) {
            direction = 'd';
        }

        if (direction == 'a') {
            x -= xSpeed;
        }else if (direction == 'd') {
            x += xSpeed;
        }
    }

    public void fade() {
        if (toggled) {
            // From 255, alpha reaches 5 after 25 calls and the 26th clamps -5 to 0. It only
            // advances while toggled is set, and move() clears that flag.
            alpha -= 10;
            if (alpha < 0) {
                alpha = 0;
            }
            paint.setAlpha(alpha);
        }

    }

    /**
     * Sinks by a third of its height per call; the counter checks before incrementing, so toggled
     * clears on the sixth call, after six steps (two full heights), and the next sink starts at 0.
     */
    public void move() {
        if (toggled) {
            y += height/3;
            if (moveDownMillis >= 5) {
                moveDownMillis = 0;
                toggled = false;
            }else {
                moveDownMillis++;
            }
        }
    }

    public void move2() {
        // Direction 0 steps left, 1 steps right, and any other value only counts down; width/10 is
        // integer division, so a 95-pixel tile moves 9 per step.
        if (toggled2 && xSpeed == 0) {
            // for horizontal platform movement
                if (toggled2MoveDirection == 0) {
                    x -= width/10;
                }else if (toggled2MoveDirection == 1) {
                    x += width/10;
                }
                // check if platform is going off screen
                if (x + width >= gV.getMeasuredWidth()) {
                    x = gV.getMeasuredWidth() - width;
                }else if (x <= 0) {
                    x = 0;
                }

            // The counter is checked before it is incremented, so from 0 the slide lasts nine
            // calls; then the direction resets to -1.
            if (moveMillis >= 8) {
                toggled2MoveDirection = -1;
                moveMillis = 0;
                toggled2 = false;
            }else {
                moveMillis++;
            }
        }
    }

    public boolean collision(float playerX, float playerY, int playerWidth, int playerHeight) {
        // Only the player's middle half counts sideways (playerWidth 100 gives playerX+25 to
        // playerX+75), and the player's bottom edge must lie strictly within the tile's height.
        return playerX+(playerWidth*0.75) > x && playerWidth/4+playerX < x+width && playerHeight + playerY > y && playerHeight+playerY < y + height;
    }

    @Override
    protected void draw(Canvas canvas) {
        if (y + height >= 0 && y <= gV.getMeasuredHeight()) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }
}
