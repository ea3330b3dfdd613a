import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pingu. Its draw() runs the round by GAMESTATE: it dances, jumps and falls past the yeti;
 * struck, it flies left, bounces, slides and rests, and sets the next state itself.
 */
class SpritePingu extends PinguSprite{

    /**
     * Raised when the world must take the pingu's speed. PinguSprites.draw hands it over and
     * clears it.
     */
    public static boolean ON_EDGE = false;
    /**
     * The pixel x where the pingu came to rest. The score marker drops there.
     */
    public static int LANDING_POSX;

    /**
     * The attitudes of the hit window's six bands, from HIT_LINE_MIN down to HIT_LINE_MAX.
     */
    private static final int[] FLIGHT_ATTITUDE = {
        PinguConstant.FLIGHT_ATTITUDE_UP_NORM, PinguConstant.FLIGHT_ATTITUDE_UP_LOW, PinguConstant.FLIGHT_ATTITUDE_UP_0,
        PinguConstant.FLIGHT_ATTITUDE_DOWN_0, PinguConstant.FLIGHT_ATTITUDE_DOWN_LOW, PinguConstant.FLIGHT_ATTITUDE_DOWN_NORM
    };

    private static final int ANCHOR_IMG = Graphics.TOP | Graphics.LEFT;

    private Image pingu = QRes.getImage("/pingu.png");

    private int danceFrame;
    private int hitFrame;           // frames until a hit is judged, 0 when none is due
    private int camVelocity;        // the speed last handed over, 0 until the camera follows
    private int trackPos_x;         // x of the latest bounce's track
    private boolean bounced;
    private boolean sliding;

    /*** コンストラクタ ***/
    public SpritePingu(int x, int y, int baseLine){
        super(x,y,baseLine);
    }




    public void init(){
        this.spriteInit();
        ON_EDGE = false;
        danceFrame = 0;
        hitFrame = 0;
        camVelocity = 0;
        bounced = false;
        sliding = false;
    }


    public int getVelocity_X(){
        return velocity_x;
    }


    /*** 打たれる ***/
    public void hit(){
        // The club needs HIT_FRAME_DELAY frames to reach the pingu.
        hitFrame = PinguConstant.HIT_FRAME_DELAY;
    }


