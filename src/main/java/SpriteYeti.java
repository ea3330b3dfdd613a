import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The yeti. Its image is centred on distance 0, YETI_OFFSET_X units right of its x.
 */
class SpriteYeti extends PinguSprite{

    /**
     * The yeti's x in units as it is now. SpriteMarker places the distance markers from it.
     */
    public static int YETIPOS;

    private static final int ANCHOR_IMG = Graphics.TOP | Graphics.HCENTER;

    private Image stand = QRes.getImage("/yeti0.png");
    private Image swing = QRes.getImage("/yeti1.png");

    private int swingFrame;         // frames the swing is still shown

    /*** コンストラクタ ***/
    public SpriteYeti(int x, int y, int baseLine){
        super(x,y,baseLine);
    }




    public void init(){
        this.spriteInit();
        swingFrame = 0;
        YETIPOS = actPos_x;
    }


    /*** 棍棒を振る ***/
    public void hit(){
        // Shown until the pingu has judged the hit, and a little after.
        swingFrame = PinguConstant.HIT_FRAME_DELAY + 2;
    }


    public void draw(){
            accelerate(1);
            move(1);
            YETIPOS = actPos_x;

            if (QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT){
                  parked = true;
            }

            QCanvas.GC.drawImage(swingFrame > 0 ? swing : stand, (actPos_x + PinguConstant.YETI_OFFSET_X) * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR, actPos_y+24, ANCHOR_IMG);
            if (swingFrame > 0){
                swingFrame--;
            }
    }

    public void setVelocity(int vel){
        velocity_x = -1*vel;
        parked = false;
    }
}
