package game.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import settings.PreferenceHelper;
import game.util.MathUtil;

/**
 * Surface view that turns touch input into game actions. Near either side of the screen, the world
 * scrolls instead of the player moving.
 */
public class GameView3 extends SurfaceView implements SurfaceHolder.Callback {
    public GestureDetector detector;
    public MediaPlayer hitSound;
    public MediaPlayer jumpSound;
    public MediaPlayer coinSound;
    public MediaPlayer switchSound;
    public MediaPlayer blockSound;
    public MediaPlayer bounceSound;
    public Activity activity;
    public MediaPlayer coinSound3;
    public MediaPlayer explodeSound;
    public MediaPlayer enemySoundLeft;
    public Player player;
    public MediaPlayer enemySoundRight;
    public long fps;
    public Sprite playButton;
    public long leftDelay;
    public long frameDelay;
    public Sprite terrain;
    public FlipSprite axeButton;
    public FlipSprite logButton;
    public FlipSprite pickaxeButton;
    public FlipSprite stoneButton;
    public HudToggle hud;
    public Sprite leftMountain;
    public Sprite rightMountain;
    public float downX;
    public float downY;
    public boolean running = true;
    public boolean ready = true;
    public Paint paint = new Paint();
    public Paint textPaint = new Paint();
    public int level = 1;
    public List<LiquidAnimated> decorations = new ArrayList<>();
    public List<Sprite> blocks = new ArrayList<>();
    public List<Enemy> enemies = new ArrayList<>();
    public List<Npc> npcs = new ArrayList<>();
    public List<Item> cookie2 = new ArrayList<>();
    /**
     * onTouchEvent reads indices 0 to 9 by position, so this list must hold at least ten non-null
     * entries before the first touch, or unboxing and indexing throw.
     */
    public List<Long> times = new ArrayList<>();
    public List<Item> coins = new ArrayList<>();
    public List<AnimatedSprite2> cannon = new ArrayList<>();
    public List<AnimatedSprite2> hard = new ArrayList<>();
    /**
     * This is the whole display width from the system resources, not the view's measured width.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight;
    public int cellSize;
    public boolean jumping;
    public boolean keepLife;
    public int blockWidth;
    public int difficulty;
    public float scrollFactor;
    public boolean hasBlue;
    public boolean hasGreen;
    public boolean hasRed;
    public boolean hasYellow;
    public boolean hasAxe;
    public boolean hasPickaxe;
    public int leftCount;
    public int rightCount;
    public int blockHeight;
    public int offsetX2;
    public boolean bouncing;
    public boolean loaded;
    public boolean flashing;
    public boolean fading;
    public boolean fadingRight;
    public int musicCooldownTicks;
    public int activeCount;
    public int rightCooldown;
    public long lastFrameTime;
    public int timeSec;
    public int timeMin;
    public boolean cheatMode;
    public boolean canPushRight;
    public boolean canPushLeft;
    public boolean finished;
    public boolean isResetting;
    public boolean dialogVisible;

    /**
     * Gesture callbacks for the detector. A double tap jumps unless keepLife is set. A long press
     * turns the player toward the touched half of the screen and sets bouncing, which suppresses
     * drag moves.
     */
    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override // android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override // android.view.GestureDetector.OnDoubleTapListener
        public boolean onDoubleTap(MotionEvent e) {
            if (!GameView3.this.keepLife) {
                if (!GameView3.this.jumpSound.isPlaying()) {
                    GameView3.this.jumpSound.start();
                }
                GameView3.this.jumping = true;
            }
            return super.onDoubleTap(e);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public void onLongPress(MotionEvent e) {
            GameView3.this.bouncing = true;
            // The exact middle column counts as the right half.
            if (e.getX() >= GameView3.this.screenWidth / 2) {
                GameView3.this.loaded = true;
                GameView3.this.player.facingRight = true;
                return;
            }
            GameView3.this.loaded = false;
            GameView3.this.player.facingRight = false;
        }
    }

