/*
 * Checks the single rules behind the game's jobs: tilt bands, wrapping, landing, the fade, sink
 * and slide platforms, power-ups, coins, enemies, saving, ads and the shop. Each test starts
 * MainActivity through PhoneLauncher and the helpers of JobsTest. It builds the exact case by
 * adding sprites or setting Player and GameView fields directly, then runs one or a few frame
 * ticks and checks the result. landAndHold gives the platform tests a landing on a chosen type
 * while keeping the world still during the checks.
 */
package com.galtano.jumpergame;

import static com.galtano.jumpergame.JobsTest.fallOnto;
import static com.galtano.jumpergame.JobsTest.plays;
import static com.galtano.jumpergame.JobsTest.prefs;
import static com.galtano.jumpergame.JobsTest.startRound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the jobs rest on, related cases grouped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    /** Puts the player below the height at which the world scrolls. */
    static Player midPlayer(GameView gV) {
        gV.player.y = gV.getHeight() * 0.7f;
        return gV.player;
    }

    /**
     * Lands the player on a new platform of the given type, then holds the player in the air so
     * that the world stays still.
     */
    static Platform landAndHold(MainActivity a, int type) {
        Platform platform = new Platform(a.gV, 0, 0, 0, type, a.gV.bmp_platform);
        a.gV.platforms.add(5, platform);
        Player p = midPlayer(a.gV);
        fallOnto(p, platform);
        // This one tick lands the player, which toggles the platform.
        PhoneLauncher.frame(a);
        // Without this, the bounce would carry the player upward and the world would scroll under
        // the platform being checked.
        p.isJumping = false;
        p.isFalling = false;
        return platform;
    }

    @Test
    public void tiltHasFiveBandsEachWayAndADeadZone() {
        MainActivity a = PhoneLauncher.start();
        PhoneLauncher.frame(a);
        JobsTest.tilt(2f); // before a round there is no player to steer
        a.btn_Startgame.performClick();
        Player p = a.gV.player;
        // One sample tilt in each band. A positive tilt gives direction 'a' and the matching
        // negative one gives 'd' at the same speed, width * 0.55 / divisor. For 1.2 on a 1080 wide
        // view that is 594 / 35, about 16.97.
        float[] tilts = {0.1f, 0.5f, 1.2f, 1.6f, 2.5f};
        int[] divisors = {70, 50, 35, 25, 18};
        for (int i = 0; i < tilts.length; i++) {
            JobsTest.tilt(tilts[i]);
            assertEquals('a', p.direction);
            assertEquals(a.gV.getWidth() * 0.55f / divisors[i], p.xSpeed, 0.001);
            JobsTest.tilt(-tilts[i]);
            assertEquals('d', p.direction);
            assertEquals(a.gV.getWidth() * 0.55f / divisors[i], p.xSpeed, 0.001);
        }
        // -0.09 is inside the dead zone while 0.1 already moves, so the dead zone ends between
        // them.
        JobsTest.tilt(-0.09f);
        assertEquals('x', p.direction);
        assertEquals(0, p.xSpeed, 0);
    }

    @Test
    public void playerWrapsAroundBothScreenEdges() {
        MainActivity a = startRound();
        Player p = a.gV.player;
        int width = a.gV.getWidth();
        p.direction = 'a';
        p.xSpeed = 2;
        // Half the sprite is past the left edge. With a 1080 wide view and an 80 wide player, x
        // starts at -39, and after a step of 2 to the left the tick places it at 1060, width -
        // p.width / 4.
        p.x = 1 - p.width / 2;
        PhoneLauncher.frame(a);
        assertEquals(width - p.width / 4, p.x, 0);
        p.direction = 'd';
        // One pixel short of that right position. A step of 2 to the right passes it, and the
        // player reappears at -0.75 of its width, which is -60 for an 80 wide player.
        p.x = width - p.width / 4 - 1;
        PhoneLauncher.frame(a);
        assertEquals(-p.width * 0.75f, p.x, 0);
    }

    @Test
    public void landingCountsOnlyWhileFallingOnTheMiddleOfThePlayer() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = midPlayer(gV);
        Platform platform = gV.platforms.get(5);
        fallOnto(p, platform);
        // Rising at speed 5 over the platform, the player neither lands nor plays the jump sound.
        p.isJumping = true;
        p.isFalling = false;
        p.ySpeed = 5;
        PhoneLauncher.frame(a);
        assertEquals(0, plays(a, R.raw.sfx_jump));

        fallOnto(p, platform);
        platform.x = p.x + p.width * 0.75f; // only the outer quarter is over the platform
        PhoneLauncher.frame(a);
        // Still falling, so no landing happened.
        assertTrue(p.isFalling);

        fallOnto(p, platform);
        // Centred over the platform, the fall lands and plays the jump sound.
        PhoneLauncher.frame(a);
        assertTrue(p.isJumping);
        assertEquals(1, plays(a, R.raw.sfx_jump));
    }

    @Test
    public void fadePlatformFadesAwayAfterALanding() {
        MainActivity a = startRound();
        Platform fade = landAndHold(a, 2);
        assertTrue(fade.toggled);
        // A landing toggles the fade platform at full alpha. Each tick then takes 10, so 255
        // becomes 245, and 25 more ticks take it below zero, by which time it has been removed.
        assertEquals(255, fade.alpha);
        PhoneLauncher.frame(a);
        assertEquals(245, fade.alpha);
        PhoneLauncher.frames(a, 25);
        assertFalse(a.gV.platforms.contains(fade));

        // The topmost platform fades away too, and the next frames go on.
        Platform top = new Platform(a.gV, 0, 0, 0, 2, a.gV.bmp_platform2);
        // Set toggled by hand and appended last, so it fades from 255 without a landing, and 27
        // ticks take it past zero.
        top.toggled = true;
        a.gV.platforms.add(top);
        PhoneLauncher.frames(a, 27);
        assertFalse(a.gV.platforms.contains(top));
    }

    @Test
    public void sinkPlatformSinksSixStepsAfterALanding() {
        MainActivity a = startRound();
        Platform sink = landAndHold(a, 3);
        assertTrue(sink.toggled);
        float y = sink.y;
        // Eight ticks leave room for the six steps. The sink then stops and clears toggled, with
        // the platform lowered by six thirds of its height, 60 for a platform 30 tall.
        PhoneLauncher.frames(a, 8);
        assertFalse(sink.toggled);
        assertEquals(y + 6 * (sink.height / 3), sink.y, 0.001);
    }

    @Test
    public void slidePlatformSlidesAllPlatformsNineStepsWithinTheScreen() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        landAndHold(a, 4);
        float[] xs = new float[gV.platforms.size()];
        for (int i = 0; i < xs.length; i++) {
            Platform p = gV.platforms.get(i);
            // One landing on a slide platform toggles every platform, and neighbours in the list
            // move in opposite directions.
            assertTrue(p.toggled2);
            if (i > 0) {
                assertNotEquals(gV.platforms.get(i - 1).toggled2MoveDirection, p.toggled2MoveDirection);
            }
            // Direction 0 moves left by a tenth of the width each step. Nine steps, kept between 0
            // and the screen width minus the platform width, give the end x. A 100 wide platform
            // at x 50 moving left ends at 0, not at -40.
            int step = p.toggled2MoveDirection == 0 ? -p.width / 10 : p.width / 10;
            xs[i] = Math.max(0, Math.min(gV.getWidth() - p.width, p.x + 9 * step));
        }
        // Twelve ticks leave room for the nine steps, after which every platform has stopped.
        PhoneLauncher.frames(a, 12);
        for (int i = 0; i < xs.length; i++) {
            assertFalse(gV.platforms.get(i).toggled2);
            assertEquals(xs[i], gV.platforms.get(i).x, 0.001);
        }
    }

    @Test
    public void powerUpsBoostTheJumpAndMultiplyPoints() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = midPlayer(gV);
        // Jump speed is height * 0.55 / divisor, with these points added per tick, for power-up
        // types 1 to 3. Type 3 gives the highest jump and 15 points a tick.
        int[] divisors = {17, 13, 8};
        int[] points = {10, 10, 15};
        for (int type = 1; type <= 3; type++) {
            // Cleared so each new power-up can be taken in turn.
            p.isPowerUp = false;
            Powerup powerup = new Powerup(gV, 0, 0, 0, gV.bmp_powerup_1[0], type, gV.bmp_powerup_1);
            gV.powerups.add(powerup);
            fallOnto(p, powerup);
            PhoneLauncher.frame(a);
            assertTrue(p.isPowerUp);
            assertEquals(type, p.powerUp_type);
            assertEquals(gV.getHeight() * 0.55f / divisors[type - 1], p.ySpeed, 0.001);
            assertFalse(gV.powerups.contains(powerup));
            // Each type picked up adds one more play of the special sound.
            assertEquals(type, plays(a, R.raw.sfx_special));
            int height = gV.PlayerHeight;
            // With 30 points pending, one tick adds 10, or 15 under type 3.
            gV.PlayerHeightAddScore = 30;
            PhoneLauncher.frame(a);
            assertEquals(height + points[type - 1], gV.PlayerHeight);
        }
        // A second power-up touched while type 3 is active leaves type 3 in place.
        Powerup second = new Powerup(gV, 0, 0, 0, gV.bmp_powerup_2[0], 2, gV.bmp_powerup_2);
        gV.powerups.add(second);
        second.x = p.x;
        second.y = p.y + p.height - second.height / 2f;
        PhoneLauncher.frame(a);
        assertEquals(3, p.powerUp_type);

        // A power-up moving left turns back at the left edge of the screen.
        Powerup moving = new Powerup(gV, 2, 0, -3, gV.bmp_powerup_1[0], 1, gV.bmp_powerup_1);
        gV.powerups.add(moving);
        PhoneLauncher.frame(a);
        // Starting at x 2 with speed -3, the tick reverses the speed to 3.
        assertEquals(3, moving.xSpeed, 0);
    }

    @Test
    public void coinsAreCountedUnlessThePlayerIsFallingDown() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = midPlayer(gV);
        int coins = gV.PlayerCoins;
        // Falling but not knocked down, with two coins overlapping the player, so both are
        // collected in one tick.
        p.ySpeed = 0;
        p.isJumping = false;
        p.isFalling = true;
        gV.coins.add(new Coin(gV, (int) p.x + 1, (int) p.y + 1, gV.bmp_coin[0], gV.bmp_coin));
        gV.coins.add(new Coin(gV, (int) p.x + 2, (int) p.y + 2, gV.bmp_coin[0], gV.bmp_coin));
        PhoneLauncher.frame(a);
        assertEquals(coins + 2, gV.PlayerCoins);
        assertTrue(gV.coins.isEmpty());
        assertEquals(2, plays(a, R.raw.sfx_coin));

        // A power-up's larger picture is the hit box while it lasts.
        p.isPowerUp = true;
        p.powerUp_type = 3;
        // Five pixels below the feet, outside the player's own box, yet still collected under type
        // 3.
        gV.coins.add(new Coin(gV, (int) p.x + 1, (int) (p.y + p.height) + 5, gV.bmp_coin[0], gV.bmp_coin));
        PhoneLauncher.frame(a);
        assertEquals(coins + 3, gV.PlayerCoins);

        p.isPowerUp = false;
        // Once knocked down by an enemy, the player collects nothing.
        p.isFallingDown = true;
        gV.coins.add(new Coin(gV, (int) p.x + 1, (int) p.y + 1, gV.bmp_coin[0], gV.bmp_coin));
        PhoneLauncher.frame(a);
        assertEquals(coins + 3, gV.PlayerCoins);
    }

    @Test
    public void enemyKnocksThePlayerDownUnlessAPowerUpIsActive() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Player p = midPlayer(gV);
        Enemy enemy = new Enemy(gV, 0, 0, gV.bmp_enemy1[0], gV.bmp_enemy1, gV.bmp_enemy1_left, 0);
        gV.enemys.add(enemy);
        fallOnto(p, enemy);
        // Power-up type 1 protects the player from the enemy.
        p.isPowerUp = true;
        p.powerUp_type = 1;
        PhoneLauncher.frame(a);
        assertFalse(p.isFallingDown);

        fallOnto(p, enemy);
        p.isPowerUp = false;
        PhoneLauncher.frame(a);
        // Without a power-up the player is knocked down. It stops jumping, smoke is shown, and it
        // falls at height * 0.55 / 30.
        assertTrue(p.isFallingDown);
        assertFalse(p.isJumping);
        assertTrue(gV.smokeActive);
        assertEquals(gV.getHeight() * 0.55f / 30, p.ySpeed, 0.001);
    }

    @Test
    public void enemyTurnsAtEachScreenEdge() {
        MainActivity a = startRound();
        GameView gV = a.gV;
        Enemy enemy = new Enemy(gV, 0, 0, gV.bmp_enemy2[0], gV.bmp_enemy2, gV.bmp_enemy2_left, 3);
        gV.enemys.add(enemy);
        // One pixel short of the right edge, so the tick clamps the enemy to the edge and turns it
        // to 'a'.
        enemy.x = gV.getWidth() - enemy.width - 1;
        PhoneLauncher.frame(a);
        assertEquals('a', enemy.direction);
        assertEquals(gV.getWidth() - enemy.width, enemy.x, 0);
        // Two pixels from the left edge, so the tick clamps the enemy to 0 and turns it to 'd'.
        enemy.x = 2;
        PhoneLauncher.frame(a);
        assertEquals('d', enemy.direction);
        assertEquals(0, enemy.x, 0);
    }

    @Test
    public void highscoreIsSavedOnlyWhenBeatenButCoinsAlways() {
        prefs().edit().putInt("Highscore", 500).commit();
        MainActivity a = startRound();
        a.gV.PlayerHeight = 300;
        a.gV.PlayerCoins = 12;
        // 300 does not beat the saved 500, so only the coins are written.
        a.setNewHighScoreAndCoins();
        assertEquals(500, prefs().getInt("Highscore", 0));
        assertEquals(12, prefs().getInt("Coins", 0));
    }

    @Test
    public void adIsCachedAndShownEverySecondRound() {
        Chartboost cb = Chartboost.sharedChartboost();
        cb.showInterstitial("Game Over"); // the SDK outlives a test: start with nothing cached
        MainActivity a = startRound();
        // Nothing is cached during the first round.
        assertFalse(cb.hasCachedInterstitial("Game Over"));
        endRound(a);
        // Ending the round moves the count to 2.
        assertEquals(2, a.round);
        a.gV.resetGame();
        a.btn_Startgame.performClick();
        // Starting the second round caches an interstitial, and ending it shows that interstitial,
        // which empties the cache. The third start caches none.
        assertTrue(cb.hasCachedInterstitial("Game Over"));
        endRound(a);
        assertFalse(cb.hasCachedInterstitial("Game Over"));
        a.gV.resetGame();
        a.btn_Startgame.performClick();
        assertFalse(cb.hasCachedInterstitial("Game Over"));
    }

    static void endRound(MainActivity a) {
        // Knocked down and falling, the player ends the round within three ticks, as the checks
        // after each call show.
        a.gV.player.isJumping = false;
        a.gV.player.isFalling = true;
        a.gV.player.isFallingDown = true;
        PhoneLauncher.frames(a, 3);
    }

    @Test
    public void eachPlayerCostsItsPriceAndIsBoughtOnce() {
        // The five prices sum to 15550, so buying players 2 to 6 in turn leaves 0.
        MainActivity a = JobsTest.openShop(1800 + 2500 + 4500 + 3500 + 3250);
        int[] prices = {1800, 2500, 4500, 3500, 3250};
        for (int player = 2; player <= 6; player++) {
            a.btn_ShopNext.performClick();
            int coins = a.coins;
            a.btn_ShopUnlock.performClick();
            assertEquals(coins - prices[player - 2], a.coins);
            assertTrue(prefs().getBoolean("Player" + player + "Unlocked", false));
        }
        // Previous then shows player 5, which is already bought. Its unlock takes nothing, and
        // a.coins shows the 9000 just written to the preferences.
        prefs().edit().putInt("Coins", 9000).commit();
        a.btn_ShopPrevious.performClick();
        a.btn_ShopUnlock.performClick();
        assertEquals(9000, a.coins);
    }

    @Test
    public void shopRefusesTooFewCoinsAndLockedPlayers() {
        // 2499 is one short of player 3's 2500, and two Next presses show player 3.
        MainActivity a = JobsTest.openShop(2499);
        a.btn_ShopNext.performClick();
        a.btn_ShopNext.performClick();
        a.btn_ShopUnlock.performClick();
        assertEquals(2499, a.coins);
        assertEquals(2499, prefs().getInt("Coins", 0));
        assertFalse(prefs().getBoolean("Player3Unlocked", false));
        // The refused player keeps its unlock-price button, and Select on a locked player leaves
        // player 1 selected.
        assertEquals(R.drawable.button_unlock_3, JobsTest.background(a.btn_ShopUnlock));
        a.btn_ShopSelect.performClick();
        assertEquals(1, a.SelectedPlayer);
    }

    @Test
    public void soundOffSilencesEverySoundAndOnPlaysEachItsOwn() {
        MainActivity a = PhoneLauncher.start();
        // Each sound code paired with the sound it plays: 1 jump, 2 special, 8 coin and 9 level
        // fail.
        int[] codes = {1, 2, 8, 9};
        int[] raws = {R.raw.sfx_jump, R.raw.sfx_special, R.raw.sfx_coin, R.raw.sfx_level_fail};
        a.btn_Shop.performClick();
        a.btn_Sound.performClick();
        // With sound off, none of the four codes plays anything.
        for (int code : codes) {
            a.playSound(code);
        }
        for (int raw : raws) {
            assertEquals(0, plays(a, raw));
        }
        a.btn_Sound.performClick();
        for (int i = 0; i < codes.length; i++) {
            a.playSound(codes[i]);
            assertEquals(1, plays(a, raws[i]));
        }
    }
}
