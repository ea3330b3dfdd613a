/*
 * Draws either a distance marker or the round's score marker, chosen by bits in type. Each draw
 * calls accelerate and move first. A TYPEMARKER with POS1 or POS2 wraps back across the screen
 * while raising its label, and parks in score accept. A TYPESCORE drops its score label in from
 * the top, and only in score accept. setVelocity stores the opposite of the velocity passed in and
 * places the markers relative to SpriteYeti.YETIPOS.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SpriteMarker extends PinguSprite{

    public static final int TYPEMARKER = 1;
    public static final int TYPESCORE = 2;

    public static final int POS0 = 16;
    public static final int POS1 = 32;
    public static final int POS2 = 64;


    private static final int ANCHOR_IMG = Graphics.TOP | Graphics.LEFT;
    private static final int ANCHOR_TXT = Graphics.HCENTER | Graphics.TOP;





    /**
     * Shared by all markers and loaded by the first constructor.
     */
    private static Image markerImage;

    private int type;
    /**
     * Label value, drawn divided by 10: 500 shows as 50.
     */
    private int lengthValue;

    /*** コンストラクタ ***/
    public SpriteMarker(int t, int x, int y, int baseLine){
        super(x,y,baseLine);
        type = t;

        if(markerImage==null){
            markerImage = QRes.getImage("/marker.png");
        }

        init();
    }




    public void init(){
        this.spriteInit();



    }


    public void draw(){
            accelerate(1);
            move(1);

            if((type & TYPEMARKER) == TYPEMARKER){
                if((((type & POS1) == POS1) || ((type & POS2) == POS2)) && parked==false){
                    // 画面右端を越えたら距離表示を進めて位置を戻す
                    if(actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR > QCanvas.IMAGE_WIDTH){
                        lengthValue += PinguConstant.SYSTEM_UNIT;
                        actPos_x -= PinguConstant.SYSTEM_UNIT;
                    }
                }
                if((type & TYPEMARKER) == TYPEMARKER){
                    if (QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT){
                        velocity_x = 0;
                        velocity_y = 0;
                        parked = true;
                    }
                }

                if((((type & POS1) == POS1) || ((type & POS2) == POS2))){
                    QCanvas.GC.drawImage(markerImage, actPos_x*PinguConstant.SPEED_DIVIDEND/PinguConstant.SPEED_DIVISOR, actPos_y+24, ANCHOR_IMG);
                    QCanvas.GC.drawString(" "+ (lengthValue / 10) + " ", actPos_x*PinguConstant.SPEED_DIVIDEND/PinguConstant.SPEED_DIVISOR + 28, actPos_y + 24+2, ANCHOR_TXT);

                }
            }

            else if((type & TYPESCORE) ==TYPESCORE){
                if (QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT){
                    // Runs while parked is set. It places the marker 24 left of
                    // SpritePingu.LANDING_POSX at the top and starts it falling with speed 1000
                    // and acceleration 750. Clearing parked keeps this to once.
                    if(parked){
                        actPos_x = SpritePingu.LANDING_POSX - 24;
                        actPos_y = 0;
                        velocity_x = 0;
                        velocity_y = PinguConstant.SYSTEM_UNIT;
                        acceleration_y = 750;
                        parked = false;
                    }

                    // Unlike the distance markers, this x is used unscaled.
                    QCanvas.GC.drawImage(markerImage, actPos_x, actPos_y+24, ANCHOR_IMG);
                    QCanvas.GC.drawString(" "+ (QCanvas.SCORE / 10) + "."+ (QCanvas.SCORE % 10) +" ", actPos_x + 28, actPos_y + 24+2, ANCHOR_TXT);
                }
            }

    }

    public void setVelocity(int vel){
        velocity_x = -1*vel;

        if((type & (TYPEMARKER|POS1)) == (TYPEMARKER|POS1)){
            // POS1 starts at YETIPOS - 445 with label 500, and POS2 at YETIPOS - 945 with label
            // 1000.
            actPos_x = SpriteYeti.YETIPOS - 500 + 50 + 5;
            lengthValue = 500;
        }
        else if((type & (TYPEMARKER|POS2)) == (TYPEMARKER|POS2)){
            actPos_x = SpriteYeti.YETIPOS - 1000 + 50 + 5;
            lengthValue = 1000;
        }

        parked = false;

    }


}