    /**
     * Returns false while isResetting. Under Android's touch dispatch, a rejected ACTION_DOWN
     * receives no further events of that gesture, and the detector is not fed either.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isResetting) {
            float x = event.getX();
            float y = event.getY();
            // These hit tests run for every action, including each ACTION_MOVE, not only on first
            // contact. Edges count as inside.
            if (x >= this.player.getX() && x <= this.player.getX() + this.player.getWidth() && y >= this.player.getY() && y <= this.player.getY() + this.player.getHeight()) {
                this.coinSound.start();
                this.player.setTapped(true);
            }
            for (Enemy e : this.enemies) {
                if (e.isActive() && x >= e.getX() && x <= e.getX() + e.getWidth() && y >= e.getY() && y <= e.getY() + e.getHeight()) {
                    // Type 1 always unlocks. Types 2 to 5 need hasBlue, hasGreen, hasRed and
                    // hasYellow, in that order. Any other type is denied.
                    if ((e.getType() == 1) || (e.getType() == 2 && this.hasBlue) || ((e.getType() == 3 && this.hasGreen) || ((e.getType() == 4 && this.hasRed) || (e.getType() == 5 && this.hasYellow)))) {
                        e.setLocked(false);
                        this.switchSound.start();
                    } else {
                        e.setDenied(true);
                        this.hitSound.start();
                    }
                }
            }
            for (Npc npc : this.npcs) {
                if (npc.isVisible() && x >= npc.getX() && x <= npc.getX() + npc.getWidth() && y >= npc.getY() && y <= npc.getY() + npc.getHeight()) {
                    if (npc.isFacingLeft()) {
                        if (!this.enemySoundLeft.isPlaying()) {
                            this.enemySoundLeft.start();
                        }
                    } else if (!this.enemySoundRight.isPlaying()) {
                        this.enemySoundRight.start();
                    }
                }
            }
            // Cutting and picking up need both hasAxe and the axe button selected. Otherwise a
            // touch only toggles wobbling on standing trees.
            if (this.hasAxe && this.axeButton.getState() == 1) {
                for (AnimatedSprite2 tree : this.cannon) {
                    if (tree.isStanding()) {
                        if (!tree.isCut() && x >= tree.getX() && x <= tree.getX() + tree.getWidth() && y >= tree.getY() && y <= tree.getY() + tree.getHeight()) {
                            tree.setCut(true);
                            tree.setStanding(false);
                            // The shift uses the standing size, before width and height are
                            // replaced, so these four calls must stay in this order. A 120x300
                            // tree moves 30 right and 200 down, then takes the cut size.
                            tree.setX(tree.getX() + (tree.getWidth() / 4));
                            tree.setY(tree.getY() + ((tree.getHeight() * 2) / 3));
                            tree.setWidth(tree.getCutWidth());
                            tree.setHeight(tree.getCutHeight());
                            // Every block owned by the tree is disabled, not only the first.
                            for (Sprite sprite : this.blocks) {
                                if (tree.getId() == sprite.getOwnerId()) {
                                    sprite.setEnabled(false);
                                }
                            }
                            if (!this.blockSound.isPlaying()) {
                                this.blockSound.start();
                            }
                        }
                    } else if (tree.isPlaced() && x >= tree.getX() && x <= tree.getX() + tree.getWidth() && y >= tree.getY() && y <= tree.getY() + tree.getHeight()) {
                        // A placed piece is picked back up: it is added to leftCount and its owned
                        // blocks are disabled.
                        tree.setPlaced(false);
                        this.leftCount++;
                        for (Sprite sprite : this.blocks) {
                            if (tree.getId() == sprite.getOwnerId()) {
                                sprite.setEnabled(false);
                            }
                        }
                        if (!this.blockSound.isPlaying()) {
                            this.blockSound.start();
                        }
                    }
                }
            } else {
                for (AnimatedSprite2 tree : this.cannon) {
                    if (tree.isStanding() && x >= tree.getX() && x <= tree.getX() + tree.getWidth() && y >= tree.getY() && y <= tree.getY() + tree.getHeight()) {
                        tree.setWobbling(!tree.isWobbling());
                        if (!this.explodeSound.isPlaying()) {
                            this.explodeSound.start();
                        }
                    }
                }
            }
            if (this.hasPickaxe && this.pickaxeButton.getState() == 1) {
                for (AnimatedSprite2 stone : this.hard) {
                    if (stone.isStanding()) {
                        if (!stone.isCut() && x >= stone.getX() && x <= stone.getX() + stone.getWidth() && y >= stone.getY() && y <= stone.getY() + stone.getHeight()) {
                            stone.setCut(true);
                            stone.setStanding(false);
                            stone.setX(stone.getX() + (stone.getWidth() / 4));
                            // Same as for trees, but only a third of the height down: a 90 px tall
                            // stone moves 30 down.
                            stone.setY(stone.getY() + ((stone.getHeight() * 1) / 3));
                            stone.setWidth(stone.getCutWidth());
                            stone.setHeight(stone.getCutHeight());
                            for (Sprite sprite : this.blocks) {
                                if (stone.getId() == sprite.getOwnerId()) {
                                    sprite.setEnabled(false);
                                }
                            }
                            if (!this.blockSound.isPlaying()) {
                                this.blockSound.start();
                            }
                        }
                    } else if (stone.isPlaced() && x >= stone.getX() && x <= stone.getX() + stone.getWidth() && y >= stone.getY() && y <= stone.getY() + stone.getHeight()) {
                        stone.setPlaced(false);
                        // The picked-up stone is added to rightCount, the count the stone button
                        // spends.
                        this.rightCount++;
                        for (Sprite sprite : this.blocks) {
                            if (stone.getId() == sprite.getOwnerId()) {
                                sprite.setEnabled(false);
                            }
                        }
                        if (!this.blockSound.isPlaying()) {
                            this.blockSound.start();
                        }
                    }
                }
            } else {
                for (AnimatedSprite2 stone : this.hard) {
                    // Without the pickaxe, a standing stone only plays the sound. Unlike trees, it
                    // does not wobble.
                    if (stone.isStanding() && x >= stone.getX() && x <= stone.getX() + stone.getWidth() && y >= stone.getY() && y <= stone.getY() + stone.getHeight() && !this.explodeSound.isPlaying()) {
                        this.explodeSound.start();
                    }
                }
            }
            // Set by any touch on the play button, the music toggle or a tool button, so that
            // touch never also places a log or stone.
            Boolean pauseMenuClicked = false;
            if (x >= this.playButton.getX() && x <= this.playButton.getX() + this.playButton.getWidth() && y >= this.playButton.getY() && y <= this.playButton.getY() + this.playButton.getHeight()) {
                this.playButton.setPressed(true);
                pauseMenuClicked = true;
            }
            // While flashing, the toggle is not hit-tested. A touch on it neither switches music
            // nor counts as a button press, so it can place a piece.
            if (!this.flashing) {
                if (x >= this.hud.getX() && x <= this.hud.getX() + this.hud.getWidth() && y >= this.hud.getY() && y <= this.hud.getY() + this.hud.getHeight()) {
                    pauseMenuClicked = true;
                    long sum = 30;
                    int count = 0;
                    for (int i = 0; i < 10; i++) {
                        // Only indices 0 to 9 are read, and zero entries are skipped. The starting
                        // 30 counts as one extra sample: samples 16 and 20 with eight zeros give
                        // fps = (30 + 16 + 20) / 3 = 22, and all zeros give 30.
                        if (this.times.get(i).longValue() != 0) {
                            count++;
                            sum += this.times.get(i).longValue();
                        }
                    }
                    this.fps = sum / (count + 1);
                    // Flips level between 1 and 0 and writes it synchronously with commit. Any
                    // other level is left as is and starts no cooldown.
                    if (this.level == 1) {
                        this.level = 0;
                        this.flashing = true;
                        this.hud.setState(0);
                        SharedPreferences.Editor prefs = PreferenceHelper.getPreferences(getContext()).edit();
                        prefs.putInt("preferenciaMusica", this.level);
                        prefs.commit();
                    } else if (this.level == 0) {
                        this.level = 1;
                        this.flashing = true;
                        this.hud.setState(1);
                        SharedPreferences.Editor prefs2 = PreferenceHelper.getPreferences(getContext()).edit();
                        prefs2.putInt("preferenciaMusica", this.level);
                        prefs2.commit();
                    }
                }
            } else if (this.musicCooldownTicks > this.fps) {
                this.flashing = false;
                this.musicCooldownTicks = 0;
            }
            if (this.hasAxe) {
                // The four tool buttons act as one group: selecting one clears the other three.
                // Axe and log respond only with hasAxe; pickaxe and stone only with hasPickaxe.
                if (x >= this.axeButton.getX() && x <= this.axeButton.getX() + this.axeButton.getWidth() && y >= this.axeButton.getY() && y <= this.axeButton.getY() + this.axeButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setState(1);
                    this.logButton.setState(0);
                    this.pickaxeButton.setState(0);
                    this.stoneButton.setState(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
                if (x >= this.logButton.getX() && x <= this.logButton.getX() + this.logButton.getWidth() && y >= this.logButton.getY() && y <= this.logButton.getY() + this.logButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setState(0);
                    this.logButton.setState(1);
                    this.pickaxeButton.setState(0);
                    this.stoneButton.setState(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
            }
            if (this.hasPickaxe) {
                if (x >= this.pickaxeButton.getX() && x <= this.pickaxeButton.getX() + this.pickaxeButton.getWidth() && y >= this.pickaxeButton.getY() && y <= this.pickaxeButton.getY() + this.pickaxeButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setState(0);
                    this.logButton.setState(0);
                    this.pickaxeButton.setState(1);
                    this.stoneButton.setState(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
                if (x >= this.stoneButton.getX() && x <= this.stoneButton.getX() + this.stoneButton.getWidth() && y >= this.stoneButton.getY() && y <= this.stoneButton.getY() + this.stoneButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setState(0);
                    this.logButton.setState(0);
                    this.pickaxeButton.setState(0);
                    this.stoneButton.setState(1);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
            }
            if (!pauseMenuClicked) {
                if (!this.fading) {
                    if (this.leftCount > 0 && this.logButton.getState() == 1) {
                        // Same average as for fps, stored in leftDelay, which activeCount must
                        // pass before the next log can be placed.
                        long sum2 = 30;
                        int count2 = 0;
                        for (int i = 0; i < 10; i++) {
                            if (this.times.get(i).longValue() != 0) {
                                count2++;
                                sum2 += this.times.get(i).longValue();
                            }
                        }
                        this.leftDelay = sum2 / (count2 + 1);
                        // fading is set before the search, so a tap when no piece can be found
                        // still starts the cooldown.
                        this.fading = true;
                        // Only the first collected piece that is not placed yet is put down
                        AnimatedSprite2 piece = null;
                        for (AnimatedSprite2 candidate : this.cannon) {
                            if (candidate.isCollected() && !candidate.isPlaced()) {
                                piece = candidate;
                                break;
                            }
                        }
                        // If every carried piece is already placed, nothing moves and leftCount
                        // stays, but the cooldown already runs.
                        if (piece != null) {
                            boolean placeAtTouch = true;
                            // The first enabled block under the touch decides the outcome.
                            // Disabled blocks and the piece's own blocks fall through to continue,
                            // so later blocks in the list can still match.
                            for (Sprite target : this.blocks) {
                                if (x >= target.getX() && x <= target.getX() + target.getWidth() && y >= target.getY() && y <= target.getY() + target.getHeight()) {
                                    if (target.getOwnerId() == 0 && target.isEnabled()) {
                                        // Free ground slot: the piece stands up again
                                        piece.setPlaced(false);
                                        piece.setCollected(false);
                                        piece.setCut(false);
                                        piece.setWidth(piece.getStandingWidth());
                                        piece.setHeight(piece.getStandingHeight());
                                        piece.setX((int) (x - (piece.getStandingWidth() / 2)));
                                        // The piece stands with its bottom tenth sunk into the
                                        // block: a standing height of 200 puts its top 180 above
                                        // the block's top.
                                        piece.setY(target.getY() - ((piece.getStandingHeight() * 9) / 10));
                                        piece.setStanding(true);
                                        this.leftCount--;
                                        for (Sprite sprite : this.blocks) {
                                            if (piece.getId() == sprite.getOwnerId()) {
                                                // The owned block goes to the touch x itself, while
                                                // the piece is centered there. Only the first owned
                                                // block is moved.
                                                sprite.setX((int) x);
                                                sprite.setY(target.getY() - ((piece.getStandingHeight() * 9) / 10));
                                                sprite.setWidth(sprite.getDefaultWidth());
                                                sprite.setEnabled(true);
                                                break;
                                            }
                                        }
                                    } else if (target.getOwnerId() != 0 && target.isEnabled() && target.getOwnerId() != piece.getId()) {
                                        // Stacks on another piece's block. Left edges align, and
                                        // the top sits placedHeight/2 + placedHeight/4 above the
                                        // block. For a height of 40 that is 20 + 10 = 30, so the
                                        // bottom quarter overlaps.
                                        this.leftCount--;
                                        piece.setX(target.getX());
                                        piece.setY((target.getY() - (piece.getPlacedHeight() / 2)) - (piece.getPlacedHeight() / 4));
                                        piece.setPlaced(true);
                                        piece.setWidth(piece.getPlacedWidth());
                                        piece.setHeight(piece.getPlacedHeight());
                                        for (Sprite sprite : this.blocks) {
                                            if (piece.getId() == sprite.getOwnerId()) {
                                                sprite.setX(piece.getX());
                                                sprite.setY(piece.getY());
                                                sprite.setWidth(piece.getPlacedWidth());
                                                sprite.setEnabled(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                    placeAtTouch = false;
                                    break;
                                }
                            }
                            // No enabled block is under the touch, so the piece is centered on the
                            // touch point. A placed width of 80 puts its left edge 40 left of x.
                            if (placeAtTouch) {
                                this.leftCount--;
                                piece.setX(((int) x) - (piece.getPlacedWidth() / 2));
                                piece.setY(((int) y) - (piece.getPlacedHeight() / 2));
                                piece.setPlaced(true);
                                piece.setWidth(piece.getPlacedWidth());
                                piece.setHeight(piece.getPlacedHeight());
                                for (Sprite sprite : this.blocks) {
                                    if (piece.getId() == sprite.getOwnerId()) {
                                        sprite.setX(piece.getX());
                                        sprite.setY(piece.getY());
                                        sprite.setWidth(piece.getPlacedWidth());
                                        sprite.setEnabled(true);
                                        break;
                                    }
                                }
                            }
                            if (!this.coinSound3.isPlaying()) {
                                this.coinSound3.start();
                            }
                            if (this.leftCount < 0) {
                                this.leftCount = 0;
                            }
                        }
                    }
                } else if (this.activeCount > this.leftDelay) {
                    this.fading = false;
                    this.activeCount = 0;
                }
            }
            if (!pauseMenuClicked) {
                if (!this.fadingRight) {
                    if (this.rightCount > 0 && this.stoneButton.getState() == 1) {
                        this.frameDelay = 30;
                        int count3 = 0;
                        for (int i = 0; i < 10; i++) {
                            if (this.times.get(i).longValue() != 0) {
                                count3++;
                                this.frameDelay += this.times.get(i).longValue();
                            }
                        }
                        // Integer division, as for the logs: 30 + 16 + 17 over 3 gives 21.
                        this.frameDelay /= count3 + 1;
                        this.fadingRight = true;
                        // Only the first collected stone that is not placed yet is put down
                        AnimatedSprite2 stone = null;
                        for (AnimatedSprite2 candidate : this.hard) {
                            if (candidate.isCollected() && !candidate.isPlaced()) {
                                stone = candidate;
                                break;
                            }
                        }
                        if (stone != null) {
                            boolean placeAtTouch2 = true;
                            for (Sprite target : this.blocks) {
                                if (x >= target.getX() && x <= target.getX() + target.getWidth() && y >= target.getY() && y <= target.getY() + target.getHeight()) {
                                    if (target.getOwnerId() == 0 && target.isEnabled()) {
                                        stone.setPlaced(false);
                                        stone.setCollected(false);
                                        stone.setCut(false);
                                        stone.setWidth(stone.getStandingWidth());
                                        stone.setHeight(stone.getStandingHeight());
                                        stone.setX((int) (x - (stone.getStandingWidth() / 2)));
                                        // 15/20 is three quarters: a 160 px stone stands with its
                                        // top 120 above the block and 40 px sunk in.
                                        stone.setY(target.getY() - ((stone.getStandingHeight() * 15) / 20));
                                        stone.setStanding(true);
                                        this.rightCount--;
                                        // Up to three owned blocks are laid out around the stone
                                        // in list order. On a 1080x1920 screen they land at (+77,
                                        // 0), (0, +76) and (+144, +38) from the stone. Any further
                                        // owned block is enabled and resized but keeps its
                                        // position.
                                        int part = 0;
                                        for (Sprite sprite : this.blocks) {
                                            if (stone.getId() == sprite.getOwnerId()) {
                                                if (part == 0) {
                                                    sprite.setX(stone.getX() + (this.screenWidth / 14));
                                                    sprite.setY(stone.getY());
                                                } else if (part == 1) {
                                                    sprite.setX(stone.getX());
                                                    sprite.setY(stone.getY() + ((this.screenHeight * 4) / 100));
                                                } else if (part == 2) {
                                                    sprite.setX(stone.getX() + ((this.screenWidth * 2) / 15));
                                                    sprite.setY(stone.getY() + ((this.screenHeight * 2) / 100));
                                                }
                                                sprite.setWidth(sprite.getDefaultWidth());
                                                sprite.setEnabled(true);
                                                part++;
                                            }
                                        }
                                    } else if (target.getOwnerId() != 0 && target.isEnabled() && target.getOwnerId() != stone.getId()) {
                                        this.rightCount--;
                                        // The stacked stone overhangs the target by screenWidth/24
                                        // on the left, and its bottom sinks screenHeight/64 into
                                        // it. Its own block sits screenWidth/24 inside each side:
                                        // on a 1080 px wide screen it starts 45 in and is 90
                                        // narrower than the stone.
                                        stone.setX(target.getX() - (this.screenWidth / 24));
                                        stone.setY((target.getY() + (this.screenHeight / 64)) - stone.getPlacedHeight());
                                        stone.setPlaced(true);
                                        stone.setWidth(stone.getPlacedWidth());
                                        stone.setHeight(stone.getPlacedHeight());
                                        for (Sprite sprite : this.blocks) {
                                            if (stone.getId() == sprite.getOwnerId()) {
                                                sprite.setX(stone.getX() + (this.screenWidth / 24));
                                                sprite.setY(stone.getY() - (this.screenHeight / 64));
                                                sprite.setWidth(stone.getPlacedWidth() - (this.screenWidth / 12));
                                                sprite.setEnabled(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                    placeAtTouch2 = false;
                                    break;
                                }
                            }
                            if (placeAtTouch2) {
                                this.rightCount--;
                                stone.setX(((int) x) - (stone.getPlacedWidth() / 2));
                                stone.setY(((int) y) - (stone.getPlacedHeight() / 2));
                                stone.setPlaced(true);
                                stone.setWidth(stone.getPlacedWidth());
                                stone.setHeight(stone.getPlacedHeight());
                                for (Sprite sprite : this.blocks) {
                                    if (stone.getId() == sprite.getOwnerId()) {
                                        // Same block inset as in the stacking case above.
                                        sprite.setX(stone.getX() + (this.screenWidth / 24));
                                        sprite.setY(stone.getY() - (this.screenHeight / 64));
                                        sprite.setWidth(stone.getPlacedWidth() - (this.screenWidth / 12));
                                        sprite.setEnabled(true);
                                        break;
                                    }
                                }
                            }
                            if (!this.coinSound3.isPlaying()) {
                                this.coinSound3.start();
                            }
                            if (this.rightCount < 0) {
                                this.rightCount = 0;
                            }
                        }
                    }
                } else if (this.rightCooldown > this.frameDelay) {
                    this.fadingRight = false;
                    this.rightCooldown = 0;
                }
            }
            // The detector sees the event only after all tap handling above.
            this.detector.onTouchEvent(event);
            // getAction is compared raw: 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            // Because the pointer index is not masked, secondary pointer actions and ACTION_CANCEL
            // reach default. The hit tests above have already run for them.
            switch (event.getAction()) {
                case 0:
                    // A new gesture starts with dx and dy of zero and clears any bouncing left
                    // from a long press.
                    this.downX = x;
                    this.downY = y;
                    this.bouncing = false;
                    break;
                case 1:
                    // bouncing is cleared before the drag check, so the release itself is still
                    // handled as a drag step from the last stored position.
                    this.bouncing = false;
                    break;
                case 2:
                    break;
                default:
                    // Other actions do not drag the view
                    return true;
            }
            // After a long press, ACTION_MOVE events skip dragging and leave downX and downY
            // unchanged until the next ACTION_DOWN or ACTION_UP.
            if (!this.bouncing) {
                float dx = x - this.downX;
                float dy = y - this.downY;
                // A dx of exactly zero keeps the previous facing.
                if (dx < 0.0f) {
                    this.loaded = false;
                    this.player.setMovingRight(false);
                } else if (dx > 0.0f) {
                    this.loaded = true;
                    this.player.setMovingRight(true);
                }
                // Clamped to one block width per event: with blockWidth 60, a dx of -85.7 becomes
                // -60 and speedX 60.
                if (dx > this.blockWidth) {
                    dx = this.blockWidth;
                }
                if (dx < (-this.blockWidth)) {
                    dx = -this.blockWidth;
                }
                // The scroll amount is the truncated magnitude. The direction comes from the
                // branch taken below.
                int speedX = Math.abs((int) dx);
                this.canPushRight = true;
                // A standing tree blocks moving right when its MathUtil.collectibleMidX lies
                // between the player's mid x and right edge and the vertical ranges overlap. A
                // placed stone blocks when its left edge lies inside the player's span.
                for (AnimatedSprite2 g : this.cannon) {
                    if (g.isStanding() && this.player.getX() + this.player.getWidth() >= MathUtil.collectibleMidX(g, 2, g.getX()) && MathUtil.playerMidX(this.player, 2, this.player.getX()) <= MathUtil.collectibleMidX(g, 2, g.getX()) && MathUtil.playerMidY(this.player, 2, this.player.getY()) >= g.getY() && this.player.getY() <= g.getY() + g.getHeight()) {
                        this.canPushRight = false;
                    }
                }
                for (AnimatedSprite2 m : this.hard) {
                    if (m.isPlaced() && this.player.getX() + this.player.getWidth() >= m.getX() && this.player.getX() <= m.getX() && MathUtil.playerMidY(this.player, 2, this.player.getY()) >= m.getY() && this.player.getY() <= m.getY() + m.getHeight()) {
                        this.canPushRight = false;
                    }
                }
                this.canPushLeft = true;
                // This mirrors the right-hand checks. Trees whose mid x lies between the player's
                // left edge and mid x block moving left. So do placed stones whose right edge lies
                // inside the player's span.
                for (AnimatedSprite2 r : this.cannon) {
                    if (r.isStanding() && this.player.getX() <= MathUtil.collectibleMidX(r, 2, r.getX()) && MathUtil.playerMidX(this.player, 2, this.player.getX()) >= MathUtil.collectibleMidX(r, 2, r.getX()) && MathUtil.playerMidY(this.player, 2, this.player.getY()) >= r.getY() && this.player.getY() <= r.getY() + r.getHeight()) {
                        this.canPushLeft = false;
                    }
                }
                for (AnimatedSprite2 d : this.hard) {
                    if (d.isPlaced() && this.player.getX() <= d.getX() + d.getWidth() && this.player.getX() + this.player.getWidth() >= d.getX() + d.getWidth() && MathUtil.playerMidY(this.player, 2, this.player.getY()) >= d.getY() && this.player.getY() <= d.getY() + d.getHeight()) {
                        this.canPushLeft = false;
                    }
                }
                // The screen splits into three zones. Right of screenWidth/2 + screenWidth/10 the
                // world scrolls when moving right. Left of screenWidth/2 - screenWidth/10 it
                // scrolls when moving left. In between the player moves itself. On a 1080 px
                // screen the bounds are 648, tested against the player's right edge, and 432,
                // tested against its left x.
                if (this.player.getX() + this.player.getWidth() >= (this.screenWidth / 2) + (this.screenWidth / 10)) {
                    if (!this.loaded) {
                        // Facing left in the right zone moves the player without checking
                        // canPushLeft.
                        this.player.move(dx);
                    } else if (this.canPushRight) {
                        // Scrolling stops once the player is no longer left of rightMountain. The
                        // player then neither moves nor scrolls in this direction.
                        if (this.player.getX() < this.rightMountain.getX()) {
                            Iterator<Sprite> blockIterator = this.blocks.iterator();
                            while (true) {
                                if (blockIterator.hasNext()) {
                                    Sprite sprite = blockIterator.next();
                                    int cameraMovementX2 = sprite.getX() - speedX;
                                    // In cheatMode every object shifts by (int)(speedX *
                                    // scrollFactor) instead: speedX 60 with scrollFactor 1.5 gives
                                    // 90. The player is never shifted, so every world object list
                                    // has to be moved here to stay aligned.
                                    if (this.cheatMode) {
                                        cameraMovementX2 = sprite.getX() - ((int) (speedX * this.scrollFactor));
                                    }
                                    sprite.setX(cameraMovementX2);
                                } else {
                                    break;
                                }
                            }
                            // StartX and EndX shift by the same amount as X, so they keep their
                            // position relative to the enemy. The same holds for NPCs below.
                            for (Enemy enemy : this.enemies) {
                                int cameraMovementX22 = enemy.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX22 = enemy.getX() - ((int) (speedX * this.scrollFactor));
                                    enemy.setStartX(enemy.getStartX() - ((int) (speedX * this.scrollFactor)));
                                    enemy.setEndX(enemy.getEndX() - ((int) (speedX * this.scrollFactor)));
                                } else {
                                    enemy.setStartX(enemy.getStartX() - speedX);
                                    enemy.setEndX(enemy.getEndX() - speedX);
                                }
                                enemy.setX(cameraMovementX22);
                            }
                            for (Npc npc : this.npcs) {
                                int cameraMovementX23 = npc.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX23 = npc.getX() - ((int) (speedX * this.scrollFactor));
                                    npc.setStartX(npc.getStartX() - ((int) (speedX * this.scrollFactor)));
                                    npc.setEndX(npc.getEndX() - ((int) (speedX * this.scrollFactor)));
                                } else {
                                    npc.setStartX(npc.getStartX() - speedX);
                                    npc.setEndX(npc.getEndX() - speedX);
                                }
                                npc.setX(cameraMovementX23);
                            }
                            for (Item item : this.coins) {
                                int cameraMovementX25 = item.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX25 = item.getX() - ((int) (speedX * this.scrollFactor));
                                }
                                item.setX(cameraMovementX25);
                            }
                            for (Item cookie : this.cookie2) {
                                int cameraMovementX26 = cookie.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX26 = cookie.getX() - ((int) (speedX * this.scrollFactor));
                                }
                                cookie.setX(cameraMovementX26);
                            }
                            for (AnimatedSprite2 tree : this.cannon) {
                                int cameraMovementX27 = tree.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX27 = tree.getX() - ((int) (speedX * this.scrollFactor));
                                }
                                tree.setX(cameraMovementX27);
                            }
                            for (AnimatedSprite2 stone : this.hard) {
                                int cameraMovementX28 = stone.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX28 = stone.getX() - ((int) (speedX * this.scrollFactor));
                                }
                                stone.setX(cameraMovementX28);
                            }
                            for (LiquidAnimated decoration : this.decorations) {
                                int cameraMovementX29 = decoration.getX() - speedX;
                                if (this.cheatMode) {
                                    cameraMovementX29 = decoration.getX() - ((int) (speedX * this.scrollFactor));
                                }
                                decoration.setX(cameraMovementX29);
                            }
                            int cameraMovementX210 = this.terrain.getX() - speedX;
                            if (this.cheatMode) {
                                cameraMovementX210 = this.terrain.getX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.terrain.setX(cameraMovementX210);
                            int cameraMovementX211 = this.leftMountain.getX() - speedX;
                            if (this.cheatMode) {
                                cameraMovementX211 = this.leftMountain.getX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.leftMountain.setX(cameraMovementX211);
                            int cameraMovementX212 = this.rightMountain.getX() - speedX;
                            if (this.cheatMode) {
                                cameraMovementX212 = this.rightMountain.getX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.rightMountain.setX(cameraMovementX212);
                            // offsetX2 is refreshed after each scroll from rightMountain's end and
                            // start.
                            this.offsetX2 = this.rightMountain.getEndX() - this.rightMountain.getX();
                        }
                        // difficulty holds leftMountain's x at the last step. onScrollStep fires
                        // once whenever the mountain has moved more than cellSize from it, however
                        // far, and then the reference resets. This runs even when nothing
                        // scrolled.
                        if (Math.abs(this.difficulty - this.leftMountain.getX()) > this.cellSize) {
                            this.difficulty = this.leftMountain.getX();
                            this.player.onScrollStep();
                        }
                    }
                } else if (this.player.getX() > (this.screenWidth / 2) - (this.screenWidth / 10)) {
                    // In the middle zone the player moves only if the push in its facing direction
                    // is allowed.
                    if (this.loaded && this.canPushRight) {
                        this.player.move(dx);
                    } else if (!this.loaded && this.canPushLeft) {
                        this.player.move(dx);
                    }
                } else if (this.loaded) {
                    // In the left zone, facing right moves the player without checking
                    // canPushRight.
                    this.player.move(dx);
                } else if (this.canPushLeft) {
                    // Scrolling right stops once the player is at or left of the point 5/6 across
                    // leftMountain. With the mountain at -900 and 600 wide, that point is -400.
                    if (this.player.getX() > this.leftMountain.getX() + ((this.leftMountain.getWidth() * 5) / 6)) {
                        Iterator<Sprite> blockIterator = this.blocks.iterator();
                        while (true) {
                            if (blockIterator.hasNext()) {
                                Sprite sprite = blockIterator.next();
                                int cameraMovementX3 = sprite.getX() + speedX;
                                if (this.cheatMode) {
                                    cameraMovementX3 = sprite.getX() + ((int) (speedX * this.scrollFactor));
                                }
                                sprite.setX(cameraMovementX3);
                            } else {
                                break;
                            }
                        }
                        for (Enemy enemy : this.enemies) {
                            int cameraMovementX31 = enemy.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX31 = enemy.getX() + ((int) (speedX * this.scrollFactor));
                                enemy.setStartX(enemy.getStartX() + ((int) (speedX * this.scrollFactor)));
                                enemy.setEndX(enemy.getEndX() + ((int) (speedX * this.scrollFactor)));
                            } else {
                                enemy.setStartX(enemy.getStartX() + speedX);
                                enemy.setEndX(enemy.getEndX() + speedX);
                            }
                            enemy.setX(cameraMovementX31);
                        }
                        for (Npc npc : this.npcs) {
                            int cameraMovementX32 = npc.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX32 = npc.getX() + ((int) (speedX * this.scrollFactor));
                                npc.setStartX(npc.getStartX() + ((int) (speedX * this.scrollFactor)));
                                npc.setEndX(npc.getEndX() + ((int) (speedX * this.scrollFactor)));
                            } else {
                                npc.setStartX(npc.getStartX() + speedX);
                                npc.setEndX(npc.getEndX() + speedX);
                            }
                            npc.setX(cameraMovementX32);
                        }
                        for (Item item : this.coins) {
                            int cameraMovementX34 = item.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX34 = item.getX() + ((int) (speedX * this.scrollFactor));
                            }
                            item.setX(cameraMovementX34);
                        }
                        for (Item cookie : this.cookie2) {
                            int cameraMovementX35 = cookie.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX35 = cookie.getX() + ((int) (speedX * this.scrollFactor));
                            }
                            cookie.setX(cameraMovementX35);
                        }
                        for (AnimatedSprite2 tree : this.cannon) {
                            int cameraMovementX36 = tree.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX36 = tree.getX() + ((int) (speedX * this.scrollFactor));
                            }
                            tree.setX(cameraMovementX36);
                        }
                        for (AnimatedSprite2 stone : this.hard) {
                            int cameraMovementX37 = stone.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX37 = stone.getX() + ((int) (speedX * this.scrollFactor));
                            }
                            stone.setX(cameraMovementX37);
                        }
                        for (LiquidAnimated decoration : this.decorations) {
                            int cameraMovementX38 = decoration.getX() + speedX;
                            if (this.cheatMode) {
                                cameraMovementX38 = decoration.getX() + ((int) (speedX * this.scrollFactor));
                            }
                            decoration.setX(cameraMovementX38);
                        }
                        int cameraMovementX39 = this.terrain.getX() + speedX;
                        if (this.cheatMode) {
                            cameraMovementX39 = this.terrain.getX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.terrain.setX(cameraMovementX39);
                        int cameraMovementX310 = this.leftMountain.getX() + speedX;
                        if (this.cheatMode) {
                            cameraMovementX310 = this.leftMountain.getX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.leftMountain.setX(cameraMovementX310);
                        int cameraMovementX311 = this.rightMountain.getX() + speedX;
                        if (this.cheatMode) {
                            cameraMovementX311 = this.rightMountain.getX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.rightMountain.setX(cameraMovementX311);
                        this.offsetX2 = this.rightMountain.getEndX() - this.rightMountain.getX();
                    }
                    if (Math.abs(this.difficulty - this.leftMountain.getX()) > this.cellSize) {
                        this.difficulty = this.leftMountain.getX();
                        this.player.onScrollStep();
                    }
                }
                // downX and downY are reset on every processed event, so dx and dy measure
                // movement since the previous event, not since ACTION_DOWN.
                this.downX = x;
                // A jump needs an upward move of more than blockHeight within a single event, and
                // never happens while keepLife is set.
                if (dy < (-this.blockHeight) && !this.keepLife) {
                    if (!this.jumpSound.isPlaying()) {
                        this.jumpSound.start();
                    }
                    this.jumping = true;
                }
                this.downY = y;
            }
            return true;
        }
        return false;
    }
}
