/*
 * Checks each job of the game end to end by starting MainActivity through PhoneLauncher, which
 * runs the frame loop one tick at a time and draws each frame into a bitmap. Preferences are
 * written before launch so the activity reads them on start, and are read back after a round to
 * see what it saved. The helpers start a round, open the shop, send accelerometer tilt, place the
 * player on a sprite and count SoundPool playbacks, and RulesTest reuses them. Most checks set
 * GameView and Player fields directly between ticks, then run a frame and check the result.
 */
package com.galtano.jumpergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;

/** One test a job of shared/JOBS.md, through MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {

    /**
     * Mode 0 is MODE_PRIVATE. The tests write Highscore, Coins and keys such as Player2Unlocked
     * here before launch and read them back afterwards, so this name must be the file MainActivity
     * uses.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SITDZENITH_SuperJump928376", 0);
    }

    /** Starts the app, draws its first frame and presses Start. */
    static MainActivity startRound() {
        // One frame initiates GameView, as the start test shows, before Start is pressed.
        MainActivity a = PhoneLauncher.start();
        PhoneLauncher.frame(a);
        a.btn_Startgame.performClick();
        return a;
    }

    /** Starts the app with the given saved coins and opens the shop. */
    static MainActivity openShop(int coins) {
        // commit() writes at once, so the activity started next reads these coins.
        prefs().edit().putInt("Coins", coins).commit();
        MainActivity a = PhoneLauncher.start();
        a.btn_Shop.performClick();
        return a;
    }

    static void tilt(float x) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sends one accelerometer reading with gravity on z, as a phone lying flat would. The
        // tests show a positive x steering with direction 'a' and a negative x with 'd'.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
    }

    /** Makes the player fall with no speed, its feet inside the given sprite's box next frame. */
    static void fallOnto(Player p, Sprite s) {
        p.isJumping = false;
        p.isFalling = true;
        p.ySpeed = 0;
        s.x = p.x;
        // Centres the sprite's box vertically on the player's feet. A player at y 700 and 100
        // tall, with a 40 tall sprite, gives s.y 780 and a box from 780 to 820 around the feet at
        // 800.
        s.y = p.y + p.height - s.height / 2f;
    }

    static int plays(MainActivity a, int rawId) {
        // Counts every play of that sound since the activity started, so the count grows over a
        // test.
        return shadowOf(a.soundpool).getResourcePlaybacks(rawId).size();
    }

    static int background(View v) {
        // The drawable resource the view's background was created from, which tells which button
        // picture is shown.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsGameViewAndStartDialogAndReadsSavedData() {
        prefs().edit().putInt("Highscore", 500).putInt("Coins", 42).commit();
        MainActivity a = PhoneLauncher.start();
        assertSame(a.findViewById(R.id.canvas), a.gV);
        // GameView fills the whole window width.
        assertEquals(a.getWindow().getDecorView().getWidth(), a.gV.getWidth());
        assertTrue(a.dlgSplash.isShowing());
        assertNotNull(a.dlgSplash.findViewById(R.id.button_Shop));
        // A nonzero sound id shows the sounds were loaded on start.
        assertNotEquals(0, a.sound_gameover);
        assertEquals(500, a.highscore);
        assertEquals(42, a.coins);
        // GameView sets itself up on its first drawn frame, not in onCreate.
        assertFalse(a.gV.isInitiated);
        PhoneLauncher.frame(a);
        assertTrue(a.gV.isInitiated);
        assertNotNull(a.gV.bmp_background);
        assertNotNull(a.gV.heightPaint);
    }

    @Test
    public void startButtonBeginsRoundWithPlayerAtBottomAndStablePlatforms() {
        prefs().edit().putInt("Coins", 9).commit();
        MainActivity a = startRound();
        GameView gV = a.gV;
        assertFalse(a.dlgSplash.isShowing());
        assertTrue(gV.isGameStarted);
        // The player's feet sit on the bottom edge of the view.
        assertEquals(gV.getHeight(), gV.player.y + gV.player.height, 0);
        // A fresh round lays 20 platforms, all of type 1 and none moving sideways.
        assertEquals(20, gV.platforms.size());
        for (Platform p : gV.platforms) {
            assertEquals(1, p.type);
            assertEquals(0, p.xSpeed, 0);
        }
        assertEquals(0, gV.PlayerHeight);
        // Coins saved before the round carry into the round's coin count.
        assertEquals(9, gV.PlayerCoins);
    }

    @Test
    public void tiltSteersThePlayerAndTheDeadZoneStopsIt() {
        MainActivity a = startRound();
        Player p = a.gV.player;
        float x = p.x;
        // Tilt 1.0 falls in the band with divisor 50, so on a 1080 wide view one tick moves the
        // player 1080 * 0.55 / 50 = 11.88 to the left.
        tilt(1.0f);
        assertEquals('a', p.direction);
        PhoneLauncher.frame(a);
        assertEquals(x - a.gV.getWidth() * 0.55f / 50, p.x, 0.01);
        // 0.05 lies in the dead zone, so the next tick leaves x unchanged.
        tilt(0.05f);
        x = p.x;
        PhoneLauncher.frame(a);
        assertEquals(x, p.x, 0);
    }

    @Test
    public void landingBouncesAndScrollingScoresNewPlatforms() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = gV.player;
        p.y = gV.getHeight() * 0.7f;
        Platform under = gV.platforms.get(0);
        fallOnto(p, under);
        PhoneLauncher.frame(a);
        assertTrue(p.isJumping);
        // A landing sets the upward speed to height * 0.55 / 25, which is 42.24 on a 1920 tall
        // view.
        assertEquals(gV.getHeight() * 0.55f / 25, p.ySpeed, 0.01);
        assertEquals(1, plays(a, R.raw.sfx_jump));

        // At the top the world scrolls down: a platform that leaves the bottom scores 30.
        p.y = gV.getHeight() * 0.5f;
        p.isTopReached = true;
        // One pixel above the bottom, so the first scroll pushes this platform out.
        under.y = gV.getHeight() - 1;
        // The topmost platform's y, used to show that the replacement is laid above it.
        float top = gV.platforms.get(19).y;
        PhoneLauncher.frame(a);
        assertFalse(gV.platforms.contains(under));
        // Each platform that leaves is replaced, keeping the count at 20.
        assertEquals(20, gV.platforms.size());
        assertTrue(gV.platforms.get(19).y < top);
        // Points reach PlayerHeight over several ticks rather than at once, so six ticks run
        // before the 30 is checked.
        PhoneLauncher.frames(a, 6);
        assertEquals(30, gV.PlayerHeight);
    }

    @Test
    public void fallingToTheBottomEndsTheRoundAndSavesScore() {
        prefs().edit().putInt("Highscore", 100).commit();
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = gV.player;
        gV.PlayerHeight = 120;
        gV.PlayerCoins = 7;
        p.isJumping = false;
        p.isFalling = true;
        p.ySpeed = 10;
        // Capped at 300 ticks, so a fall that never ends fails the assertion instead of looping
        // forever.
        for (int i = 0; i < 300 && !p.isGameOver; i++) {
            PhoneLauncher.frame(a);
        }
        assertTrue(p.isGameOver);
        // 120 beats the saved 100 and replaces it, and the round's coins are saved too.
        assertEquals(120, prefs().getInt("Highscore", 0));
        assertEquals(7, prefs().getInt("Coins", 0));
        assertEquals(1, plays(a, R.raw.sfx_level_fail));
        // The next tick draws the game-over screen. Its title, placed 5% from the top, and the
        // back-to-menu button are checked by pixel colour.
        Bitmap screen = PhoneLauncher.frame(a);
        assertEquals(Color.parseColor("#D32F2F"), screen.getPixel(gV.getWidth() / 2,
                (int) (gV.getHeight() * 0.05 + gV.bmp_titleGameOver.getHeight() / 2)));
        cstButton back = gV.btn_backToMenue;
        assertEquals(Color.parseColor("#0D47A1"),
                screen.getPixel((int) back.x + back.width / 2, (int) back.y + back.height / 8));
    }

    @Test
    public void backButtonOnGameOverReturnsToMenuAndNextStartIsFresh() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        gV.PlayerHeight = 90;
        gV.player.isGameOver = true;
        cstButton back = gV.btn_backToMenue;
        // A touch in the middle of the back button, handled while the round is over.
        gV.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                back.x + back.width / 2f, back.y + back.height / 2f, 0));
        assertFalse(gV.isGameStarted);
        // Going back clears the platforms and the score. The next Start lays a fresh set of 20 and
        // clears game over.
        assertTrue(gV.platforms.isEmpty());
        assertEquals(0, gV.PlayerHeight);
        assertTrue(a.dlgSplash.isShowing());
        a.btn_Startgame.performClick();
        assertTrue(gV.isGameStarted);
        assertFalse(gV.player.isGameOver);
        assertEquals(20, gV.platforms.size());
    }

    @Test
    public void shopShowsOnePlayerAtATimeAndWrapsBothWays() {
        MainActivity a = openShop(77);
        assertTrue(a.dlgShop.isShowing());
        assertFalse(a.dlgSplash.isShowing());
        // The coin label is a space, an x and the count.
        assertEquals(" x77", a.btn_ShopCoins.getText().toString());
        assertEquals(R.drawable.player1_standing, shadowOf(a.img_ShopIcon.getDrawable()).getCreatedFromResId());
        // Previous from player 1 wraps to 6, and Next from 6 wraps back to 1.
        a.btn_ShopPrevious.performClick();
        assertEquals(6, a.ShopPlayer);
        assertEquals(R.drawable.player6_standing, shadowOf(a.img_ShopIcon.getDrawable()).getCreatedFromResId());
        // A locked player shows its own unlock-price button and the locked select button, while
        // player 1 shows the locked unlock button.
        assertEquals(R.drawable.button_unlock_6, background(a.btn_ShopUnlock));
        assertEquals(R.drawable.button_select_locked, background(a.btn_ShopSelect));
        a.btn_ShopNext.performClick();
        assertEquals(1, a.ShopPlayer);
        assertEquals(R.drawable.button_unlock_locked, background(a.btn_ShopUnlock));
    }

    @Test
    public void unlockBuysTheShownPlayerWithEnoughCoins() {
        MainActivity a = openShop(2000);
        // Next shows player 2, whose price is 1800. 2000 - 1800 leaves 200 in memory, in the
        // preferences and on the label.
        a.btn_ShopNext.performClick();
        a.btn_ShopUnlock.performClick();
        assertEquals(200, a.coins);
        assertEquals(200, prefs().getInt("Coins", 0));
        assertTrue(prefs().getBoolean("Player2Unlocked", false));
        assertEquals(" x200", a.btn_ShopCoins.getText().toString());
        assertEquals(R.drawable.button_unlock_locked, background(a.btn_ShopUnlock));
    }

    @Test
    public void selectedPlayerIsDrawnInTheNextRound() {
        prefs().edit().putBoolean("Player2Unlocked", true).commit();
        MainActivity a = PhoneLauncher.start();
        PhoneLauncher.frame(a);
        a.btn_Shop.performClick();
        a.btn_ShopNext.performClick();
        a.btn_ShopSelect.performClick();
        assertEquals(2, a.SelectedPlayer);
        // Once the player is chosen, the select button turns to its locked picture.
        assertEquals(R.drawable.button_select_locked, background(a.btn_ShopSelect));
        a.btn_ShopBack.performClick();
        a.btn_Startgame.performClick();
        Player p = a.gV.player;
        Bitmap screen = PhoneLauncher.frame(a);
        // The centre pixel of player 2's sprite in the first frame of the round.
        assertEquals(Color.parseColor("#8E24AA"),
                screen.getPixel((int) p.x + p.width / 2, (int) p.y + p.height / 2));
    }

    @Test
    public void soundButtonTogglesAllSound() {
        MainActivity a = PhoneLauncher.start();
        PhoneLauncher.frame(a);
        a.btn_Shop.performClick();
        a.btn_Sound.performClick();
        // Sound off lasts through the shop and into the round, so the landing below bounces
        // silently.
        assertEquals(R.drawable.sound_off, background(a.btn_Sound));
        a.btn_ShopBack.performClick();
        a.btn_Startgame.performClick();
        fallOnto(a.gV.player, a.gV.platforms.get(0));
        PhoneLauncher.frame(a);
        assertTrue(a.gV.player.isJumping);
        assertEquals(0, plays(a, R.raw.sfx_jump));
        a.btn_Sound.performClick();
        assertEquals(R.drawable.sound_on, background(a.btn_Sound));
        // Code 1 plays the jump sound once sound is on again.
        a.playSound(1);
        assertEquals(1, plays(a, R.raw.sfx_jump));
    }

    @Test
    public void shopBackReturnsToStartDialog() {
        MainActivity a = PhoneLauncher.start();
        a.btn_Shop.performClick();
        a.btn_ShopBack.performClick();
        assertFalse(a.dlgShop.isShowing());
        assertTrue(a.dlgSplash.isShowing());
    }

    @Test
    public void backKeyAndLifecycleKeepTheGameOpen() {
        ActivityController<MainActivity> controller = PhoneLauncher.launch();
        MainActivity a = controller.get();
        // Back on the start dialog neither finishes the activity nor closes the dialog.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertTrue(a.dlgSplash.isShowing());
        // A full pause, stop, restart and destroy cycle must run without error.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        // Once destroyed, no frame is scheduled any more.
        assertFalse(a.frameHandler.hasMessagesOrCallbacks());
    }
}
