/*
 * Hosts the game view and drives it with a Handler loop that invalidates it every FRAME_RATE
 * milliseconds, starting one second after creation. Two full-screen dialogs sit over it: a start
 * screen that launches a round or opens the shop, and a shop that buys and selects among six
 * player characters. Coins, the highscore and unlock flags are kept in SharedPreferences, and the
 * shop reads them back through updateShop after each purchase. Sound effects are played through a
 * SoundPool by small numeric codes, and Chartboost interstitials are cached and shown on alternate
 * rounds.
 */
package com.galtano.jumpergame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;

/**
 * Jump Game
 */
public class MainActivity extends Activity implements View.OnClickListener {

    //Declarations
    //Gameview / Surfaceview
    GameView gV;
    // Button
    Button btn_Startgame;
    // Shop buttons
    Button btn_ShopBack, btn_ShopNext, btn_ShopPrevious, btn_Shop, btn_Sound, btn_ShopUnlock,
            btn_ShopSelect, btn_ShopCoins;
    /**
     * Shows the standing image of the player being browsed in the shop, which is ShopPlayer.
     */
    ImageView img_ShopIcon;
    /**
     * dlgSplash is the start screen and dlgShop the shop; the Shop and Back buttons swap one for
     * the other.
     */
    Dialog dlgSplash, dlgShop;
    //Shared Player-preferences
    SharedPreferences data;
    /**
     * One editor is reused for every write; each put is followed by apply, which updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    SharedPreferences.Editor editor;
    //Audio
    SoundPool soundpool;
    /**
     * IDs returned by SoundPool.load in onCreate; playSound maps its own codes 1, 2, 8 and 9 onto
     * them.
     */
    int sound_jump, sound_special, sound_coin, sound_gameover;
    /**
     * When false, playSound plays nothing; only the shop's sound button changes it, and it is not
     * saved to preferences.
     */
    boolean sound_toggle = true;
    //Timer to ensure the infinite loop of GameView is called with frame handler.
    Handler frameHandler = new Handler();
    //Delay in milliseconds between two redraws of the GameView (loop).
    final int FRAME_RATE = 25;
    //Variables
    Typeface typeface;
    /**
     * Cached from preferences in onCreate and getHighscoreAndCoins; setNewHighScoreAndCoins
     * compares the game's height against it.
     */
    int highscore;
    int coins;
    /**
     * Counts showAdvertisment calls from 1; even values are the rounds in which an interstitial is
     * cached and shown.
     */
    int round;
    /**
     * SelectedPlayer is the character in use and ShopPlayer the one browsed, both from 1 to 6 and
     * both reset to 1 in onCreate because neither is saved.
     */
    int SelectedPlayer;
    int ShopPlayer;
    boolean playerChanged = true;
    /**
     * Mirror the preference keys of the same names and are reloaded by updateShop; player 1
     * defaults to unlocked, the others to locked.
     */
    boolean Player1Unlocked, Player2Unlocked, Player3Unlocked, Player4Unlocked,
            Player5Unlocked, Player6Unlocked;
    /**
     * Coin prices set in onCreate; player 1 has none because it starts unlocked.
     */
    int Player2Price, Player3Price, Player4Price, Player5Price, Player6Price;
    /**
     * Handles the six shop buttons that get this listener; buying and browsing call updateShop to
     * redraw the icon, buttons and coin count, while Select and Sound change button backgrounds
     * directly.
     */
    View.OnClickListener shopOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonShop_unlock:
                    //Buy the shown player if enough coins are available
                    if (ShopPlayer == 2) {
                        // A purchase needs the player still locked and at least its price in
                        // coins; with 2000 coins, player 2 costs 1800 and leaves 200. With fewer
                        // coins the press does nothing. updateShop then reloads coins and the new
                        // unlock flag from preferences.
                        if (!Player2Unlocked && coins >= Player2Price) {
                            coins -= Player2Price;
                            editor.putInt("Coins", coins);
                            editor.apply();
                            editor.putBoolean("Player2Unlocked", true);
                            editor.apply();
                            updateShop();
                        }
                    } else if (ShopPlayer == 3) {
                        if (!Player3Unlocked && coins >= Player3Price) {
                            coins -= Player3Price;
                            editor.putInt("Coins", coins);
                            editor.apply();
                            editor.putBoolean("Player3Unlocked", true);
                            editor.apply();
                            updateShop();
                        }
                    } else if (ShopPlayer == 4) {
                        if (!Player4Unlocked && coins >= Player4Price) {
                            coins -= Player4Price;
                            editor.putInt("Coins", coins);
                            editor.apply();
                            editor.putBoolean("Player4Unlocked", true);
                            editor.apply();
                            updateShop();
                        }
                    } else if (ShopPlayer == 5) {
                        if (!Player5Unlocked && coins >= Player5Price) {
                            coins -= Player5Price;
                            editor.putInt("Coins", coins);
                            editor.apply();
                            editor.putBoolean("Player5Unlocked", true);
                            editor.apply();
                            updateShop();
                        }
                    } else if (ShopPlayer == 6) {
                        if (!Player6Unlocked && coins >= Player6Price) {
                            coins -= Player6Price;
                            editor.putInt("Coins", coins);
                            editor.apply();
                            editor.putBoolean("Player6Unlocked", true);
                            editor.apply();
                            updateShop();
                        }
                    }
                    break;
                case R.id.buttonShop_next:
                    // Browsing wraps around: next from 6 goes to 1, and previous from 1 goes to 6.
                    ShopPlayer++;
                    if (ShopPlayer > 6) {
                        ShopPlayer = 1;
                    }
                    updateShop();
                    break;
                case R.id.buttonShop_previous:
                    ShopPlayer--;
                    if (ShopPlayer <= 0) {
                        ShopPlayer = 6;
                    }
                    updateShop();
                    break;
                case R.id.buttonShop_select:
                    //Select the shown player if it is unlocked
                    if (ShopPlayer == 1) {
                        // Selecting needs the shown player unlocked and not already selected; the
                        // Select button then takes its locked look to show the choice is active.
                        if (Player1Unlocked && SelectedPlayer != 1) {
                            SelectedPlayer = 1;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    } else if (ShopPlayer == 2) {
                        if (Player2Unlocked && SelectedPlayer != 2) {
                            SelectedPlayer = 2;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    } else if (ShopPlayer == 3) {
                        if (Player3Unlocked && SelectedPlayer != 3) {
                            SelectedPlayer = 3;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    } else if (ShopPlayer == 4) {
                        if (Player4Unlocked && SelectedPlayer != 4) {
                            SelectedPlayer = 4;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    } else if (ShopPlayer == 5) {
                        if (Player5Unlocked && SelectedPlayer != 5) {
                            SelectedPlayer = 5;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    } else if (ShopPlayer == 6) {
                        if (Player6Unlocked && SelectedPlayer != 6) {
                            SelectedPlayer = 6;
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        }
                    }
                    // Nothing in this class reads playerChanged; it is set on every Select press,
                    // even when the selection stays the same.
                    playerChanged = true;
                    break;
                case R.id.buttonShop_back:
                    // Back saves nothing, since purchases were already applied when made.
                    dlgShop.hide();
                    dlgSplash.show();
                    break;
                case R.id.buttonShop_Sound:
                    // Only the in-memory flag and the button image change, so sound is on again
                    // after the activity is recreated.
                    if (sound_toggle) {
                        btn_Sound.setBackgroundResource(R.drawable.sound_off);
                        sound_toggle = false;
                    } else {
                        btn_Sound.setBackgroundResource(R.drawable.sound_on);
                        sound_toggle = true;
                    }
                    break;
            }
        }
    };
    /**
     * Each run removes any queued copy of itself before reposting, so at most one frame callback
     * is pending; at FRAME_RATE 25 this asks for up to 40 redraws a second. invalidate only
     * schedules a redraw of the game view on the UI thread.
     */
    private Runnable frameUpdate = new Runnable() {
        public synchronized void run() {
            frameHandler.removeCallbacks(frameUpdate);
            gV.invalidate();
            frameHandler.postDelayed(frameUpdate, FRAME_RATE);
        }
    };
    //------------
    //ChartBoost
    //------------
    private Chartboost cb;


    /**
     * Order matters here: the layout must be set before findViewById can find the game view, and
     * the typeface must be loaded before the shop's coin button is styled with it.
     */
    @Override
    /**
     * This method is called once the app is started
     * It initiate Game View, starts Chartboost Ad.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware acceleration is requested for the window and for the game view's layer, and the
        // screen stays on while the activity is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_game);

        // Initiate sound
        soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The pool plays up to 10 streams at once; loading runs asynchronously, so a sound played
        // before its load finishes may stay silent.
        sound_jump = soundpool.load(this, R.raw.sfx_jump, 1);
        sound_special = soundpool.load(this, R.raw.sfx_special, 1);
        sound_coin = soundpool.load(this, R.raw.sfx_coin, 1);
        sound_gameover = soundpool.load(this, R.raw.sfx_level_fail, 1);

        //Initiate saved Data
        data = getSharedPreferences("SITDZENITH_SuperJump928376", 0);
        editor = data.edit();

        //Load highest score and coins to display them in-game
        highscore = data.getInt("Highscore", 0);
        // Missing keys read as 0, so a first run starts with no highscore and no coins.
        coins = data.getInt("Coins", 0);

        //Game-View
        gV = findViewById(R.id.canvas);
        gV.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //Handler to ensure it is first started with little delay
        // The frame loop starts one second after onCreate. It is posted on frameHandler, so that
        // onDestroy cancels a pending start together with the frame loop.
        frameHandler.postDelayed(new Runnable() {
            public void run() {
                init();
            }
        }, 1000);

        // Loaded from assets before the shop's coin button below is given this typeface.
        typeface = Typeface.createFromAsset(getAssets(), "giddl_font.ttf");

        // round starts at 1, so the first showAdvertisment call shows no ad.
        round = 1;
        SelectedPlayer = 1;
        ShopPlayer = 1;
        Player2Price = 1800;
        Player3Price = 2500;
        Player4Price = 4500;
        Player5Price = 3500;
        Player6Price = 3250;
        //-----------------
        //Ask-User-Layout
        //-----------------
        dlgSplash = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dlgSplash.setContentView(R.layout.dialog_startscreen2);
        // Neither dialog can be closed with the back button; moving between them goes through
        // their buttons only.
        dlgSplash.setCancelable(false);
        btn_Startgame = dlgSplash.findViewById(R.id.button_Startgame);
        // Start and Shop use the activity's own onClick, while the shop's buttons use
        // shopOnClickListener.
        btn_Startgame.setOnClickListener(this);
        btn_Shop = dlgSplash.findViewById(R.id.button_Shop);
        btn_Shop.setOnClickListener(this);

        dlgShop = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dlgShop.setContentView(R.layout.dialog_shop);
        dlgShop.setCancelable(false);
        img_ShopIcon = dlgShop.findViewById(R.id.imageViewShop_Icon);
        btn_ShopNext = dlgShop.findViewById(R.id.buttonShop_next);
        btn_ShopNext.setOnClickListener(shopOnClickListener);
        btn_ShopPrevious = dlgShop.findViewById(R.id.buttonShop_previous);
        btn_ShopPrevious.setOnClickListener(shopOnClickListener);
        btn_ShopBack = dlgShop.findViewById(R.id.buttonShop_back);
        btn_ShopBack.setOnClickListener(shopOnClickListener);
        btn_ShopUnlock = dlgShop.findViewById(R.id.buttonShop_unlock);
        btn_ShopUnlock.setOnClickListener(shopOnClickListener);
        btn_ShopSelect = dlgShop.findViewById(R.id.buttonShop_select);
        btn_ShopSelect.setOnClickListener(shopOnClickListener);
        btn_Sound = dlgShop.findViewById(R.id.buttonShop_Sound);
        btn_Sound.setOnClickListener(shopOnClickListener);
        // The coin button only displays the coin count and gets no click listener.
        btn_ShopCoins = dlgShop.findViewById(R.id.buttonShop_coins);
        btn_ShopCoins.setTextColor(Color.WHITE);
        btn_ShopCoins.setTypeface(typeface);
        btn_ShopCoins.setShadowLayer(12, 6, 6, Color.BLACK);

        dlgSplash.show();

        //----------------
        //CHARTBOOST
        //----------------

        cb = Chartboost.sharedChartboost();
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        // Chartboost is set up with this activity; its session hooks follow in onStart, onStop and
        // onDestroy.
        cb.onCreate(this, appId, appSignature, null);

    }


    /**
     * Starts or restarts the frame loop; removing any pending frameUpdate first keeps a second
     * call from running two loops.
     */
    public synchronized void init() {

        frameHandler.removeCallbacks(frameUpdate);
        frameHandler.postDelayed(frameUpdate, FRAME_RATE);

    }

    //EVENT METHOD Called when ever the back button is pressed
    @Override
    public void onBackPressed() {
        //If an interstitial is on screen, close it.
        if (cb.onBackPressed())
            return;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Notify the beginning of a user session.
        cb.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //Notify the end of a user session
        cb.onStop(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending frames and a delayed init that has not run yet are cancelled before the sound
        // pool is released and the dialogs dismissed, so no callback runs against them afterwards;
        // dismissing also keeps their windows from leaking.
        cb.onDestroy(this);
        frameHandler.removeCallbacksAndMessages(null);
        soundpool.release();
        dlgSplash.dismiss();
        dlgShop.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Start hides the start screen and begins a round; Shop swaps the start screen for the
        // shop, refreshing it first so it opens with current coins and unlocks.
        switch (v.getId()) {
            case R.id.button_Startgame:
                initLevel();
                if (cb.onBackPressed()) {
                    return;
                }
                break;
            case R.id.button_Shop:
                dlgSplash.hide();
                updateShop();
                dlgShop.show();
                if (cb.onBackPressed()) {
                    return;
                }
                break;
        }
    }

    /**
     * Re-reads the unlock flags and coins, then sets the icon and the Unlock and Select buttons
     * for ShopPlayer. Unlock takes its locked look for player 1 and for any unlocked player,
     * otherwise a price image for that player. Select is locked when the shown player is locked or
     * already selected. Nothing is refreshed when cb.onBackPressed() returns true.
     */
    public void updateShop() {
        if (cb.onBackPressed()) {
            return;
        } else {
            Player1Unlocked = data.getBoolean("Player1Unlocked", true);
            Player2Unlocked = data.getBoolean("Player2Unlocked", false);
            Player3Unlocked = data.getBoolean("Player3Unlocked", false);
            Player4Unlocked = data.getBoolean("Player4Unlocked", false);
            Player5Unlocked = data.getBoolean("Player5Unlocked", false);
            Player6Unlocked = data.getBoolean("Player6Unlocked", false);
            coins = data.getInt("Coins", 0);
            // The count gets a leading space and an x, so 250 coins shows as " x250".
            btn_ShopCoins.setText(" x" + String.valueOf(coins));

            switch (ShopPlayer) {
                case 1:
                    img_ShopIcon.setImageResource(R.drawable.player1_standing);
                    //Unlock status
                    btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                    //Select status
                    if (SelectedPlayer == 1) {
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    } else {
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                    }
                    break;
                case 2:
                    img_ShopIcon.setImageResource(R.drawable.player2_standing);
                    //Unlock status
                    if (Player2Unlocked) {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                        //Select status
                        if (SelectedPlayer == 2) {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        } else {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                        }
                    } else {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_2);
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    }
                    break;
                case 3:
                    img_ShopIcon.setImageResource(R.drawable.player3_standing);
                    //Unlock status
                    if (Player3Unlocked) {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                        //Select status
                        if (SelectedPlayer == 3) {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        } else {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                        }
                    } else {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_3);
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    }
                    break;
                case 4:
                    img_ShopIcon.setImageResource(R.drawable.player4_standing);
                    //Unlock status
                    if (Player4Unlocked) {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                        //Select status
                        if (SelectedPlayer == 4) {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        } else {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                        }
                    } else {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_4);
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    }
                    break;
                case 5:
                    img_ShopIcon.setImageResource(R.drawable.player5_standing);
                    //Unlock status
                    if (Player5Unlocked) {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                        //Select status
                        if (SelectedPlayer == 5) {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        } else {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                        }
                    } else {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_5);
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    }
                    break;
                case 6:
                    img_ShopIcon.setImageResource(R.drawable.player6_standing);
                    //Unlock status
                    if (Player6Unlocked) {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_locked);
                        //Select status
                        if (SelectedPlayer == 6) {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                        } else {
                            btn_ShopSelect.setBackgroundResource(R.drawable.button_select);
                        }
                    } else {
                        btn_ShopUnlock.setBackgroundResource(R.drawable.button_unlock_6);
                        btn_ShopSelect.setBackgroundResource(R.drawable.button_select_locked);
                    }
                    break;
            }

        }
    }


    /**
     * Refreshes the cached fields from preferences; setNewHighScoreAndCoins saves new values
     * without updating these fields.
     */
    public synchronized void getHighscoreAndCoins() {
        highscore = data.getInt("Highscore", 0);
        coins = data.getInt("Coins", 0);
    }


    /**
     * Shows an interstitial every second round, using the
     * cached "Game Over" one when it is available.
     */
    public synchronized void showAdvertisment() {
        // With round starting at 1, calls alternate: the first shows no ad and moves to round 2,
        // the next shows one and moves to round 3, and so on.
        if (round % 2 == 0) {
            if (cb.hasCachedInterstitial("Game Over")) {
                cb.showInterstitial("Game Over");
            } else {
                cb.showInterstitial();
            }
        }
        round++;
    }

    /**
     * Caches the "Game Over" interstitial in the rounds in which
     * an advertisement is shown, so there is no delay when it
     * is displayed.
     */
    public synchronized void cacheAdvertisment() {
        // Checks the same round parity as showAdvertisment but does not advance round.
        if (round % 2 == 0) {
            cb.cacheInterstitial("Game Over");
        }

    }

    /**
     * Update the achieved new highscore while the user was
     * playing.
     */
    public synchronized void setNewHighScoreAndCoins() {
        // Update Highscore
        if (gV.PlayerHeight > highscore) {
            // Only a height above the cached highscore is saved; a tie keeps the old value.
            editor.putInt("Highscore", gV.PlayerHeight);
            editor.apply();
        }
        // Update Coins
        editor.putInt("Coins", gV.PlayerCoins);
        // The stored coin count is replaced by gV.PlayerCoins rather than added to.
        editor.apply();
    }


    /**
     * Hides the start screen and tells the game view to begin a round; the frame loop keeps
     * running on its own.
     */
    public synchronized void initLevel() {
        dlgSplash.hide();
        gV.startGame();
    }


    /**
     * Codes are 1 jump, 2 special, 8 coin and 9 game over; any other code, or sound_toggle false,
     * plays nothing. The volume is the music stream's current level, read on each call and used
     * for both channels, with priority 1, no loop and normal rate.
     */
    public synchronized void playSound(int soundID) {

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (sound_toggle) {
            if (soundID == 1) {
                soundpool.play(sound_jump, volume, volume, 1, 0, 1f);
            }
            if (soundID == 2) {
                soundpool.play(sound_special, volume, volume, 1, 0, 1f);
            }
            if (soundID == 8) {
                soundpool.play(sound_coin, volume, volume, 1, 0, 1f);
            }
            if (soundID == 9) {
                soundpool.play(sound_gameover, volume, volume, 1, 0, 1f);
            }
        }
    }

}
