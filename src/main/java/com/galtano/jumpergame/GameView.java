/*
 * Runs a vertical jumping game inside one Android view, with onDraw acting as the game loop. The
 * first frame with a measured size loads and scales every bitmap. Each later frame draws, scrolls
 * and prunes the platform, powerup, coin and enemy lists, then tests collisions. Tilt readings set
 * the player's sideways speed. A tap on the back button after game over calls resetGame, which
 * clears the lists and shows the activity's splash dialog; startGame then builds a new player and
 * twenty starting platforms. Each platform that scrolls off the bottom is replaced by
 * createNewPlatform, which also rolls the extras placed on it.
 */
package com.galtano.jumpergame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View for drawing and touch, and implements SensorEventListener so the constructor can
 * register the view itself for accelerometer updates. onSensorChanged, onTouchEvent, onDraw and
 * startGame are synchronized on this instance, so tilt input, taps, frames and a game start never
 * run at the same time. resetGame also runs under that lock when it is reached from onTouchEvent.
 */
public class GameView extends View implements SensorEventListener{
	
	// die Sensor-Variablen
    MainActivity myMainActivityReference;
    /**
     * Set once in the constructor, which registers this view with it. Readings can therefore
     * arrive before initiate and between games, so onSensorChanged checks isInitiated and
     * isGameStarted before touching player.
     */
    SensorManager sensorManager;
    Sensor sensor;
    
    // alle Bilder
	Bitmap bmp_background, bmp_background2;
	/**
	 * Single images decoded in setBitmaps and replaced by width-relative scaled copies in
	 * scaleBitmaps, both run from initiate. bmp_player is different: only setPlayerBitmaps fills
	 * it, for the chosen character. Platform, coin and enemy placement read the scaled sizes of
	 * these bitmaps, so spawning code must not run before initiate.
	 */
	Bitmap bmp_player, bmp_platform, bmp_platform2, bmp_platform3, bmp_platform4;
	Bitmap bmp_titleGameOver, bmp_titleHighscore, bmp_titleScore, bmp_backButton;

	/**
	 * Nine animation frames per powerup kind. createNewPlatform passes the whole array plus frame
	 * 0 as the starting image, and uses frame 0's scaled size to center the powerup above its
	 * platform.
	 */
	Bitmap[] bmp_powerup_1 = new Bitmap[9];
	Bitmap[] bmp_powerup_2 = new Bitmap[9];
	Bitmap[] bmp_powerup_3 = new Bitmap[9];
	/**
	 * Eight coin frames. Frame 0 is also the HUD coin icon in drawTexts and gives the size used to
	 * place coins above a platform.
	 */
	Bitmap[] bmp_coin = new Bitmap[8];
	/**
	 * Each enemy kind has two eight-frame arrays, the plain one and one whose name ends in _left.
	 * Both go to the Enemy constructor together with that kind's speed.
	 */
	Bitmap[] bmp_enemy1 = new Bitmap[8];
	Bitmap[] bmp_enemy1_left = new Bitmap[8];
	Bitmap[] bmp_enemy2 = new Bitmap[8];
    Bitmap[] bmp_enemy2_left = new Bitmap[8];
    Bitmap[] bmp_enemy3 = new Bitmap[8];
    Bitmap[] bmp_enemy3_left = new Bitmap[8];
    /**
     * Five smoke frames drawn at the player after an enemy hit. smokeState indexes this array, and
     * onDraw keeps it within 0 to 4.
     */
    Bitmap[] bmp_smoke = new Bitmap[5];
    
    // alle Spieler-Bilder
    Bitmap[] bmp_player_jumping = new Bitmap[3];
    Bitmap[] bmp_player_falling = new Bitmap[3];
    Bitmap[] bmp_player_fallingdown = new Bitmap[2];
    /**
     * Powerup poses of the chosen character, three frames each. setPlayerBitmaps scales them much
     * taller than the normal poses, and the sizes differ per character.
     */
    Bitmap[] bmp_player_powerup1 = new Bitmap[3];
    Bitmap[] bmp_player_powerup2 = new Bitmap[3];
    Bitmap[] bmp_player_powerup3 = new Bitmap[3];
    
    /* Bewegungsgeschwiedigkeiten von den Gegnern, werden auf das
     * Handygeraet spezifisch angepasst.
     */
    float Enemy1Speed, Enemy2Speed, Enemy3Speed;
    
    // Smoke
    boolean smokeActive;
    /**
     * smokeAnimationMillis is incremented once per drawn frame while smoke shows, so smoke timing
     * is counted in frames. smokeState advances on every tenth count.
     */
    int smokeState, smokeAnimationMillis;
    
    // restliche Zeichnen-Objekte.
	Paint coinPaint, heightPaint;
	/**
	 * Built in initiate from bmp_backButton and placed below the game-over titles. Its onTouch
	 * result is the hit test used in onTouchEvent.
	 */
	cstButton btn_backToMenue;
	
	// Hintergrund-Koordinaten
	float backgroundY, backgroundY2;
	
	/**
	 * While isEvent is true, createNewPlatform gives every new platform the single type in
	 * isEventElementType instead of rolling one. collision switches the event on and
	 * createNewPlatform switches it off.
	 */
	boolean isEvent;
	/**
	 * isEventElementCounter counts platforms made during the current event. isEventElementType is
	 * 1 to 4 while an event runs and -1 otherwise.
	 */
	int isEventElementCounter, isEventElementType;
	boolean isInitiated;		// Bilder, Pinsel, usw sind definiert.
	boolean isGameStarted;		// das Spiel wurde gestartet, sonst nur das Hauptmenue anzeigen.
	boolean backToMenueButtonPressed;
	
	// Speicher aller Elemente
    List<Platform> platforms = new ArrayList<>();
    /**
     * The four element lists are always walked from the last index down. Removing the current
     * entry therefore leaves the entries still to visit at their indices. New platforms are
     * appended at the end.
     */
    List<Powerup> powerups = new ArrayList<>();
    List<Coin> coins = new ArrayList<>();
    List<Enemy> enemys = new ArrayList<>();

	// Spieler mit allen Variablen
    Player player;
    
    // Spielerwerte, Punktestand, Coins
    int PlayerHeight, PlayerCoins, PlayerHighscore;
    /**
     * Points earned but not yet shown. Each platform that leaves the screen adds 30 here, and
     * drawTexts moves them into PlayerHeight a few per frame so the counter visibly rolls up.
     */
    int PlayerHeightAddScore;
    
	String TAG = "JumperGame";
	
