/**
 * Base of the round's sprites. x is in units and y in pixels of the field; speeds and
 * accelerations are in thousandths (SYSTEM_UNIT) of a step per frame.
 */
abstract class PinguSprite{

    protected int actPos_x;
    protected int actPos_y;
    protected int velocity_x;
    protected int velocity_y;
    protected int acceleration_y;
    protected boolean parked;

    private int initPos_x;
    private int initPos_y;
    private int baseLine;           // the largest y the sprite can reach

    /*** コンストラクタ ***/
    public PinguSprite(int x, int y, int baseLine){
        initPos_x = x;
        initPos_y = y;
        this.baseLine = baseLine;
    }



    /*** 初期位置へ ***/
    public void spriteInit(){
        actPos_x = initPos_x;
        actPos_y = initPos_y;
        velocity_x = 0;
        velocity_y = 0;
        acceleration_y = 0;
        parked = true;
    }



    /*** 加速 ***/
    public void accelerate(int n){
        velocity_y += acceleration_y * n;
    }



    /*** 移動 ***/
    public void move(int n){
        if (parked){
            return;
        }

        actPos_x += velocity_x * n / PinguConstant.SYSTEM_UNIT;
        actPos_y += velocity_y * n / PinguConstant.SYSTEM_UNIT;

        // y stops at the base line
        if (actPos_y >= baseLine){
            actPos_y = baseLine;
            velocity_y = 0;
        }
    }



    public abstract void init();

    public abstract void draw();
}
