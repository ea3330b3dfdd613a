/*
 * Paints the backdrop into the shared offscreen graphics every frame: sky, a strip and the snow
 * field. While the sprite is still near the screen, it also draws two images and TOTALSCORE in
 * tenths. Each draw calls accelerate and move first. setVelocity stores the opposite of the
 * velocity passed in and clears parked, and the score accept state sets parked.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SpriteBackground extends PinguSprite{

    private static final int ANCHOR_IMG = Graphics.TOP | Graphics.LEFT;

    private Image bg0 = QRes.getImage("/t0.png");
    private Image discuss = QRes.getImage("/marker1.png");

    /*** コンストラクタ ***/
    public SpriteBackground(int x, int y, int baseLine){
        super(x,y,baseLine);
    }




    public void init(){

        this.spriteInit();
    }


    public void draw(){
            accelerate(1);
            move(1);



            /*** ゲームステータスに応じた描画処理 ***/
            if (QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT){
                  parked = true;
            }


            QCanvas.GC.setColor(0x000000);

            QCanvas.GC.setColor(180, 210, 236);

            QCanvas.GC.fillRect(0, 0, 128, 75);

            QCanvas.GC.setColor(0x94c2dc);
            QCanvas.GC.fillRect(0, 75, 128, 4);
            QCanvas.GC.setColor(0xffffff);
            QCanvas.GC.fillRect(0, 78, 128, 50);

            QCanvas.GC.setColor(0x000000);


// Scaled x is actPos_x * 333 / 1000, so 300 gives 99. These pieces are left out once the scaled x
// reaches 130.
if(actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR < 130){
QCanvas.GC.drawImage(bg0, actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR + 38*2, actPos_y + 8+24, ANCHOR_IMG);
QCanvas.GC.drawImage(discuss, actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR + 5, actPos_y + 21+24, ANCHOR_IMG);
QCanvas.GC.drawString(" "+ (QCanvas.TOTALSCORE/ 10) + "."+ (QCanvas.TOTALSCORE % 10) +" ", actPos_x * PinguConstant.SPEED_DIVIDEND / PinguConstant.SPEED_DIVISOR +5 +17*2, actPos_y + 21+24 +47, Graphics.TOP | Graphics.HCENTER);
}
    }

    public void setVelocity(int vel){

        velocity_x = -1*vel;
        parked = false;

    }
















}