    /**
     * Runs when the view is inflated from a layout, which is why it takes an AttributeSet. Bitmaps
     * are not loaded here because the measured size is still zero; onDraw calls initiate once
     * layout has happened.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        isInitiated = false;
        isGameStarted = false;
        
        // The view's context must be the MainActivity, since sounds, the splash dialog, saved
        // scores and the chosen character are all reached through this reference. Any other
        // context makes this cast throw.
        myMainActivityReference = (MainActivity) getContext();

        sensorManager = (SensorManager) myMainActivityReference.getSystemService(Context.SENSOR_SERVICE);
        // Uses the first sensor the manager lists for TYPE_ACCELEROMETER.
        sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        
        // The third argument is the sampling period in microseconds, so 10000 asks for a reading
        // about every 10 ms. The system may deliver readings faster or slower than that.
        sensorManager.registerListener(this, sensor, 10000);
        // Backs the view with a hardware layer: the view draws into an offscreen layer that is
        // then composited onto the screen.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Maps the device's sideways tilt, event.values[0] in m/s², to a speed band and a direction
     * code for the player. Positive readings give direction 'a', negative ones 'd', and a reading
     * strictly between -0.1 and 0.1 stops sideways movement. Speed depends only on which band the
     * reading falls in, not on its exact value. The guard keeps readings that arrive before
     * initiate or between games from touching player, which is null before the first startGame.
     */
    public synchronized void onSensorChanged(SensorEvent event) {
    	if(isInitiated && isGameStarted){
	    	// The bands are half-open: 0.1 to below 0.4, 0.4 to below 1.2, 1.2 to below 1.6, 1.6
	    	// to below 2.0, then 2.0 and above. The inner test repeats the outer >= 0.1 check, so
	    	// the first band starts exactly at 0.1.
	    	if(event.values[0] >= 0.1){
	    		if(event.values[0] >= 0.1 && event.values[0] < 0.4) {
                    // Speed is 55% of the view width divided by a band divisor that shrinks as
                    // tilt grows: 70, 50, 35, 25 and 18. On a 1080-pixel-wide view this gives
                    // about 8.5, 11.9, 17.0, 23.8 and 33.0 pixels per step.
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 70);
                    player.direction = 'a';
                }
                else if (event.values[0] >= 0.4 && event.values[0] < 1.2) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 50);
                    player.direction = 'a';
                }
                else if (event.values[0] >= 1.2 && event.values[0] < 1.6) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 35);
                    player.direction = 'a';
                }
                else if (event.values[0] >= 1.6 && event.values[0] < 2.0) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 25);
                    player.direction = 'a';
                }
                else {
                	// Any reading of 2.0 or more, however large, lands in this fastest band.
                	player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 18);
                	player.direction = 'a';
                }
	    	}
	    	else if(event.values[0] <= -0.1){
	    		if(event.values[0] <= -0.1 && event.values[0] > -0.4) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 70);
                    player.direction = 'd';
                }
                else if (event.values[0] <= -0.4 && event.values[0] > -1.2) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 50);
                    player.direction = 'd';
                }
                else if (event.values[0] <= -1.2 && event.values[0] > -1.6) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 35);
                    player.direction = 'd';
                }
                else if (event.values[0] <= -1.6 && event.values[0] > -2.0) {
                    player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 25);
                    player.direction = 'd';
                }
                else {
                	player.xSpeed = (float) ((getMeasuredWidth() * 0.55) / 18);
                	player.direction = 'd';
                }
	    	}
	    	else{
	    		player.xSpeed = 0;
    			player.direction = 'x';
	    	}
    	}
    }

    /**
     * Accuracy changes are ignored; only the reading values matter.
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {	}
    
    /**
     * Only a finger-down event is acted on, and only on the game-over screen.
     * backToMenueButtonPressed stays true until startGame clears it, so at most one reset runs per
     * game. Returning true for every action claims the whole gesture, so this view keeps receiving
     * the events that follow the down event.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
    	synchronized (event) {
	    	switch(event.getAction()){
	    	
		        case MotionEvent.ACTION_DOWN:
		    
		            // Touch an der Stelle (X, Y) des Buttons.
		            if(isGameStarted){
		            	if(player.isGameOver){
		            		// The flag is tested first, so once it is set, later taps skip the
		            		// button hit test entirely.
		            		if(!backToMenueButtonPressed && btn_backToMenue.onTouch(event.getX(), event.getY())){
			            		backToMenueButtonPressed = true;
			            		resetGame();
			            	}
		            	}
		            }
		            break;
		    }
	    	
	        return true;
    	}
    }

    
    /**
     * Each call draws one frame and advances the game one step, so game speed is tied to how often
     * the view is redrawn. The first call with a real size only runs initiate and draws nothing.
     * After that, the two background bitmaps are always drawn. The playing branch draws, moves and
     * collides every element, and the game-over branch shows the final scores and the back button.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
    	// der GameLoop
    	
    	if(isInitiated == false){		// einmal am Anfang.
    		
    		// getMeasuredWidth and getMeasuredHeight are zero before layout, and every bitmap is
    		// scaled from them. initiate must therefore wait until both are positive; until then a
    		// frame leaves the canvas blank.
    		if(getMeasuredWidth() > 0 && getMeasuredHeight() > 0)
    			initiate();
    		
    	}else{
    		
	    	// Two full-screen backgrounds stacked vertically. The second starts one screen height
	    	// above the first (backgroundY2 = -height), and drawPlatforms shifts both while the
	    	// world scrolls.
	    	canvas.drawBitmap(bmp_background, 0, backgroundY, null);
	    	canvas.drawBitmap(bmp_background2, 0, backgroundY2, null);
	    	
	    	// Before the first startGame and after resetGame, the frame consists of the
	    	// backgrounds only.
	    	if(isGameStarted){
	    		
		    	if(player.isGameOver == false){
		    		
		    		// Elements are drawn in this order, so later ones cover earlier ones:
		    		// platforms, powerups, coins, enemies, HUD text, then the player on top. Each
		    		// draw method also moves its elements, so this order decides which positions
		    		// collision sees.
		    		drawPlatforms(canvas);
		    		drawPowerups(canvas);
		    		drawCoins(canvas);
		    		drawEnemys(canvas);
		    		drawTexts(canvas);
		    		player.draw(canvas);
		    		// The player is drawn before update moves it, so each frame shows the position
		    		// from the previous step.
		    		player.update();
		    		
		    		// Smoke-Animation und Zeichnen
		    		{
			    		// Trace from an enemy hit, which sets smokeState to 0. If the counter is
			    		// 0, the first frame already advances to frame 1, and counts 10, 20 and 30
			    		// bring frames 2, 3 and 4. At count 40 the counter is set to 0 and the
			    		// smoke stops. The increment below then leaves the counter at 1, so a
			    		// later hit shows frame 0 for 9 frames before its first advance.
			    		if(smokeActive){
				    		if(smokeAnimationMillis % 10 == 0){
				    			if(smokeState<4)
				    				smokeState++;
				    			else{
				    				smokeAnimationMillis = 0;
				    				smokeActive = false;
				    			}
				    		}
				    		smokeAnimationMillis++;
				    		
				    		// The smoke is drawn at the player's x, half the player's height above
				    		// the player's y. It is still drawn on the frame in which it stops.
				    		canvas.drawBitmap(bmp_smoke[smokeState], player.x, player.y - (player.height/2), null);
			    		}
		    		}
		    		
		    		// Collision runs after everything has moved and been drawn, so a hit shows its
		    		// effect from the next frame.
		    		collision();
		    		
		    	} else{ // wenn das Spiel vorbei ist, bzw. wenn der Spieler komplett zu unten gefallen ist.
		    		
		    		// On game over only the player, titles, scores and back button are drawn.
		    		// Layout example for a 1080x1920 view with density 2: the game-over title is
		    		// 918x486 at y 96. The highscore title sits at y 0.07*1920+486+64 = 684.4,
		    		// with its number's baseline at 910.4. The score title sits at y
		    		// 0.15*1920+486+162+64 = 1000, with its number at 1204. Both numbers are
		    		// centered by assuming 16*density pixels per digit. Numbers of seven or more
		    		// digits match neither branch and are not drawn.
		    		player.draw(canvas);
			    	
			    	//Gameover-Title
		    		canvas.drawBitmap( bmp_titleGameOver, (float)((getMeasuredWidth()-bmp_titleGameOver.getWidth()) * 0.5), (float) (getMeasuredHeight() * 0.05), null);

		    		// highscore-Title
		    		canvas.drawBitmap(bmp_titleHighscore, (float)((getMeasuredWidth()-bmp_titleHighscore.getWidth()) * 0.5), (float) (getMeasuredHeight() * 0.07 + bmp_titleGameOver.getHeight() + (32 * getDensity())), null);
		    		
		    		// score-Title
		    		canvas.drawBitmap(bmp_titleScore, (float)((getMeasuredWidth()-bmp_titleScore.getWidth()) * 0.5), (float) (getMeasuredHeight() * 0.15 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + (32 * getDensity())), null);
		    		
		    		// get Highscore
		    		{
				    	// falls der Punktestand leer ist, sonst 1 bis 6-stellig
				    	if(String.valueOf(PlayerHighscore).length() <= 0)
				    			canvas.drawText(String.valueOf(PlayerHighscore), (float)((getMeasuredWidth()-(String.valueOf(PlayerHighscore).length() * 32 * getDensity())) * 0.5), (float) (getMeasuredHeight() * 0.07 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + (32 * getDensity()) + (32 * getDensity())), heightPaint);
				    	else if(String.valueOf(PlayerHighscore).length() > 0 && String.valueOf(PlayerHighscore).length() <= 6)
				    			canvas.drawText(String.valueOf(PlayerHighscore), (float)((getMeasuredWidth()-(String.valueOf(PlayerHighscore).length() * 16 * getDensity())) * 0.5), (float) (getMeasuredHeight() * 0.07 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + (32 * getDensity()) + (32 * getDensity())), heightPaint);
		    		}
		    		
		    		//Score
		    		{
		    			// falls der Score leer ist
		    			if(String.valueOf(PlayerHeight).length() <= 0)
		    					canvas.drawText(String.valueOf(PlayerHeight), (float)((getMeasuredWidth()-(String.valueOf(PlayerHeight).length() * 32 * getDensity())) * 0.5), (float) (getMeasuredHeight() * 0.15 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + bmp_titleScore.getHeight() + (32 * getDensity()) + (32 * getDensity())), heightPaint);
		    			// falls der Score 1 bis 6-stellig ist
		    			else if(String.valueOf(PlayerHeight).length() > 0 && String.valueOf(PlayerHeight).length() <= 6)
		    					canvas.drawText(String.valueOf(PlayerHeight), (float)((getMeasuredWidth()-(String.valueOf(PlayerHeight).length() * 16 * getDensity())) * 0.5), (float) (getMeasuredHeight() * 0.15 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + bmp_titleScore.getHeight() + (32 * getDensity()) + (32 * getDensity())), heightPaint);
		    		}
		    		
		    		// The button is centered and sits at 0.15 of the height plus the three title
		    		// heights plus 96*density. On the 1080x1920 example, with density 2, that is
		    		// 288+486+162+140+192 = 1268, with the 270-pixel-wide button at x 405.
		    		btn_backToMenue.draw(canvas);
		    	}
	    	}
    	}
    }
    
    /**
     * Draws, updates and scrolls every platform, applies the type-specific behaviour of platforms
     * the player has landed on, and replaces any platform that has left the bottom edge. The loop
     * runs from the last index down because entries are removed mid-loop. Platforms appended by
     * createNewPlatform land above the current index and are first visited on the next frame.
     */
    public void drawPlatforms(Canvas canvas){
    	for(int i = platforms.size()-1;i>=0; i--){
    		// alle Platformen und deren Funktionen
    		{
    			// Each platform is drawn before its own update, so, as with the player, the frame
    			// shows its position from before this step.
    			platforms.get(i).draw(canvas);
    			platforms.get(i).update();
        		
        		// wenn der Spieler hoch geht, dann bewegen sich die ganzen platformen nach unten.
        		if(player.isTopReached && player.isJumping){
        			// While player.isTopReached and player.isJumping are both set, the world
        			// scrolls instead of the player climbing. Every platform moves down by the
        			// player's current ySpeed, which keeps the player on screen.
        			platforms.get(i).y += player.ySpeed;
        			
        			// Hintergrund bekommt einen 3D-Effekt, bewegt sich langsamer
        			if(backgroundY >= getMeasuredHeight())
        				backgroundY = getMeasuredHeight();
        			else
        				backgroundY += 0.001 * player.ySpeed;
	        		
	        		// Both background shifts sit inside the per-platform loop, so they are applied
	        		// once per platform each frame. With 20 platforms and ySpeed 40, backgroundY
	        		// and backgroundY2 move 20 * 0.04 = 0.8 pixels per frame while the platforms
	        		// move 40. backgroundY stops at the view height and backgroundY2 at 0, where
	        		// the second image covers the screen.
	        		if(backgroundY2 >= 0)
	        			backgroundY2 = 0;
	        		else
	        			backgroundY2 += 0.001 * player.ySpeed;
        		}
        		
        		// wenn der Spieler in Falling-Animation ist, dann bewegen sich die ganzen platformen nach oben.
        		if(player.isFallingDown){
        			// During the fall-down animation the world scrolls the other way: platforms
        			// rise by ySpeed, so the player appears to drop past them.
        			platforms.get(i).y -= player.ySpeed;
        			
        			// Backgrounds rise by ySpeed/25 per platform per frame, again once per
        			// platform: 20 platforms with ySpeed 35 move them 28 pixels per frame. The
        			// test comes before the subtraction, so backgroundY can pass below 0 by one
        			// step before the next frame sets it to 0. backgroundY2 is likewise held at
        			// minus the view height.
        			if(backgroundY > 0)
        				backgroundY -= player.ySpeed/25;
	        		else
	        			backgroundY = 0;
	        		
	        		if(backgroundY2 >= 0-getMeasuredHeight())
	        			backgroundY2 -= player.ySpeed/25;
	        		else
	        			backgroundY2 = 0-getMeasuredHeight();
        		}
        		
        		// wenn eine Platform den unteren Bildschirm-Rand erreicht, wird sie entfernt.
        		if(platforms.get(i).y > getMeasuredHeight()){
        			// After this removal index i refers to another platform, so the type checks
        			// below are skipped for this index.
        			platforms.remove(i);
        			
        			// Every platform that leaves the screen is worth 30 points. They are credited
        			// through the pending total, which drawTexts counts into PlayerHeight.
        			PlayerHeightAddScore += 30;
        			
        			// erstellt eine neue Platform um oben zu bleiben.
        			createNewPlatform(i);
        			// createNewPlatform receives the removed index, which widens the gap above the
        			// topmost platform. Index 0 adds nothing, while index 5 adds 5*3 platform
        			// heights.
        			continue;
        		}
    		}
    		
    		// jeder Platformtyp hat seine eigene Funktion
    		{
    			// wenn eine "fade-toggle" Platform betreten wurde
    			if(platforms.get(i).toggled){
    				// toggled is set by collision when the player lands on a type 2 or type 3
    				// platform. From then on this branch runs every frame for that platform.
    				if(platforms.get(i).type == 2){	// alpha-channel wird verringert, bis Platform entfernt wird.
    					platforms.get(i).fade();
    					
    					// A type-2 platform is removed once its alpha reaches 0; the rest of the
    					// checks then skip this index, which no longer holds it.
    					if(platforms.get(i).alpha <= 0){
    						platforms.remove(i);
    						continue;
    					}
    				}
    				// wenn eine "bewege" Platform betreten wurde
    				else if(platforms.get(i).type == 3){
    					// bewegt eine Platform 3
    					platforms.get(i).move();
    				}
    			}
    			// nach Betreten einer Typ-4-Platform bewegen sich alle Platformen gemeinsam
    			if(platforms.get(i).toggled2){
    				// toggled2 is set on every platform in the list at once when a type 4 platform
    				// is landed on, so each of them calls move2 every frame from then on.
    				platforms.get(i).move2();
    			}
    		}
    	}
    }
    
    /**
     * Same scroll and prune pass as for platforms, but without replacement. A powerup pushed below
     * the view is removed, and new ones only appear with new platforms. Shifting by the same
     * ySpeed as the platforms keeps the relative layout set up by createNewPlatform.
     */
    public void drawPowerups(Canvas canvas){
    	for(int i = powerups.size()-1;i>=0; i--){
    		// Drawn, updated, then shifted: this frame's scroll offset is applied after the
    		// element's own update.
    		powerups.get(i).draw(canvas);
    		powerups.get(i).update();
    		
    		// wenn der Spieler hoch geht, dann bewegen sich die ganzen Powerups nach unten.
    		if(player.isTopReached && player.isJumping)
    			powerups.get(i).y += player.ySpeed;
    		
    		// wenn der Spieler in Falling-Animation ist, dann bewegen sich die ganzen Powerups nach oben.
    		if(player.isFallingDown)
    			powerups.get(i).y -= player.ySpeed;
    		
    		// wenn ein Powerup den unteren Bildschirm-Rand erreicht, wird es entfernt.
    		if(powerups.get(i).y > getMeasuredHeight())
    			powerups.remove(i);
    		
    	}
    }
    
    /**
     * Mirrors drawPowerups for coins. Coins removed here are lost; collected coins are removed by
     * collision instead.
     */
    public void drawCoins(Canvas canvas){
    	for(int i = coins.size()-1;i>=0; i--){
    		coins.get(i).draw(canvas);
    		coins.get(i).update();
    		
    		// wenn der Spieler hoch geht, dann bewegen sich die ganzen Coins nach unten.
    		if(player.isTopReached && player.isJumping)
    			coins.get(i).y += player.ySpeed;
    		
    		// wenn der Spieler in Falling-Animation ist, dann bewegen sich die ganzen Coins nach oben.
    		if(player.isFallingDown)
    			coins.get(i).y -= player.ySpeed;
    		
    		// wenn ein Coin den unteren Bildschirm-Rand erreicht, wird er entfernt.
    		if(coins.get(i).y > getMeasuredHeight())
    			coins.remove(i);
    		
    	}
    }
    
    /**
     * Mirrors the same pass for enemies. The scroll offsets are added after each enemy's own
     * update has run.
     */
    public void drawEnemys(Canvas canvas){
    	for(int i = enemys.size()-1;i>=0; i--){
    		enemys.get(i).draw(canvas);
    		enemys.get(i).update();
    		
    		// wenn der Spieler hoch geht, dann bewegen sich die ganzen Gegner nach unten.
    		if(player.isTopReached && player.isJumping)
    			enemys.get(i).y += player.ySpeed;
    		
    		// wenn der Spieler in Falling-Animation ist, dann bewegen sich die ganzen Gegner nach oben.
    		if(player.isFallingDown)
    			enemys.get(i).y -= player.ySpeed;
    		
    		// wenn ein Gegner den unteren Bildschirm-Rand erreicht, wird er entfernt.
    		if(enemys.get(i).y > getMeasuredHeight())
    			enemys.remove(i);
    		
    	}
    }
    
    /**
     * Counts pending points into the height score and draws the HUD: the height centered near the
     * top, and the coin count beside a coin icon at the right. Text x positions use a per-digit
     * estimate. With a 1080-wide view and density 2, the coin icon is at x 927.5, and counts of 5,
     * 42, 123, 1234 and 12345 start at x 945, 936, 921, 908 and 902.5. A height of 7 or more
     * digits matches neither branch and is not drawn.
     */
    public void drawTexts(Canvas canvas){
    	// Each branch takes the same amount out of the pending total as it adds to PlayerHeight,
    	// so the step only sets how fast pending points arrive. 30 points take 6 frames at a step
    	// of 5, 3 frames at 10 and 2 frames at 15. A step larger than what is left drives the
    	// pending total negative: 25 left with a step of 15 gives 10, then -5, and that -5 is
    	// absorbed by the next 30 added.
    	if(PlayerHeightAddScore > 0){
    		if(player.isPowerUp == false){
    			// powerUp_type selects the step only while isPowerUp is set: type 3 uses 15, and
    			// types 1 and 2 use 10.
    			PlayerHeightAddScore -= 5;
    			PlayerHeight += 5;
    		}
    		else{
    			// Punkte-Vervielfachung waehrend eines Powerups
    			if(player.powerUp_type == 3){
    				// 3-fache Punkte bei Powerup 3
    				PlayerHeightAddScore -= 15;
    				PlayerHeight += 15;
    			}
    			else{
    				// 2-fache Punkte bei den anderen Powerups
    				PlayerHeightAddScore -= 10;
    				PlayerHeight += 10;
    			}
    		}
    	}
    	
    	// Falls die Hoehe leer ist.
    	if(String.valueOf(PlayerHeight).length() <= 0)
    			canvas.drawText(String.valueOf(PlayerHeight), (float)((getMeasuredWidth()-(String.valueOf(PlayerHeight).length() * 32 * getDensity())) * 0.5), (float)(getDensity() * 48), heightPaint);
    	// Falls die Hoehe 1 bis 6-stellig ist.
    	else if(String.valueOf(PlayerHeight).length() > 0 && String.valueOf(PlayerHeight).length() <= 6)
    			canvas.drawText(String.valueOf(PlayerHeight), (float)((getMeasuredWidth()-(String.valueOf(PlayerHeight).length() * 16 * getDensity())) * 0.5), (float)(getDensity() * 48), heightPaint);
    	
    	// Coin-Anzahl, je nach Stellenzahl verschoben
    	if(PlayerCoins < 10)	// Falls Coins 1-stellig ist.
    			canvas.drawText(String.valueOf(PlayerCoins), (float) (getMeasuredWidth() - (90*getDensity()) + ((String.valueOf(PlayerCoins).length() * 45 * getDensity()) * 0.5)), (float)(getMeasuredHeight()* 0.1), coinPaint);
		else if(PlayerCoins >= 10 && PlayerCoins < 100)	// Falls Coins 2-stellig ist.
				canvas.drawText(String.valueOf(PlayerCoins), (float) (getMeasuredWidth() - (90*getDensity()) + ((String.valueOf(PlayerCoins).length() * 18 * getDensity()) * 0.5)), (float) (getMeasuredHeight()* 0.1), coinPaint);
    	else if(PlayerCoins >= 100 && PlayerCoins < 1000)	// Falls Coins 3-stellig ist.
    			canvas.drawText(String.valueOf(PlayerCoins), (float) (getMeasuredWidth() - (90*getDensity()) + ((String.valueOf(PlayerCoins).length() * 7 * getDensity()) * 0.5)), (float) (getMeasuredHeight()* 0.1), coinPaint);
    	else if(PlayerCoins >= 1000 && PlayerCoins < 10000)	// Falls Coins 4-stellig ist.
    			canvas.drawText(String.valueOf(PlayerCoins), (float) (getMeasuredWidth() - (90*getDensity()) + ((String.valueOf(PlayerCoins).length() * 2 * getDensity()) * 0.5)), (float) (getMeasuredHeight()* 0.1), coinPaint);
    	else if(PlayerCoins >= 10000)	// Falls Coins 5- oder mehrstellig ist.
    			canvas.drawText(String.valueOf(PlayerCoins), (float) (getMeasuredWidth() - (90*getDensity()) + ((String.valueOf(PlayerCoins).length() * 0.5 * getDensity()) * 0.5)), (float) (getMeasuredHeight()* 0.1), coinPaint);
    	// Coin-Symbol wird gezeichnet
    	canvas.drawBitmap(bmp_coin[0], (float)((float)(getMeasuredWidth() - (90*getDensity()) + ((45 * getDensity()) * 0.5)) - (bmp_coin[0].getWidth() * 0.25)), (float)(0.02*getMeasuredHeight()), null);
    }
    
    // Platform erstellen.
    public void createNewPlatform(int i){
    	// Appends one platform above the current topmost one, then rolls the extras for it: a
    	// powerup or coins on non-moving platforms and, on any platform, possibly an enemy. The
    	// list must not be empty, since the new y is measured from its last entry. After a fade
    	// removal has left fewer than 20 platforms, the closing recursion appends more until the
    	// list holds 20 again.
    	int x,y;
    	// x is drawn so the whole platform fits: on a 1080-wide view with 194-pixel platforms it
    	// lies between 0 and 886 inclusive.
    	x = rand(0, getMeasuredWidth()-bmp_platform.getWidth());
    	// y is measured from the last platform in the list, which is the most recently appended
    	// and therefore the topmost. The gap is 3 to 5 platform heights plus 3 heights per unit of
    	// i. With 48-pixel platforms, i 0 and a roll of 4 put the new one 192 pixels higher, and i
    	// 2 adds 288 more, 480 in all.
    	y = (int)(platforms.get(platforms.size()-1).y - ((i*3*bmp_platform.getHeight()) + rand(3, 5)*bmp_platform.getHeight())); 		// Abstand kommt vom gleichen Index,
																// letzte Platform wird bekommen.
    	
    	float xSpeed = 0;
    	
    	// 1/9-Wahrscheinlichkeit, dass eine bewegende Platform erstellt wird.
    	{
    		// rand(0,8) has nine outcomes, so one platform in nine moves sideways.
    		// getMeasuredWidth()/128 is integer division done before the float store: 1080/128
    		// gives 8, not 8.4375.
    		if(rand(0,8) == 0)		{xSpeed = getMeasuredWidth()/128;
    	}}
    	
    	Platform newPlatform = null;
    	// During an event every platform gets the event's type and keeps the xSpeed rolled above,
    	// so an event can still produce moving platforms.
    	if(isEvent){
    		if(isEventElementType == 1)
    		{	newPlatform = new Platform(this, x, y, xSpeed, 1, bmp_platform);}	// Normal
    		else if(isEventElementType == 2)
        	{	newPlatform = new Platform(this, x, y, xSpeed, 2, bmp_platform2);}	// Fade
        	else if(isEventElementType == 3)
        	{	newPlatform = new Platform(this, x, y, xSpeed, 3, bmp_platform3);}	// Move
        	else if(isEventElementType == 4)
        	{	newPlatform = new Platform(this, x, y, xSpeed, 4, bmp_platform4);}	// Move2
    		
    		isEventElementCounter++;
    		
    		// A fresh threshold from 50 to 70 is rolled for each new platform. An event therefore
    		// never ends before its 50th platform and always ends on its 70th; each platform in
    		// between has some chance to end it.
    		if(isEventElementCounter >= rand(50,70)){
    			isEvent = false;
    			isEventElementCounter = 0;
    			// -1 marks that no event type is active; resetGame uses the same value.
    			isEventElementType = -1;
    		}
    	}
    	else{
    		// rand(0,100) yields 101 values. 0-69 give type 1 (70 values), 70-79 give type 2 and
    		// 80-89 give type 3 (10 values each), and 90-100 give type 4 (11 values).
    		int rndType = rand(0,100);
    		if(rndType < 70)		// 70% Wahrscheinlichkeit fur eine normale Platform (Typ 1).
        	{	newPlatform = new Platform(this, x, y, xSpeed, 1, bmp_platform);}
        	
        	else if (rndType >= 70 && rndType < 80)	// 10% Wahrscheinlichkeit fur eine Fade-Platform (Typ 2).
        	{	newPlatform = new Platform(this, x, y, xSpeed, 2, bmp_platform2);}
        	
        	else if (rndType >= 80 && rndType < 90)	// 10% Wahrscheinlichkeit fur eine Move-Platform (Typ 3).
        	{	newPlatform = new Platform(this, x, y, xSpeed, 3, bmp_platform3);}
        	
        	else if (rndType >= 90 && rndType <= 100)	// 10% Wahrscheinlichkeit fur eine Move2-Platform (Typ 4).
        	{	newPlatform = new Platform(this, x, y, xSpeed, 4, bmp_platform4);}
    	}
    	
    	
    	// The platform is appended before any extras are made, so the recursion at the end of this
    	// method measures the next gap from this one.
    	platforms.add(newPlatform);
    	
    	// Powerup- und Coins-Erstellung bei Platformen ohne Xspeed: 5% Powerup, 45% 1 Coin, 7% 3 Coins
    	if(xSpeed <= 0){
        	// One roll decides powerups and coins together, so a platform gets at most one of
        	// them. 0-4 gives a powerup if none is active, 5-49 a single coin, 94-100 three coins,
        	// and anything else nothing. A roll of 0-4 while a powerup is active also gives
        	// nothing.
        	int rnd = rand(0,100);
        	
    		if(rnd < 5 && !player.isPowerUp){	// 5%  fur Powerup
            	// A second roll over 101 values picks the kind: 0-79 powerup 1, 80-96 powerup 2,
            	// 97-100 powerup 3. The rarest kind gets 4 of 101.
            	int rndPowerup_type = rand(0,100);
            	
            	Powerup newPowerup;
        		if(rndPowerup_type < 80){	// 80%  fur Powerup 1
        			// Centers the powerup on the platform and lifts it by 1.25 of its own height.
        			// On a 1080-wide view, a 113-pixel powerup on a 194-pixel platform is shifted
        			// 40 pixels right and about 141 up. x and y are overwritten, and the enemy
        			// placement below starts from these shifted values.
        			x = (int) (x + ((bmp_platform.getWidth()-bmp_powerup_1[0].getWidth()) * 0.5));
        			y = (int) (y - (bmp_powerup_1[0].getHeight()+(bmp_powerup_1[0].getHeight()*0.25)));
        	    	newPowerup = new Powerup(this, x, y, xSpeed, bmp_powerup_1[0], 1, bmp_powerup_1);
            	}
            	else if(rndPowerup_type >= 80 && rndPowerup_type < 97){	// 17%  fur Powerup 2
        			x = (int) (x + ((bmp_platform.getWidth()-bmp_powerup_2[0].getWidth()) * 0.5));
        			y = (int) (y - (bmp_powerup_2[0].getHeight()+(bmp_powerup_2[0].getHeight()*0.25)));
        	    	newPowerup = new Powerup(this, x, y, xSpeed, bmp_powerup_2[0], 2, bmp_powerup_2);
            	}
        		else{	// restliche 3% fuer Powerup 3
        			x = (int) (x + ((bmp_platform.getWidth()-bmp_powerup_3[0].getWidth()) * 0.5));
        			y = (int) (y - (bmp_powerup_3[0].getHeight()+(bmp_powerup_3[0].getHeight()*0.25)));
        	    	newPowerup = new Powerup(this, x, y, xSpeed, bmp_powerup_3[0], 3, bmp_powerup_3);
        		}
            	powerups.add(newPowerup);
        	}
        	
        	// coins auf Platformen
        	if(rnd >= 5 && rnd < 50 && (player.isPowerUp == false || player.isPowerUp == true)){		// 45%  fur einen Coin
        		// A single coin is centered on the platform and raised by its own height, the
        		// platform height and the player's current ySpeed. With 70x91 coins, 48-pixel
        		// platforms and ySpeed 42, it sits 62 pixels right of x and 181 above y.
        		x = (int) (x + ((bmp_platform.getWidth()-bmp_coin[0].getWidth()) * 0.5));
            	y = (int)(y - (bmp_coin[0].getHeight() + bmp_platform.getHeight() + player.ySpeed));
        		Coin newCoin = new Coin(this, x, y, bmp_coin[0], bmp_coin);
            	coins.add(newCoin);
        	}else if (rnd > 93 && (player.isPowerUp == false || player.isPowerUp == true)){		// 7% fuer 3 Coins
        		// The row of three starts at the platform's left edge with no centering. Each coin
        		// is one coin width right of the last, so with 70-pixel coins the row spans 210
        		// pixels over a 194-pixel platform. All three share the same raised y as the
        		// single coin.
        		y = (int)(y - (bmp_coin[0].getHeight() + bmp_platform.getHeight() + player.ySpeed));
        		Coin newCoin = new Coin(this, x, y, bmp_coin[0], bmp_coin);
            	coins.add(newCoin);
            	
            	x = x + bmp_coin[0].getWidth();
            	Coin newCoin2 = new Coin(this, x, y, bmp_coin[0], bmp_coin);
            	coins.add(newCoin2);
            	
            	x = x + bmp_coin[0].getWidth();
            	Coin newCoin3 = new Coin(this, x, y, bmp_coin[0], bmp_coin);
            	coins.add(newCoin3);
        	}
    	}
    	
    	// Gegner-Erstellung bei Platformen mit und ohne Xspeed, 4% fuer einen Gegner
    	if(xSpeed <= 0 || xSpeed >= 0){
    		// The enemy roll is independent of the coin roll and applies to moving platforms too.
    		// rand(0,100) above 96 leaves 97-100, which is 4 of 101 outcomes, and rand(1,3) then
    		// picks one of the three kinds with equal odds.
    		int rnd = rand(0,100);
    		if(rnd > 96){ // zur resten 4% Wahrscheinlichkeit wird ein Gegner erstellt.
    			Enemy newEnemy = null;
    			int type = rand(1,3);
    			
    			// erstellt zu 33% einen Gegner 1.
    			if(type == 1){
    				// Each enemy is centered on the platform and stood on it: its y is raised by
    				// its own height plus the platform height. Enemy 1 on a 1080-wide view is
    				// 151x145, so it sits 21 pixels right of and 193 above the x and y left by any
    				// powerup or coin placement.
    				x = (int) (x + ((bmp_platform.getWidth()-bmp_enemy1[0].getWidth()) * 0.5));
	    			y = (int) (y - (bmp_enemy1[0].getHeight() + bmp_platform.getHeight()));
	    			// Enemy1Speed, Enemy2Speed and Enemy3Speed are fixed in initiate from the view
	    			// width.
	    			newEnemy = new Enemy(this, x, y, bmp_enemy1[0], bmp_enemy1, bmp_enemy1_left, Enemy1Speed);
    			}
    			// erstellt zu 33% einen Gegner 2.
    			else if(type == 2){
    				x = (int) (x + ((bmp_platform.getWidth()-bmp_enemy2[0].getWidth()) * 0.5));
	    			y = (int) (y - (bmp_enemy2[0].getHeight() + bmp_platform.getHeight()));
	    			newEnemy = new Enemy(this, x, y, bmp_enemy2[0], bmp_enemy2, bmp_enemy2_left, Enemy2Speed);
    			}
    			// erstellt zu 33% einen Gegner 3.
    			else if(type == 3){
	    			x = (int) (x + ((bmp_platform.getWidth()-bmp_enemy3[0].getWidth()) * 0.5));
	    			y = (int) (y - (bmp_enemy3[0].getHeight() + bmp_platform.getHeight()));
	    			newEnemy = new Enemy(this, x, y, bmp_enemy3[0], bmp_enemy3, bmp_enemy3_left, Enemy3Speed);
    			}
    			// newEnemy is set in every branch because rand(1,3) only returns 1, 2 or 3.
    			enemys.add(newEnemy);
    		}
    	}
    	
    	// wenn Anzahl der Platformen < 20, erzeuge neue Platform
    	if(platforms.size() < 20)
    		createNewPlatform(0);
    }
    
    /**
     * Checks the player against each element kind in turn: landing on a platform, picking up a
     * powerup, collecting coins, hitting an enemy, and finally falling past the bottom. The
     * platform and powerup checks write the same player flags and ySpeed. A powerup touched in the
     * same frame as a landing wins because its check runs later.
     */
    public void collision(){
    	// Kollision mit der Platform
		if(player.isFalling && !player.isFallingDown){
			// Landings are tested only while player.isFalling is set and isFallingDown is not, so
			// a landing cannot cut short the fall-down animation. The search runs from the end of
			// the list, and the first platform hit wins.
			for (int i = platforms.size()-1; i>=0; i--){
				if(platforms.get(i).collision(player.x, player.y, player.width, player.height)){
		    		// verhindert, dass der Spieler mit beiden Fuessen auf der Platform andockt
					player.isFalling = false;
		    		player.isTopReached = false;
		            player.isJumping = true;
		            // A landing restarts the jump at 55% of the view height divided by 25, which
		            // is 42.24 on a 1920-pixel-tall view. startGame uses the same value for the
		            // first jump.
		            player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/25);
		            
		            // Fade-Platform wird betreten
		            if(platforms.get(i).type == 2)
		            	platforms.get(i).toggled = true;
		            // Move-Platform wird betreten
		            else if(platforms.get(i).type == 3)
		            	platforms.get(i).toggled = true;
		            // Move2-Platform wird betreten
		            else if(platforms.get(i).type == 4){
		            	// rand(0,1) picks the starting direction, and the loop then alternates 0
		            	// and 1 across the list from the last platform down. With three platforms
		            	// and a start of 1, indices 2, 1 and 0 get 1, 0 and 1. The >= 2 test wraps
		            	// the value back to 0 after each 1.
		            	int rndDir = rand(0,1);
		            	
		            	// alle Platformen synchron bewegen
		            	for(int v = platforms.size()-1;v>=0;v--){
		            		if(rndDir >= 2) rndDir = 0;
		            		platforms.get(v).toggled2MoveDirection = rndDir;
		            		platforms.get(v).toggled2 = true;
		            		rndDir++;
		            	}
		            }
		            
		            // Event ab einer Hoehe von 2000
		            if(rand(0,100) < 13 && PlayerHeight >= 2000 && isEvent == false){		// 13% chance
		            	// An event starts only from a landing, once PlayerHeight is at least 2000
		            	// and no event is running. rand(0,100) < 13 covers 13 of 101 outcomes. The
		            	// type is drawn from all four, so an event can also be a run of plain
		            	// platforms.
		            	isEvent = true;
		            	isEventElementCounter = 0;
		            	isEventElementType = rand(1, 4);
		            }
		            
		            // spiel-Sound wird abgespielt.
		    		myMainActivityReference.playSound(1);
		    		// break stops at the first platform hit, so one landing is handled per frame
		    		// even where platforms overlap.
		    		break;
				}
			}
    	}
		
		// Kollision mit einem Powerup
		for(int i = powerups.size()-1;i>=0; i--){
			// Pickups need no active powerup and no fall-down animation. There is no break, but
			// after the first pickup isPowerUp is true, so every later powerup in the same pass
			// fails the test. Walking backwards keeps the removal below from skipping entries.
			if(powerups.get(i).collision(player.x, player.y, player.width, player.height) && player.isPowerUp == false && player.isFallingDown == false){
				// Powerup wurde betreten, Spieler auf Sprung setzen
				player.isFalling = false;		// verhindert, dass der Spieler mit beiden Fuessen auf dem Powerup andockt.
				player.isJumping = true;
				player.isPowerUp = true;
				// The powerup's type is copied to the player; drawTexts reads it to choose the
				// scoring step.
				player.powerUp_type = powerups.get(i).type;
				player.powerUp_millis = 0;
				
				// Geschwindigkeiten der verschiedenen Typen
				if(powerups.get(i).type == 1)
					player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/17);
				else if(powerups.get(i).type == 2)
					player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/13);
				else if(powerups.get(i).type == 3){
					// Powerup jump speeds on a 1920-pixel-tall view are 1056/17 = 62.1, 1056/13 =
					// 81.2 and 1056/8 = 132, against 42.24 for a normal landing.
					player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/8);
				}
				
				// Powerup-Sound wird abgespielt.
				myMainActivityReference.playSound(2);
				
				// das Powerup wird entfernt.
				powerups.remove(i);
			}
		}
		
		// Collision mit einem Coin
		for(int i = coins.size()-1;i>=0; i--){
			// Coins are tested with the player's own coin test, using the coin's x and y only.
			// Every touched coin is collected in one pass, each playing sound 8 and adding one to
			// PlayerCoins. No coins are collected during the fall-down animation.
			if(player.collission_coin(coins.get(i).x, coins.get(i).y) && player.isFallingDown == false){
				// den Coin loeschen
				coins.remove(i);
				//Coins-Sound wird abgespielt
				myMainActivityReference.playSound(8);
				// Der Spieler bekommt eine Coin
				PlayerCoins++;
			}
		}
		
		// Collision mit einem Enemy
		if(!player.isFallingDown && !player.isPowerUp){
			// Enemies only count while the player is neither falling down already nor powered up,
			// so a powerup passes through enemies. The first hit switches the player into the
			// fall-down animation and starts the smoke from frame 0, and break skips the rest.
			for(int i = enemys.size()-1;i>=0; i--){
				if(enemys.get(i).collision(player.x, player.y, player.width, player.height)){
					// wenn Spieler mit Gegner kollidiert, Spieler auf Falling-Animation
					player.isFalling = true;
					player.isTopReached = false;
					player.isJumping = false;
					player.isFallingDown = true;
					// Fall-down speed is 55% of the view height over 30, which is 35.2 on a
					// 1920-pixel view. The draw methods then move every element upward by this
					// speed each frame.
					player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/30);
					
					// Smoke
					smokeActive = true;
					smokeState = 0;
					
					break;
				}
			}
		}
		
		
		
		// wenn der Spieler unten aus dem Bild fallt, wird das Spiel beendet.
		if(player.y+player.height >= getMeasuredHeight() && player.isPowerUp == false && player.isJumping == false){
			// The bottom-edge test fires when the player's bottom reaches the view height with no
			// jump or powerup running. It puts the player into the same falling state as an enemy
			// hit, but without smoke.
			player.isFalling = true;
			player.isFallingDown = true;
		}
    }
    
    // setzt das gesamte Spiel zurueck.
    public void resetGame(){
    	// Platformen, Powerups, Coins, Gegner loeschen
    	for(int i = platforms.size()-1;i>=0; i--)
    		platforms.remove(i);
    	// resetGame empties the four lists by removing from the end. It leaves the player object
    	// and PlayerHighscore in place and returns the view to the not-started state, so onDraw
    	// only draws backgrounds until startGame runs again.
    	for(int i = powerups.size()-1;i>=0; i--)
    		powerups.remove(i);
    	for(int i = coins.size()-1;i>=0; i--)
    		coins.remove(i);
    	for(int i = enemys.size()-1;i>=0; i--)
    		enemys.remove(i);
    	
    	// Anfangswerte werden gesetzt
    	isGameStarted = false;
    	smokeActive = false;
    	smokeAnimationMillis = 0;
    	smokeState = 0;
    	// Height, pending points and coins restart at 0; startGame later reloads coins and
    	// highscore from the activity.
    	PlayerHeight = 0;
    	PlayerHeightAddScore = 0;
    	PlayerCoins = 0;
    	isEvent = false;
    	isEventElementCounter = 0;
    	isEventElementType = -1;
    	
    	// Dialog wird geoeffnet.
    	myMainActivityReference.dlgSplash.show();
    	
    	// Requests a collection after the lists were emptied; the runtime decides whether and when
    	// it runs.
    	System.gc(); // nun wird der Garbage-Collector aktiv. (aufraeumen).
    }

    /**
     * Does nothing unless initiate has run. It reloads the character's bitmaps only when the
     * activity reports a change, copies coins and highscore from the activity, and builds a fresh
     * player centered at the bottom. It then lays out twenty plain starting platforms and only
     * after that sets isGameStarted. The platform list is expected to be empty, as resetGame
     * leaves it, because startGame adds twenty without clearing.
     */
    public synchronized void startGame(){
    	if(isInitiated){    		
        	// Spieler-Bitmaps setzen oder vorhandene Bitmaps verwenden
        	{
        		// Drops the previous game's player before the bitmaps it used may be replaced.
        		if(player != null)
        			player = null;
        		
        		// setPlayerBitmaps clears playerChanged, so the same character's bitmaps are
        		// reused on later starts until the activity sets the flag again.
        		if(myMainActivityReference.playerChanged)
        			setPlayerBitmaps();
        	}
    		
    		// Highscore und Coins werden von der Main uebernommen.
	    	myMainActivityReference.getHighscoreAndCoins();
	        // getHighscoreAndCoins runs first so that the coins and highscore read right after
	        // hold the activity's current values.
	        PlayerCoins = myMainActivityReference.coins;
	        PlayerHighscore = myMainActivityReference.highscore;
	    	
	        // Erstellt einen neuen Spieler mit allen seinen Variablen
	    	player = new Player(this, (int) ((getMeasuredWidth() - bmp_player.getWidth()) * 0.5), getMeasuredHeight()-bmp_player.getHeight(), bmp_player, bmp_player_jumping, bmp_player_falling, bmp_player_fallingdown, bmp_player_powerup1, bmp_player_powerup2, bmp_player_powerup3);
	        // der Spieler fange in der Luft zu hupfen an.
	    	player.ySpeed = (int)(1 * getDensity());
	        // All animation counters and state flags are reset explicitly so the new player starts
	        // in a plain upward jump.
	        player.isJumping = true;
	        player.isTopReached = false;
	        player.isFalling = false;
	        player.isPowerUp = false;
	        player.isFallingDown = false;
	        player.fallingdownMillis = 0;
	        player.fallingDownMillis2 = 0;
	        player.fallAnimation = 0;
	        player.fallingDownAnimation = 0;
	        player.jumpAnimation = 0;
	        player.isGameOver = false;
	        player.advertisment_started = false;
	        player.newHighscoreAndCoinsSet = false;
	        
	        // The first jump starts at the landing speed, 55% of the view height over 25: 42.24 on
	        // a 1920-pixel-tall view.
	        player.ySpeed = (float) ((getMeasuredHeight() * 0.55)/25);
	        
	        // Platformen werden erzuegt
	        for(int i=0;i<20;i++){
		    	// Start platforms are spaced 3 platform heights apart, beginning 3 heights above
		    	// the bottom. With 48-pixel platforms on a 1920-pixel view, i 0 gives y 1776 and i
		    	// 19 gives 1920 - 2880 = -960. The upper platforms therefore wait above the screen
		    	// until the world scrolls.
		    	int x,y;
		    	x = rand(0, getMeasuredWidth()-bmp_platform.getWidth());
		    	y = getMeasuredHeight() - (i*3*bmp_platform.getHeight() + bmp_platform.getHeight()*3); 		// Abstand kommt vom gleichen Index.
		    	
		    	// xSpeed 0 and type 1 keep the start plain. No powerups, coins or enemies are
		    	// rolled, since those only come from createNewPlatform.
		    	float xSpeed = 0;
		    	
		    	// alle Start-Platformen sind stabile Platformen.
		    	Platform newPlatform = new Platform(this, x, y, xSpeed, 1, bmp_platform);
		    				    	
		    	platforms.add(newPlatform);
	        }
	        
	        // Re-arms the back button for the next game over and puts the backgrounds back at
	        // their stacked start positions.
	        backToMenueButtonPressed = false;
	        backgroundY = 0;
	        backgroundY2 = 0-getMeasuredHeight();
	        myMainActivityReference.cacheAdvertisment();
	        
	        isGameStarted = true;
    	}
    }
    
    /**
     * Loads and scales the eighteen bitmaps of the character picked in the activity's
     * SelectedPlayer, 1 to 6. Each case decodes from resources first, then replaces every entry
     * with a copy scaled from the view width alone, so sizes keep their proportions on any screen
     * height. Any other value falls to default and leaves the current bitmaps untouched.
     * playerChanged is cleared in every case.
     */
    public void setPlayerBitmaps(){
    	switch (myMainActivityReference.SelectedPlayer) {
		// Character 1 sets the size pattern the others vary. Normal poses are 0.125 by 0.18 of the
		// view width, 135x194 on a 1080-wide view. Powerup poses are 0.13 by 0.365, 0.15 by 0.36
		// and 0.34 by 0.6.
		case 1:			// Player1
			// Bitmaps werden geladen
	    	bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player1_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player1_powerup3_3);
	        
	        // Bitmaps werden skalliert
	    	bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        // Powerup poses are much taller than the normal ones: 0.365 of the width is 394 pixels
	        // on a 1080-wide view, about twice the 194 of the standing pose.
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.34), (int) (getMeasuredWidth() * 0.6), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.34), (int) (getMeasuredWidth() * 0.6), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.34), (int) (getMeasuredWidth() * 0.6), false);
			break;
		// Character 2 uses the same normal sizes. Its powerup 2 poses are 0.38 tall instead of
		// 0.36, and its powerup 3 poses are 0.35 by 0.63.
		case 2:			// Player2
			// Bitmaps werden geladen
			bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player2_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player2_powerup3_3);
	        
	        // Bitmaps werden skalliert
			bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.15), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.35), (int) (getMeasuredWidth() * 0.63), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.35), (int) (getMeasuredWidth() * 0.63), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.35), (int) (getMeasuredWidth() * 0.63), false);
			break;
			// Character 3 has the same normal and powerup 1 sizes, wider powerup 2 poses at 0.2 by
			// 0.4, and the largest powerup 3 poses at 0.42 by 0.68, which is 453x734 on a
			// 1080-wide view.
			case 3:			// Player3
			// Bitmaps werden geladen
			bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player3_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player3_powerup3_3);
	        
	        // Bitmaps werden skalliert
			bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.13), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.2), (int) (getMeasuredWidth() * 0.4), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.2), (int) (getMeasuredWidth() * 0.4), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.2), (int) (getMeasuredWidth() * 0.4), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.42), (int) (getMeasuredWidth() * 0.68), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.42), (int) (getMeasuredWidth() * 0.68), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.42), (int) (getMeasuredWidth() * 0.68), false);
			break;
			// Character 4 has powerup 1 poses at 0.135 by 0.385, powerup 2 at 0.16 by 0.38 and
			// powerup 3 at 0.37 by 0.66.
			case 4:			// Player4
			// Bitmaps werden geladen
			bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player4_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player4_powerup3_3);
	        
	        // Bitmaps werden skalliert
			bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.18), false);
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.385), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.385), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.385), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.66), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.66), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.66), false);
			break;
			// Character 5 has shorter normal poses, 0.165 of the width instead of 0.18: 178
			// instead of 194 pixels on a 1080-wide view.
			case 5:			// Player5
			// Bitmaps werden geladen
			bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player5_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player5_powerup3_3);
	        
	        // Bitmaps werden skalliert
			bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.165), false);
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.36), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.365), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.645), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.645), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.645), false);
			break;
			// Character 6 has normal poses 0.175 tall, powerup 1 at 0.135 by 0.38, powerup 2 at
			// 0.16 by 0.375 and powerup 3 at 0.37 by 0.655.
			case 6:			// Player6
			// Bitmaps werden geladen
			bmp_player = BitmapFactory.decodeResource(getResources(), R.drawable.player6_standing);
	        bmp_player_jumping[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_jumping_1);
	        bmp_player_jumping[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_jumping_2);
	        bmp_player_jumping[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_jumping_3);
	        bmp_player_falling[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_falling_1);
	        bmp_player_falling[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_falling_2);
	        bmp_player_falling[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_falling_3);
	        bmp_player_fallingdown[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_fallingdown1);
	        bmp_player_fallingdown[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_fallingdown2);
	        bmp_player_powerup1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup1_1);
	        bmp_player_powerup1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup1_2);
	        bmp_player_powerup1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup1_3);
	        bmp_player_powerup2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup2_1);
	        bmp_player_powerup2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup2_2);
	        bmp_player_powerup2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup2_3);
	        bmp_player_powerup3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup3_1);
	        bmp_player_powerup3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup3_2);
	        bmp_player_powerup3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.player6_powerup3_3);
	        
	        // Bitmaps werden skalliert
			bmp_player = Bitmap.createScaledBitmap(bmp_player, (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_jumping[0] = Bitmap.createScaledBitmap(bmp_player_jumping[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_jumping[1] = Bitmap.createScaledBitmap(bmp_player_jumping[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_jumping[2] = Bitmap.createScaledBitmap(bmp_player_jumping[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_falling[0] = Bitmap.createScaledBitmap(bmp_player_falling[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_falling[1] = Bitmap.createScaledBitmap(bmp_player_falling[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_falling[2] = Bitmap.createScaledBitmap(bmp_player_falling[2], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_fallingdown[0] = Bitmap.createScaledBitmap(bmp_player_fallingdown[0], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_fallingdown[1] = Bitmap.createScaledBitmap(bmp_player_fallingdown[1], (int) (getMeasuredWidth() * 0.125), (int) (getMeasuredWidth() * 0.175), false);
	        bmp_player_powerup1[0] = Bitmap.createScaledBitmap(bmp_player_powerup1[0], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup1[1] = Bitmap.createScaledBitmap(bmp_player_powerup1[1], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup1[2] = Bitmap.createScaledBitmap(bmp_player_powerup1[2], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.38), false);
	        bmp_player_powerup2[0] = Bitmap.createScaledBitmap(bmp_player_powerup2[0], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.375), false);
	        bmp_player_powerup2[1] = Bitmap.createScaledBitmap(bmp_player_powerup2[1], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.375), false);
	        bmp_player_powerup2[2] = Bitmap.createScaledBitmap(bmp_player_powerup2[2], (int) (getMeasuredWidth() * 0.16), (int) (getMeasuredWidth() * 0.375), false);
	        bmp_player_powerup3[0] = Bitmap.createScaledBitmap(bmp_player_powerup3[0], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.655), false);
	        bmp_player_powerup3[1] = Bitmap.createScaledBitmap(bmp_player_powerup3[1], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.655), false);
	        bmp_player_powerup3[2] = Bitmap.createScaledBitmap(bmp_player_powerup3[2], (int) (getMeasuredWidth() * 0.37), (int) (getMeasuredWidth() * 0.655), false);
			break;

		// An unknown SelectedPlayer loads nothing, and the arrays keep whatever the previous call
		// stored.
		default:
			break;
		}
    	
    	// Cleared after the switch so startGame will not reload until the activity marks a new
    	// selection.
    	myMainActivityReference.playerChanged = false;
    }

    
    /**
     * One-time setup run from onDraw once the view has a size. It decodes and scales all shared
     * bitmaps, derives enemy speeds, builds the two text paints and the back button, and places
     * the backgrounds. isInitiated is set last because onSensorChanged, onDraw and startGame all
     * test it before using anything built here.
     */
    public void initiate(){
    	// erstellt alle Bitmaps und Paints
    	setBitmaps();
    	// Must follow setBitmaps, since it scales the decoded bitmaps and replaces the originals.
    	scaleBitmaps();
    	System.gc();
    	
    	// Bewegungsgeschwindigkeiten von den Gegener werden auf das Handy spezifisch angepasst.
    	{
    		// The width is divided as an integer before the float store. On a 1080-wide view the
    		// three speeds are 8, 7 and 10, not 8.44, 7.30 and 10.
    		Enemy1Speed = getMeasuredWidth() / 128;
        	Enemy2Speed = getMeasuredWidth() / 148;
        	Enemy3Speed = getMeasuredWidth() / 108;
    	}
    	
    	// Das Paint fuer die Hoehe auf dem Screen, und auch Highscore (auf dem Highscore-Screen).
    	heightPaint = new Paint();
        // Text size is 32 times density, 64 pixels at density 2. drawTexts and the game-over
        // screen center numbers using 16*density per digit, half this size.
        heightPaint.setTextSize(32 * getDensity());
        heightPaint.setTypeface(myMainActivityReference.typeface);
        heightPaint.setColor(Color.WHITE);
        // Each text gets a black shadow with radius 12, offset 6 pixels right and down, so white
        // digits stay readable on light backgrounds.
        heightPaint.setShadowLayer(12, 6, 6, Color.BLACK);
        heightPaint.setAntiAlias(true);
        
        // Das Paint fuer die Anzahl der Coins auf dem Screen.
        coinPaint = new Paint();
        // The coin count uses the same look at 22 times density, 44 pixels at density 2.
        coinPaint.setTextSize(22 * getDensity());
        coinPaint.setTypeface(myMainActivityReference.typeface);
        coinPaint.setColor(Color.WHITE);
        coinPaint.setShadowLayer(12, 6, 6, Color.BLACK);
        coinPaint.setAntiAlias(true);
        
        // Back-to-Menue-Button (Highscore-Screen)
    	// position 0.5 in der X-Achse, unterhalb der Titel und Punktestaende.
        {
        	// The button is horizontally centered and placed at 0.15 of the height plus all three
        	// title heights plus 96*density. This is the same stacking used for the score number,
        	// with one more 32*density gap.
        	btn_backToMenue = new cstButton(this, (int) ((getMeasuredWidth() - bmp_backButton.getWidth()) * 0.5), (int) (getMeasuredHeight() * 0.15 + bmp_titleGameOver.getHeight() + bmp_titleHighscore.getHeight() + bmp_titleScore.getHeight() + (64 * getDensity()) + (32*getDensity())), bmp_backButton);
    	}
        
        // die Koordinaten des Hintergrundes werden gesetzt.
        backgroundY = 0;
        // backgroundY2 starts one full height above the view so the two backgrounds tile
        // vertically.
        backgroundY2 = 0 - (getMeasuredHeight());
        
        // Alle Elemente sind definiert, Spiel ist bereit. isInitiated bekommt nun true statt false.
        isInitiated = true;
    	System.gc(); // nun wird der Garbage-Collector aktiv. (aufraeumen).
    }
    
    /**
     * Decodes every shared bitmap at the resource's own size. Nothing here is usable for layout
     * until scaleBitmaps replaces it.
     */
    public void setBitmaps(){
    	// Bitmaps werden geladen
    	bmp_background = BitmapFactory.decodeResource(getResources(), R.drawable.background);
    	bmp_background2 = BitmapFactory.decodeResource(getResources(), R.drawable.background2);
    	
    	bmp_powerup_1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_1);			// Powerup 1
    	bmp_powerup_1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_2);
    	bmp_powerup_1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_3);
    	bmp_powerup_1[3] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_4);
    	bmp_powerup_1[4] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_5);
    	bmp_powerup_1[5] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_6);
    	bmp_powerup_1[6] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_7);
    	bmp_powerup_1[7] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_8);
    	bmp_powerup_1[8] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup_9);
    	
    	bmp_powerup_2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_1);			// Powerup 2
    	bmp_powerup_2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_2);
    	bmp_powerup_2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_3);
    	bmp_powerup_2[3] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_4);
    	bmp_powerup_2[4] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_5);
    	bmp_powerup_2[5] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_6);
    	bmp_powerup_2[6] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_7);
    	bmp_powerup_2[7] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_8);
    	bmp_powerup_2[8] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup2_9);
    	
    	bmp_powerup_3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_1);			// Powerup 3
    	bmp_powerup_3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_2);
    	bmp_powerup_3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_3);
    	bmp_powerup_3[3] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_4);
    	bmp_powerup_3[4] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_5);
    	bmp_powerup_3[5] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_6);
    	bmp_powerup_3[6] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_7);
    	bmp_powerup_3[7] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_8);
    	bmp_powerup_3[8] = BitmapFactory.decodeResource(getResources(), R.drawable.powerup3_9);
    	
    	bmp_coin[0] = BitmapFactory.decodeResource(getResources(), R.drawable.coin1);
    	bmp_coin[1] = BitmapFactory.decodeResource(getResources(), R.drawable.coin2);
    	bmp_coin[2] = BitmapFactory.decodeResource(getResources(), R.drawable.coin3);
    	bmp_coin[3] = BitmapFactory.decodeResource(getResources(), R.drawable.coin4);
    	bmp_coin[4] = BitmapFactory.decodeResource(getResources(), R.drawable.coin5);
    	bmp_coin[5] = BitmapFactory.decodeResource(getResources(), R.drawable.coin6);
    	bmp_coin[6] = BitmapFactory.decodeResource(getResources(), R.drawable.coin7);
    	bmp_coin[7] = BitmapFactory.decodeResource(getResources(), R.drawable.coin8);
    	
    	bmp_enemy1[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_1);				// Gegner 1
    	bmp_enemy1[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_2);
    	bmp_enemy1[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_3);
    	bmp_enemy1[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_4);
    	bmp_enemy1[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_5);
    	bmp_enemy1[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_6);
    	bmp_enemy1[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_7);
    	bmp_enemy1[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_8);
    	
    	bmp_enemy1_left[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_1_left);				// Gegner 1 links
    	bmp_enemy1_left[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_2_left);
    	bmp_enemy1_left[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_3_left);
    	bmp_enemy1_left[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_4_left);
    	bmp_enemy1_left[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_5_left);
    	bmp_enemy1_left[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_6_left);
    	bmp_enemy1_left[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_7_left);
    	bmp_enemy1_left[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy1_8_left);
    	
    	bmp_enemy2[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_1);				// Gegner 2
    	bmp_enemy2[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_2);
    	bmp_enemy2[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_3);
    	bmp_enemy2[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_4);
    	bmp_enemy2[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_5);
    	bmp_enemy2[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_6);
    	bmp_enemy2[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_7);
    	bmp_enemy2[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_8);
    	
    	bmp_enemy2_left[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_1_left);				// Gegner 2 links
    	bmp_enemy2_left[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_2_left);
    	bmp_enemy2_left[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_3_left);
    	bmp_enemy2_left[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_4_left);
    	bmp_enemy2_left[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_5_left);
    	bmp_enemy2_left[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_6_left);
    	bmp_enemy2_left[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_7_left);
    	bmp_enemy2_left[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy2_8_left);
    	
    	bmp_enemy3[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_1);				// Gegner 3
    	bmp_enemy3[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_2);
    	bmp_enemy3[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_3);
    	bmp_enemy3[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_4);
    	bmp_enemy3[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_5);
    	bmp_enemy3[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_6);
    	bmp_enemy3[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_7);
    	bmp_enemy3[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_8);
    	
    	bmp_enemy3_left[0] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_1_left);				// Gegner 3 links
    	bmp_enemy3_left[1] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_2_left);
    	bmp_enemy3_left[2] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_3_left);
    	bmp_enemy3_left[3] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_4_left);
    	bmp_enemy3_left[4] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_5_left);
    	bmp_enemy3_left[5] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_6_left);
    	bmp_enemy3_left[6] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_7_left);
    	bmp_enemy3_left[7] = BitmapFactory.decodeResource(getResources(), R.drawable.enemy3_8_left);
    	
    	bmp_smoke[0] = BitmapFactory.decodeResource(getResources(), R.drawable.smoke1);
    	bmp_smoke[1] = BitmapFactory.decodeResource(getResources(), R.drawable.smoke2);
    	bmp_smoke[2] = BitmapFactory.decodeResource(getResources(), R.drawable.smoke3);
    	bmp_smoke[3] = BitmapFactory.decodeResource(getResources(), R.drawable.smoke4);
    	bmp_smoke[4] = BitmapFactory.decodeResource(getResources(), R.drawable.smoke5);
    	
    	bmp_platform = BitmapFactory.decodeResource(getResources(), R.drawable.platform1);
    	bmp_platform2 = BitmapFactory.decodeResource(getResources(), R.drawable.platform2);
    	bmp_platform3 = BitmapFactory.decodeResource(getResources(), R.drawable.platform3);
    	bmp_platform4 = BitmapFactory.decodeResource(getResources(), R.drawable.platform4);
    	
    	// These title and button images appear only on the game-over screen.
    	bmp_titleGameOver = BitmapFactory.decodeResource(getResources(), R.drawable.title_gameover);	// GameOver-Title
    	bmp_titleHighscore = BitmapFactory.decodeResource(getResources(), R.drawable.title_highscore);	// Highscore-Title
    	bmp_titleScore = BitmapFactory.decodeResource(getResources(), R.drawable.title_score);	// Score-Title
    	bmp_backButton = BitmapFactory.decodeResource(getResources(), R.drawable.button_back);	// Back-Button
    }
    
    /**
     * Replaces each decoded bitmap with a copy sized from the view width, except the backgrounds,
     * which fill the whole view. Using width for both axes keeps shapes fixed across screen
     * heights. On a 1080-wide view, powerups become 113x113, coins 70x91, enemies 151x145 (type 2
     * 145x145), smoke 151x145 and platforms 194x48.
     */
    public void scaleBitmaps(){
    	// Backgrounds are stretched to exactly the measured view size, so two of them stacked
    	// cover two screen heights.
    	bmp_background = Bitmap.createScaledBitmap(bmp_background, getMeasuredWidth(), getMeasuredHeight(), false);
    	bmp_background2 = Bitmap.createScaledBitmap(bmp_background2, getMeasuredWidth(), getMeasuredHeight(), false);
    	
    	bmp_powerup_1[0] = Bitmap.createScaledBitmap(bmp_powerup_1[0], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[1] = Bitmap.createScaledBitmap(bmp_powerup_1[1], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[2] = Bitmap.createScaledBitmap(bmp_powerup_1[2], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[3] = Bitmap.createScaledBitmap(bmp_powerup_1[3], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[4] = Bitmap.createScaledBitmap(bmp_powerup_1[4], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[5] = Bitmap.createScaledBitmap(bmp_powerup_1[5], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[6] = Bitmap.createScaledBitmap(bmp_powerup_1[6], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[7] = Bitmap.createScaledBitmap(bmp_powerup_1[7], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_1[8] = Bitmap.createScaledBitmap(bmp_powerup_1[8], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	
    	bmp_powerup_2[0] = Bitmap.createScaledBitmap(bmp_powerup_2[0], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[1] = Bitmap.createScaledBitmap(bmp_powerup_2[1], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[2] = Bitmap.createScaledBitmap(bmp_powerup_2[2], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[3] = Bitmap.createScaledBitmap(bmp_powerup_2[3], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[4] = Bitmap.createScaledBitmap(bmp_powerup_2[4], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[5] = Bitmap.createScaledBitmap(bmp_powerup_2[5], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[6] = Bitmap.createScaledBitmap(bmp_powerup_2[6], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[7] = Bitmap.createScaledBitmap(bmp_powerup_2[7], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_2[8] = Bitmap.createScaledBitmap(bmp_powerup_2[8], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	
    	bmp_powerup_3[0] = Bitmap.createScaledBitmap(bmp_powerup_3[0], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[1] = Bitmap.createScaledBitmap(bmp_powerup_3[1], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[2] = Bitmap.createScaledBitmap(bmp_powerup_3[2], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[3] = Bitmap.createScaledBitmap(bmp_powerup_3[3], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[4] = Bitmap.createScaledBitmap(bmp_powerup_3[4], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[5] = Bitmap.createScaledBitmap(bmp_powerup_3[5], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[6] = Bitmap.createScaledBitmap(bmp_powerup_3[6], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[7] = Bitmap.createScaledBitmap(bmp_powerup_3[7], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	bmp_powerup_3[8] = Bitmap.createScaledBitmap(bmp_powerup_3[8], (int) (getMeasuredWidth() * 0.105), (int) (getMeasuredWidth() * 0.105), false);
    	
    	bmp_coin[0] = Bitmap.createScaledBitmap(bmp_coin[0], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[1] = Bitmap.createScaledBitmap(bmp_coin[1], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[2] = Bitmap.createScaledBitmap(bmp_coin[2], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[3] = Bitmap.createScaledBitmap(bmp_coin[3], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[4] = Bitmap.createScaledBitmap(bmp_coin[4], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[5] = Bitmap.createScaledBitmap(bmp_coin[5], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[6] = Bitmap.createScaledBitmap(bmp_coin[6], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	bmp_coin[7] = Bitmap.createScaledBitmap(bmp_coin[7], (int) (getMeasuredWidth() * 0.065), (int) (getMeasuredWidth() * 0.085), false);
    	
    	bmp_enemy1[0] = Bitmap.createScaledBitmap(bmp_enemy1[0], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[1] = Bitmap.createScaledBitmap(bmp_enemy1[1], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[2] = Bitmap.createScaledBitmap(bmp_enemy1[2], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[3] = Bitmap.createScaledBitmap(bmp_enemy1[3], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[4] = Bitmap.createScaledBitmap(bmp_enemy1[4], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[5] = Bitmap.createScaledBitmap(bmp_enemy1[5], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[6] = Bitmap.createScaledBitmap(bmp_enemy1[6], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1[7] = Bitmap.createScaledBitmap(bmp_enemy1[7], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_enemy1_left[0] = Bitmap.createScaledBitmap(bmp_enemy1_left[0], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[1] = Bitmap.createScaledBitmap(bmp_enemy1_left[1], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[2] = Bitmap.createScaledBitmap(bmp_enemy1_left[2], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[3] = Bitmap.createScaledBitmap(bmp_enemy1_left[3], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[4] = Bitmap.createScaledBitmap(bmp_enemy1_left[4], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[5] = Bitmap.createScaledBitmap(bmp_enemy1_left[5], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[6] = Bitmap.createScaledBitmap(bmp_enemy1_left[6], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy1_left[7] = Bitmap.createScaledBitmap(bmp_enemy1_left[7], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_enemy2[0] = Bitmap.createScaledBitmap(bmp_enemy2[0], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[1] = Bitmap.createScaledBitmap(bmp_enemy2[1], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[2] = Bitmap.createScaledBitmap(bmp_enemy2[2], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[3] = Bitmap.createScaledBitmap(bmp_enemy2[3], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[4] = Bitmap.createScaledBitmap(bmp_enemy2[4], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[5] = Bitmap.createScaledBitmap(bmp_enemy2[5], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[6] = Bitmap.createScaledBitmap(bmp_enemy2[6], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2[7] = Bitmap.createScaledBitmap(bmp_enemy2[7], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_enemy2_left[0] = Bitmap.createScaledBitmap(bmp_enemy2_left[0], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[1] = Bitmap.createScaledBitmap(bmp_enemy2_left[1], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[2] = Bitmap.createScaledBitmap(bmp_enemy2_left[2], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[3] = Bitmap.createScaledBitmap(bmp_enemy2_left[3], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[4] = Bitmap.createScaledBitmap(bmp_enemy2_left[4], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[5] = Bitmap.createScaledBitmap(bmp_enemy2_left[5], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[6] = Bitmap.createScaledBitmap(bmp_enemy2_left[6], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy2_left[7] = Bitmap.createScaledBitmap(bmp_enemy2_left[7], (int) (getMeasuredWidth() * 0.135), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_enemy3[0] = Bitmap.createScaledBitmap(bmp_enemy3[0], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[1] = Bitmap.createScaledBitmap(bmp_enemy3[1], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[2] = Bitmap.createScaledBitmap(bmp_enemy3[2], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[3] = Bitmap.createScaledBitmap(bmp_enemy3[3], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[4] = Bitmap.createScaledBitmap(bmp_enemy3[4], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[5] = Bitmap.createScaledBitmap(bmp_enemy3[5], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[6] = Bitmap.createScaledBitmap(bmp_enemy3[6], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3[7] = Bitmap.createScaledBitmap(bmp_enemy3[7], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_enemy3_left[0] = Bitmap.createScaledBitmap(bmp_enemy3_left[0], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[1] = Bitmap.createScaledBitmap(bmp_enemy3_left[1], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[2] = Bitmap.createScaledBitmap(bmp_enemy3_left[2], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[3] = Bitmap.createScaledBitmap(bmp_enemy3_left[3], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[4] = Bitmap.createScaledBitmap(bmp_enemy3_left[4], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[5] = Bitmap.createScaledBitmap(bmp_enemy3_left[5], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[6] = Bitmap.createScaledBitmap(bmp_enemy3_left[6], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_enemy3_left[7] = Bitmap.createScaledBitmap(bmp_enemy3_left[7], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_smoke[0] = Bitmap.createScaledBitmap(bmp_smoke[0], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_smoke[1] = Bitmap.createScaledBitmap(bmp_smoke[1], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_smoke[2] = Bitmap.createScaledBitmap(bmp_smoke[2], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_smoke[3] = Bitmap.createScaledBitmap(bmp_smoke[3], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	bmp_smoke[4] = Bitmap.createScaledBitmap(bmp_smoke[4], (int) (getMeasuredWidth() * 0.14), (int) (getMeasuredWidth() * 0.135), false);
    	
    	bmp_platform = Bitmap.createScaledBitmap(bmp_platform, (int) (getMeasuredWidth() * 0.18), (int) (getMeasuredWidth() * 0.045), false);
    	bmp_platform2 = Bitmap.createScaledBitmap(bmp_platform2, (int) (getMeasuredWidth() * 0.18), (int) (getMeasuredWidth() * 0.045), false);
    	bmp_platform3 = Bitmap.createScaledBitmap(bmp_platform3, (int) (getMeasuredWidth() * 0.18), (int) (getMeasuredWidth() * 0.045), false);
    	bmp_platform4 = Bitmap.createScaledBitmap(bmp_platform4, (int) (getMeasuredWidth() * 0.18), (int) (getMeasuredWidth() * 0.045), false);
    	
    	// On a 1080-wide view the game-over title is 918x486, the highscore title 486x162, the
    	// score title 378x140 and the back button 270x216. onDraw and initiate stack these heights
    	// to lay out the game-over screen.
    	bmp_titleGameOver = Bitmap.createScaledBitmap(bmp_titleGameOver, (int) (getMeasuredWidth() * 0.85), (int) (getMeasuredWidth() * 0.45), false);
    	bmp_titleHighscore = Bitmap.createScaledBitmap(bmp_titleHighscore, (int) (getMeasuredWidth() * 0.45), (int) (getMeasuredWidth() * 0.15), false);
    	bmp_titleScore = Bitmap.createScaledBitmap(bmp_titleScore, (int) (getMeasuredWidth() * 0.35), (int) (getMeasuredWidth() * 0.13), false);
    	bmp_backButton = Bitmap.createScaledBitmap(bmp_backButton, (int) (getMeasuredWidth() * 0.25), (int) (getMeasuredWidth() * 0.2), false);
    }
    
    /**
     * Display density factor from the resources' DisplayMetrics, 1.0 at 160 dpi. Multiplying a
     * constant by it keeps text sizes and offsets similar across screens.
     */
    public float getDensity(){
		return this.getResources().getDisplayMetrics().density;
	}
    
    /**
     * Returns a whole number from min to max, both included. Math.random gives a value in [0, 1);
     * scaling by max - min + 1 and adding min gives [min, max + 1). Floor then picks one of max -
     * min + 1 equal steps. For rand(3, 5), values in [0, 3) become [3, 6) and floor to 3, 4 or 5.
     */
    public int rand(int min, int max) {
		double value = Math.random();
		value *= max - min + 1;
		return ((int) Math.floor(value + min));
	}
}
