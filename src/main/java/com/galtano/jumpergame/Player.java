/*
 * The player character: update() runs one physics tick and draw() picks an animation frame from
 * the same flags. A jump rises until ySpeed decays to zero, then falling takes over. Once
 * isFallingDown is set, the player bounces at the bottom of the view and triggers the activity's
 * advert and score update once each, ending with isGameOver. Power-ups slow the decay and swap
 * both the drawn frames and the coin hit box.
 */
package com.galtano.jumpergame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Player extends Sprite {
    float ySpeed;
    float xSpeed;
    char direction;
    boolean isJumping;
    boolean isFalling;
    boolean isFallingDown;
    boolean isGameOver;
    boolean isPowerUp;
    int powerUp_type;
    int powerUp_millis;
    int fallingdownMillis;
    int fallingDownMillis2;
    int fallingDownAnimationMillis;
    int powerup_Animation;
    int powerup_AnimationMillis;
    boolean newHighscoreAndCoinsSet;
    boolean advertisment_started;
    int jumpAnimation;
    int fallAnimation;
    int fallingDownAnimation;
    boolean isTopReached;
    Bitmap[] bitmap_jumping;
    Bitmap[] bitmap_falling;
    Bitmap[] bitmap_fallingdown;
    Bitmap[] bitmap_powerup1;
    Bitmap[] bitmap_powerup2;
    Bitmap[] bitmap_powerup3;


    public Player(GameView gV, int x, int y, Bitmap bitmap, Bitmap[] bitmap_jumping, Bitmap[] bitmap_falling, Bitmap[] bitmap_fallingdown, Bitmap[] bitmap_powerup1, Bitmap[] bitmap_powerup2, Bitmap[] bitmap_powerup3) {
        super(gV, x, y, bitmap);
        this.bitmap_jumping = bitmap_jumping;
        this.bitmap_falling = bitmap_falling;
        this.bitmap_fallingdown = bitmap_fallingdown;
        this.bitmap_powerup1 = bitmap_powerup1;
        this.bitmap_powerup2 = bitmap_powerup2;
        this.bitmap_powerup3 = bitmap_powerup3;
        isGameOver = false; // true if player falls under the bg
        advertisment_started = false;
    }
    /**
     * Tests the coin point inclusively against the player's box. During a power-up the box comes
     * from the first frame of that power-up's animation, matching what draw() shows; an unknown
     * type yields false.
     */
    protected boolean collission_coin(float coinX, float coinY) {
        if (!isPowerUp){
            return coinX >= x && coinX <= x + width && coinY >= y && coinY <= y + height;
        }else {
            if (powerUp_type == 1) {
                return coinX >= x && coinX <= x + bitmap_powerup1[0].getWidth() && coinY >= y && coinY <= y + bitmap_powerup1[0].getHeight();
            }else if (powerUp_type == 2) {
                return coinX >= x && coinX <= x + bitmap_powerup2[0].getWidth() && coinY >= y && coinY <= y + bitmap_powerup2[0].getHeight();

            }else if (powerUp_type == 3) {
                return coinX >= x && coinX <= x + bitmap_powerup3[0].getWidth() && coinY >= y && coinY <= y + bitmap_powerup3[0].getHeight();
            }
        }
        return false;
    }

    public void update() {
        // JUMPING
        if (isJumping) {
            // JUMPING UP
            if (y >= gV.getMeasuredHeight()*0.55) {
                y -= ySpeed;
                isTopReached = false;

            }else {
                isTopReached = true;
            }
                // LET GRAVITY SLOW DOWN PLAYER
            if (!isPowerUp){
                // Gravity per tick is (0.55·H/25)/30. For a 2000-pixel view that is 44/30, about
                // 1.47 pixels per tick each tick.
                ySpeed -= (float) ((gV.getMeasuredHeight()*0.55)/25f)/30f;
            } else {
                if (powerUp_type == 1) {
                    // A power-up applies no deceleration until its counter reaches 50. After that
                    // it decays at a 75th of 0.55·H/25 (0.59 for a 2000-pixel view), 2.5 times
                    // slower than normal.
                    powerUp_millis++;
                    if (powerUp_millis >= 50) {
                        ySpeed -= (float) ((gV.getMeasuredHeight()*0.55)/25f)/75f;
                    }
                } else if (powerUp_type == 2) {
                    powerUp_millis++;
                    if (powerUp_millis >= 50) {
                        ySpeed -= (float) ((gV.getMeasuredHeight()*0.55)/25f)/75f;
                    }
                } else if (powerUp_type == 3) {
                    powerUp_millis++;
                    if (powerUp_millis >= 50) {
                        ySpeed -= (float) ((gV.getMeasuredHeight()*0.55)/25f)/75f;
                    }
                }
            }
                // Reaching zero speed ends the jump and any power-up in one step. The falling
                // branch below runs in the same tick with ySpeed near zero.
                if (ySpeed <= 0f) {
                    isJumping = false;
                    isFalling = true; // player is now falling
                    isPowerUp = false; // turn off power up
                }

        }

        if (isFalling) {
            // FALLING
            if (isFallingDown) { // PLAYER HAS HIT BOTTOM BACKGROUND

                // show the advertisement and set new highscore and coins once
                if (!advertisment_started) {
                    gV.myMainActivityReference.showAdvertisment();
                    advertisment_started = true;
                }
                if (!newHighscoreAndCoinsSet) {
                    gV.myMainActivityReference.setNewHighScoreAndCoins();
                    gV.myMainActivityReference.playSound(9);
                    newHighscoreAndCoinsSet = true;
                }

                // Thirty ticks of dropping at the speed the fall built up, clamped so the bottom
                // edge rests on the view's bottom.
                if (fallingdownMillis < 30) {
                    if (y + height < gV.getMeasuredHeight()) {
                        y+=ySpeed;
                    }else {
                        y = gV.getMeasuredHeight()-height;
                    }
                    fallingdownMillis++;
                }else {

                    // The player then rises at that speed until it is above half the view height.
                    // From there the counter starts, which rules out the rise from then on. After
                    // 20 ticks the player drops back to the bottom and isGameOver is set.
                    if (y >= gV.getMeasuredHeight() * 0.5 && fallingDownMillis2 == 0) {
                        y -= ySpeed; // move player back up to half the screen height
                    }else if (fallingDownMillis2 < 20) {
                        fallingDownMillis2++;
                    }else {
                        if (y + height < gV.getMeasuredHeight()) {
                            y += ySpeed;
                        }else {
                            y = gV.getMeasuredHeight()-height;
                            isGameOver = true;
                        }
                    }

                }
            }else {
                y += ySpeed;
                ySpeed += (float) ((gV.getMeasuredHeight()*0.55)/25f)/30f;

            }
        }

        // HORIZONTAL MOVEMENT, wrapping around the screen edges

        if (!isGameOver) {
            if (direction == 'a') {
                x -= xSpeed; // move left
                // The wrap is asymmetric. For width 100 in a 1000-pixel view, moving left the
                // player jumps at x=-50 to x=975, leaving a quarter showing on the right. Moving
                // right, it jumps at x=975 to x=-75, leaving a quarter showing on the left.
                if (x + (width / 2) <= 0) {
                    x = gV.getMeasuredWidth() - (width/4);
                }
            }else if (direction == 'd') {
                x += xSpeed; // move right
                if (x + (width/4) >= gV.getMeasuredWidth()) {
                    x = (float) (0-(width*0.75));
                }
            }
        }

    }

    @Override
    protected void draw(Canvas canvas) {
        // Jump and fall frames advance one per draw and hold on index 2, so those arrays need at
        // least three frames. Changing state resets the other counters, so each animation starts
        // from frame 0.
        if (isJumping) { // jumping animation
            if (!isPowerUp) {
                canvas.drawBitmap(bitmap_jumping[jumpAnimation], x, y, null);
                if (jumpAnimation < 2) jumpAnimation++;

                fallAnimation = 0;
                powerup_AnimationMillis = 0;
            }else { // powerup active
                if (powerUp_type == 1) {
                    canvas.drawBitmap(bitmap_powerup1[powerup_Animation],x,y,null);
                } else if (powerUp_type == 2) {
                    canvas.drawBitmap(bitmap_powerup2[powerup_Animation],x,y,null);
                }else if (powerUp_type == 3) {
                    canvas.drawBitmap(bitmap_powerup3[powerup_Animation],x,y,null);
                }
                // The counter starts at 0, so the first draw advances the frame; after that,
                // frames cycle 0, 1, 2, changing every third draw.
                if (powerup_AnimationMillis % 3 == 0) {
                    if (powerup_Animation < 2) {
                        powerup_Animation++;
                    }else {
                        powerup_Animation = 0;
                    }
                }
                powerup_AnimationMillis++;
                fallAnimation = 0;
                jumpAnimation = 0;
            }
        }else if (isFalling && !isFallingDown) { // falling animation
            canvas.drawBitmap(bitmap_falling[fallAnimation],x,y,null);
            if (fallAnimation < 2) {
                fallAnimation++;
            }
            jumpAnimation = 0;
            powerup_AnimationMillis = 0;
        }else if (isFallingDown && !isGameOver) {
            canvas.drawBitmap(bitmap_fallingdown[fallingDownAnimation],x,y,null);
            // The two falling-down frames alternate every seventh draw.
            if (fallingDownAnimationMillis % 7 == 0) {
                if (fallingDownAnimation < 1) {
                    fallingDownAnimation++;
                }else {
                    fallingDownAnimation = 0;
                }
            }
            fallingDownAnimationMillis++;

        } else {
            canvas.drawBitmap(bitmap,x,y,null);
            jumpAnimation = 0;
            fallAnimation = 0;
        }
    }
}
