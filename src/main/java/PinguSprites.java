/**
 * Owns the yeti, pingu, background, two distance markers and a score marker, and drives them as
 * one scene. The constructor calls init, which resets each sprite. hit calls hit on pingu and
 * yeti, but only after setHitable has been called. draw passes pingu's horizontal velocity to the
 * yeti, markers and background when SpritePingu.ON_EDGE is set, then draws everything. init, hit
 * and draw are synchronized on this object.
 */
public class PinguSprites {
    /*** Hit判定可否のフラグ ***/
    private boolean hitable = false;

    /*** Spriteのインスタンスの定義 ***/
    private SpriteYeti yeti = new SpriteYeti(PinguConstant.YETI_X, PinguConstant.YETI_Y, PinguConstant.YETI_BASE_LINE);
    private SpritePingu pingu = new SpritePingu(PinguConstant.PINGU_X, PinguConstant.PINGU_Y, PinguConstant.PINGU_BASE_LINE);
    private SpriteMarker marker0;

    private SpriteMarker marker1 = new SpriteMarker(SpriteMarker.TYPEMARKER|SpriteMarker.POS1, PinguConstant.MARKER_1_X, PinguConstant.MARKER_1_Y,PinguConstant.MARKER_1_BASE_LINE);

    private SpriteMarker marker2 = new SpriteMarker(SpriteMarker.TYPEMARKER|SpriteMarker.POS2, PinguConstant.MARKER_2_X, PinguConstant.MARKER_2_Y,PinguConstant.MARKER_2_BASE_LINE);
    private SpriteMarker scoremarker = new SpriteMarker(SpriteMarker.TYPESCORE, PinguConstant.SCORE_MARKER_X, PinguConstant.SCORE_MARKER_Y,PinguConstant.SCORE_MARKER_BASE_LINE);
    private SpriteBackground bg = new SpriteBackground(PinguConstant.BG_X, PinguConstant.BG_Y, PinguConstant.BG_BASE_LINE);



    /*** コンストラクタ ***/
    public PinguSprites(){
        init();
    }



    /*** インスタンスの初期化 ***/
    public synchronized void init(){
        bg.init();
        yeti.init();
        marker1.init(); marker2.init();
        pingu.init();
        scoremarker.init();
    }



    /*** Hit判定可に ***/
    public void setHitable(){
        hitable = true;
    }



    /*** ペンギンのキック処理 ***/
    public synchronized void hit(){
        if (hitable){
            // The flag is cleared before the hits, so any later call does nothing until setHitable
            // runs again.
            hitable = false;


            pingu.hit();

            yeti.hit();
        }

    }



    /*** 描画処理 ***/
    public synchronized void draw(){
        // The flag is cleared here, so each setting of it hands pingu's velocity over only once.
        if (SpritePingu.ON_EDGE){
            yeti.setVelocity(pingu.getVelocity_X());
            marker1.setVelocity(pingu.getVelocity_X());
            marker2.setVelocity(pingu.getVelocity_X());
            bg.setVelocity(pingu.getVelocity_X());
            SpritePingu.ON_EDGE = false;
        }

        // Sprites are drawn back to front: background first, pingu last, so pingu is always on
        // top.
        bg.draw();
        marker1.draw();marker2.draw();
        yeti.draw();
        scoremarker.draw();
        pingu.draw();
    }


















}