    public void draw(){
            /*** ゲームステータスに応じた移動 ***/
            if (QCanvas.GAMESTATE == QCanvas.STATE_PINGUDANCING){
                // Small hops on the spot, then the jump.
                danceFrame++;
                actPos_y = PinguConstant.PINGU_Y - (danceFrame / 5) % 2 * 2;
                if (danceFrame >= PinguConstant.DANCE_FRAMES){
                    actPos_y = PinguConstant.PINGU_Y;
                    QCanvas.GAMESTATE = QCanvas.STATE_PINGUJUMPING;
                }
            }else if (QCanvas.GAMESTATE == QCanvas.STATE_PITCH){
                if (parked){
                    velocity_y = -PinguConstant.JUMP_VELOCITY;
                    acceleration_y = PinguConstant.JUMP_ACCELERATION;
                    parked = false;
                }
                accelerate(1);
                move(1);

                if (hitFrame > 0 && --hitFrame == 0
                        && actPos_y >= PinguConstant.HIT_LINE_MIN && actPos_y <= PinguConstant.HIT_LINE_MAX){
                    QCanvas.snd.playSound_W();
                    QCanvas.GAMESTATE = QCanvas.STATE_PINGUFLYING;
                    velocity_x = -PinguConstant.FLIGHT_VELOCITY;
                    velocity_y = FLIGHT_ATTITUDE[(actPos_y - PinguConstant.HIT_LINE_MIN) * FLIGHT_ATTITUDE.length / (PinguConstant.HIT_LINE_MAX - PinguConstant.HIT_LINE_MIN + 1)];
                    acceleration_y = PinguConstant.FLIGHT_GRAVITY;
                }else if (actPos_y == PinguConstant.PINGU_BASE_LINE){
                    // On the ground unhit: a miss.
                    rest(0);
                }
            }else if (QCanvas.GAMESTATE == QCanvas.STATE_PINGUFLYING){
                accelerate(1);
                int impact = velocity_y;
                // On screen it moves by its speed less the speed the world scrolls at.
                velocity_x -= camVelocity;
                move(1);
                velocity_x += camVelocity;
                trackPos_x -= camVelocity / PinguConstant.SYSTEM_UNIT;

                if (sliding){
                    velocity_x += PinguConstant.SLIDE_FRICTION;
                    if (velocity_x >= 0){
                        velocity_x = 0;
                        // The world takes one more step before it parks, so the score counts it.
                        rest(SpriteYeti.YETIPOS - camVelocity / PinguConstant.SYSTEM_UNIT + PinguConstant.YETI_OFFSET_X - actPos_x);
                    }
                }else if (actPos_y == PinguConstant.PINGU_BASE_LINE){
                    if (impact * PinguConstant.BOUNCE_DAMPING_Y / 100 < PinguConstant.BOUNCE_MIN){
                        sliding = true;
                        acceleration_y = 0;
                    }else{
                        velocity_y = -impact * PinguConstant.BOUNCE_DAMPING_Y / 100;
                        velocity_x = velocity_x * PinguConstant.BOUNCE_DAMPING_X / 100;
                        trackPos_x = actPos_x;
                        bounced = true;
                        if (camVelocity != 0){
                            handOver();
                        }
                    }
                }
                if (!sliding && camVelocity == 0 && actPos_x < PinguConstant.CAM_EDGE){
                    handOver();
                }
            }

            /*** 描画 ***/
            int px = actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR;
            if (bounced){
                int tx = trackPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR;
                QCanvas.GC.setColor(0xd0dce8);
                QCanvas.GC.fillRect(tx, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.BOUNCE_TRACK_OFFSET_Y, PinguConstant.BOUNCE_TRACK_OUTER_WIDTH, PinguConstant.BOUNCE_TRACK_OUTER_HEIGHT);
                QCanvas.GC.setColor(0xa8c4dc);
                QCanvas.GC.fillRect(tx + 7, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.BOUNCE_TRACK_OFFSET_Y, PinguConstant.BOUNCE_TRACK_INNER_WIDTH, PinguConstant.BOUNCE_TRACK_INNER_HEIGHT);
            }
            if (sliding){
                QCanvas.GC.setColor(0xa8c4dc);
                QCanvas.GC.fillRect(px + PinguConstant.SLIDE_OFFSET_X, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.SLIDE_OFFSET_Y, PinguConstant.SLIDE_WIDTH, PinguConstant.SLIDE_HEIGHT);
                QCanvas.GC.setColor(0x98a0a8);
                QCanvas.GC.fillArc(px + PinguConstant.SLIDE_SHADOW_OFFSET_X, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.SLIDE_SHADOW_OFFSET_Y, PinguConstant.SLIDE_SHADOW_WIDTH, PinguConstant.SLIDE_SHADOW_HEIGHT, 0, 360);
            }else if (bounced){
                QCanvas.GC.setColor(0xc8d0d8);
                QCanvas.GC.fillArc(px + PinguConstant.SHADOW_OUTER_OFFSET_X, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.SHADOW_OUTER_OFFSET_Y, PinguConstant.SHADOW_OUTER_WIDTH, PinguConstant.SHADOW_OUTER_HEIGHT, 0, 360);
                QCanvas.GC.setColor(0x98a0a8);
                QCanvas.GC.fillArc(px + PinguConstant.SHADOW_INNER_OFFSET_X, PinguConstant.PINGU_BASE_LINE+24 + PinguConstant.SHADOW_INNER_OFFSET_Y, PinguConstant.SHADOW_INNER_WIDTH, PinguConstant.SHADOW_INNER_HEIGHT, 0, 360);
            }
            QCanvas.GC.drawImage(pingu, px, actPos_y+24, ANCHOR_IMG);
    }


    /*** カメラに速度を渡す ***/
    private void handOver(){
        camVelocity = velocity_x;
        ON_EDGE = true;
    }


    /*** 着地: 得点を決めて次の状態へ ***/
    private void rest(int score){
        QCanvas.SCORE = score < 0 ? 0 : score;
        LANDING_POSX = actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR;
        QCanvas.GAMESTATE = QCanvas.STATE_SCOREACCEPT;
    }
}
