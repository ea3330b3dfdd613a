/*
 * Runs the game screen. A thread calls tick and repaint about every 40 ms while the canvas is
 * shown, and key releases set keyHit for tick to consume. If a hold or score panel is showing,
 * tick lets the next key close it. Otherwise tick moves GAMESTATE from waiting to dancing and from
 * jumping to pitch, asks the sprites to hit during pitch, and on score accept adds SCORE to
 * TOTALSCORE. It then starts the next round, or after the fifth saves and shows the total and
 * resets. Sprites read the public statics GC, GAMESTATE and the scores.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class QCanvas extends Canvas implements CommandListener, Runnable {

    /**
     *  コマンド
     */
    private final Command backCommand = new Command(QRes.getText("back"), Command.BACK, 0);

    /**
     *  フォント
     */
    private final Font GAME_FONT = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);

    /**
     *  ゲーム状態
     */
    public static final int STATE_YETIWAITING = 0;
    /**
     * These are the values of GAMESTATE. tick itself only moves it from 0 to 1, from 2 to 3, and
     * from 5 back to 0.
     */
    public static final int STATE_PINGUDANCING = 1;
    public static final int STATE_PINGUJUMPING = 2;
    public static final int STATE_PITCH = 3;
    public static final int STATE_PINGUFLYING = 4;
    public static final int STATE_SCOREACCEPT = 5;

    /**
     *  タイマー
     */


    private final int MILLIS_PER_TICK;

    /**
     *  最大ゲーム回数
     */
    private final int MAX_GAME_NUM;

    /**
     *  ゲーム状態変数
     */
    public static Graphics GC;      // Graphic Context
    public static int IMAGE_WIDTH;
    public static int IMAGE_HEIGHT;
    /**
     * Public and static so the sprites can read it; SpriteBackground and SpriteMarker watch it for
     * STATE_SCOREACCEPT.
     */
    public static int GAMESTATE;
    /**
     * A running total of every game's SCORE. Shown in tenths: 123 prints as "12.3".
     */
    public static int TOTALSCORE;
    /**
     * The current round's score in tenths, as printed by the score marker. tick adds it to
     * TOTALSCORE on accept and then clears it.
     */
    public static int SCORE;      //周回を意識(ADD）
    public static long KEYHITTIME;
    public static long PINGUJUMPSTARTTIME;
    public static long PINGUJUMPSTICKTIME;

    /**
     * Counts finished rounds. paint shows it plus one, so after two finished rounds the counter
     * reads 3 / 5.
     */
    private int ACT_GAME_NUM;
    /**
     * While set, tick only waits for a key to clear it, and paint shows the last frame with the
     * panel over it.
     */
    private boolean bShowHold = false;
    private boolean bShowScore = false;
    private String scoreTitle;
    private String scoreValue;
    private String continueText;

    /**
     *  書き込みスレッド
     */
    private volatile Thread animation = null;
    /**
     * Offscreen buffer that GC draws into; paint copies it to the screen.
     */
    private Image currentFrame;

    /**
     *  キーヒット
     */
    private boolean keyHit;
    /**
     * When set, the next key release is dropped and the flag cleared, so that key never reaches
     * tick.
     */
    private boolean ignoreKeyHit;

    /*
     * SOUND
     */
    public static QSound snd = null;


    /**
     *  Sprite Pointer
     */
    private PinguSprites sprites = null;


    /**
     * 時間関係
     */
    public static long PAINTSTARTTIME = 0;
    public static long PAINTTIME = 0;

    /**
     *  コンストラクタ
     */
    QCanvas() {
        super();

        // 40 ms per tick gives at most 25 ticks a second.
        MILLIS_PER_TICK = 40;
        MAX_GAME_NUM = 5;

        IMAGE_WIDTH = this.getWidth();
        IMAGE_HEIGHT = this.getHeight();
        currentFrame = Image.createImage(IMAGE_WIDTH, IMAGE_HEIGHT);
        GC = currentFrame.getGraphics();

        snd = new QSound();

        sprites = new PinguSprites();       // スプライトの設定

        // コマンド登録
        this.addCommand(backCommand);
        // コマンドリスナーの登録
        this.setCommandListener(this);
    }

    /**
     * 更新処理
     */
     public void run(){
        Thread currentThread = Thread.currentThread();
        long singleCycle = 0;
        long lastCycleTime = 0;

        try {

            // The loop ends once stop sets animation to null or start puts a new thread there.
            // Because the field is volatile, each check sees that write.
            while (currentThread == this.animation) {
                lastCycleTime = System.currentTimeMillis();

                // A hidden canvas neither ticks nor repaints, so the game stands still while the
                // loop keeps its timing.
                if (this.isShown()) {
                    this.tick();
                    this.repaint();
                }


                singleCycle = System.currentTimeMillis() - lastCycleTime;

                // Waits out the rest of the tick: 15 ms of work leaves a 25 ms wait. A cycle of 40
                // ms or more only yields.
                if (singleCycle < MILLIS_PER_TICK) {
                    synchronized (this) {
                        this.wait(MILLIS_PER_TICK - singleCycle);
                    }
                } else {
                    Thread.yield();
                }
            }

        } catch (InterruptedException ee) {
        }
    }

    /*
    *   コマンド処理
    */
    public void commandAction(Command c, Displayable s) {
        // Stops the loop before handing control to QMain.
        if (c == backCommand) {
            this.stop();
            QMain.setNextAction(2);
        }
    }

    /**
     * キー処理
     */
    protected void keyReleased(int keyCode){
        // ホールド時のキーヒット無効処理
        if (this.ignoreKeyHit){
            this.ignoreKeyHit = false;
            return;
        }

        // フラグをON
        this.keyHit = true;
        // Set on key release, not press, for tick to pick up.
        this.KEYHITTIME = System.currentTimeMillis();
    }



    /**
     * 描画処理
     */
    protected void paint(Graphics g) {

        PAINTSTARTTIME = System.currentTimeMillis();


        // フォントセット
        this.GC.setFont(this.GAME_FONT);
        g.setFont(this.GAME_FONT);
        // Both panels reuse the last frame without calling sprites.draw. The background and
        // markers only move inside draw, so they stand still under a panel.
        if (bShowHold){
            g.drawImage(currentFrame, 0, 0, Graphics.TOP | Graphics.LEFT);
            if(bShowScore) drawScore(g);
            drawHold(g);
        }else if(bShowScore){
            g.drawImage(currentFrame, 0, 0, Graphics.TOP | Graphics.LEFT);
            drawScore(g);
        }else{
            this.sprites.draw();      // 描画

            // 処理実行
            g.drawImage(currentFrame, 0, 0, Graphics.TOP | Graphics.LEFT);
        }

        // ゲーム回数表示
        g.setColor(0x000000);
        g.drawString(""+ (ACT_GAME_NUM+1) + " / " + MAX_GAME_NUM, 2, 2, Graphics.TOP | Graphics.LEFT);

        // PAINTTIME keeps how long this paint took.
        PAINTTIME = System.currentTimeMillis() - PAINTSTARTTIME;
    }




// 以下　自作関数 //
    /**
    * スレッド開始
    */
    public synchronized void start(){
        this.ignoreKeyHit = true;

        this.ignoreKeyHit = false;

        // Any earlier thread exits at its next loop check, since animation no longer points to it.
        this.animation = new Thread(this);
        this.animation.start();
    }

    /**
    * スレッド停止
    */
    public synchronized void stop(){
        // The thread ends after its current cycle; this method does not wait for it.
        this.animation = null;
    }

    /**
    * スレッドホールド(一時中断)
    */
    public synchronized void pause(){
        // The thread keeps running, and tick holds the game until the next key release.
        this.bShowHold = true;
    }

    /**
    * 画面初期化
    */
    public void init(){
        // ゲーム初期化
        this.GAMESTATE = STATE_YETIWAITING;
        // Resets the whole series, including the accumulated TOTALSCORE.
        this.ACT_GAME_NUM = 0;
        // Everything is reset here, sprites included; this also runs after the final round.
        SCORE = 0;
        TOTALSCORE = 0;
        this.keyHit = false;
        this.ignoreKeyHit = false;
        this.KEYHITTIME = 0;
        this.PINGUJUMPSTARTTIME = 0;
        this.PINGUJUMPSTICKTIME = 0;
        this.sprites.init();
    }

    /**
    * ゲーム再開
    */
    public void continueGame(){
        this.ignoreKeyHit = false;
    }

    /**
    * ゲーム状態遷移
    */
   private void tick() {
        // A key that closes a panel is consumed here and never starts or hits anything.
        if (this.bShowHold) {
            if (keyHit) {
                this.keyHit = false;
                this.bShowHold = false;
            }

            return;
        } else if (this.bShowScore) {
            if (keyHit) {
                this.keyHit = false;
                this.bShowScore = false;
            }

            return;
        }

        // 状態遷移処理
        if (this.keyHit && this.GAMESTATE == STATE_YETIWAITING){
            this.keyHit = false;
            snd.playSound_S();


            this.GAMESTATE = STATE_PINGUDANCING;
        }else if (this.GAMESTATE == STATE_PINGUDANCING){
            // ダンス中は何もしない
        }else if (this.GAMESTATE == STATE_PINGUJUMPING){
            //ペンギンのジャンプ時間の開始時間セット
            PINGUJUMPSTARTTIME = System.currentTimeMillis();
            // 次の状態へ
            this.GAMESTATE = STATE_PITCH;
            this.sprites.setHitable();
        }else if (this.keyHit && this.GAMESTATE == STATE_PITCH){
            this.keyHit = false;

            this.sprites.hit();
        }else if (this.GAMESTATE == STATE_PINGUFLYING){
            // Presses made while flying are thrown away.
            this.keyHit = false;
        }else if (this.keyHit && this.GAMESTATE == STATE_SCOREACCEPT){
            this.keyHit = false;
            // The count rises before the check. With MAX_GAME_NUM at 5, the fifth accept makes it
            // 5 and ends the series.
            this.ACT_GAME_NUM++;

            TOTALSCORE += SCORE;

            // 次の状態へ
            if (this.ACT_GAME_NUM < MAX_GAME_NUM){
                this.GAMESTATE = STATE_YETIWAITING;

                SCORE = 0;
                this.sprites.init();
            }else{
                // The order matters. enableShowScore formats TOTALSCORE into scoreValue before
                // init() sets it back to 0.
                QScore.setScore(TOTALSCORE);
                QMain.setNextAction(4);
                enableShowScore(TOTALSCORE);

                // bShowScore stays set through init, so the total panel appears on the next paint
                // and waits for a key.
                init();
            }
        }
    }

    /**
    * 隠しハイスコア表示に移る準備
    */
    private void enableShowScore(int total){
        this.bShowScore = true;
        continueText = QRes.getText("hs_continue");
        // Tenths to text: 47 gives " 4.7 ".
        this.scoreValue = " "+ (total / 10) + "."+ (total % 10) +" ";
        this.scoreTitle = QRes.getText("dsp_score_norm");
        // The title is chosen by an equal stored entry. Index 0 gives the top text, any later
        // index gives the high text, and otherwise the normal text stays.
        if(total == QScore.getScore(0)){
            this.scoreTitle = QRes.getText("dsp_score_top");
        }else{
            for(int i=1; i < QScore.SCORE_NUM; i++){
                if(total == QScore.getScore(i)){
                    this.scoreTitle = QRes.getText("dsp_score_high");
                    break;
                }
            }
        }
    }

    /**
    * 隠しハイスコア表示
    */
    private void drawScore(Graphics g){
        // The panel is as wide as the wider of continueText and scoreTitle, plus 2 px on each
        // side; scoreValue is not measured.
        int text_width = GAME_FONT.stringWidth(continueText);
        if(text_width < GAME_FONT.stringWidth(scoreTitle)){
            text_width = GAME_FONT.stringWidth(scoreTitle);
        }
        int panel_width = text_width +2+2;
        // Room for three text rows, plus 9 px of gaps and 2 px margins at top and bottom.
        int panel_height = 3 * GAME_FONT.getHeight() + 9 + 2+2;

        // 表示
        g.setColor(0x000000);
        g.fillRect((this.getWidth() - panel_width) / 2, (this.getHeight() - panel_height) / 2, panel_width, panel_height);
        g.setColor(0xff0000);
        g.drawRect((this.getWidth() - panel_width) / 2, (this.getHeight() - panel_height) / 2, panel_width, panel_height);

        // Rows start at the panel top and at one third and two thirds of its height.
        g.drawString(scoreTitle, this.getWidth() / 2, (this.getHeight() - panel_height) / 2 +2, Graphics.HCENTER | Graphics.TOP);
        g.drawString(scoreValue, this.getWidth() / 2, 2 + (this.getHeight() - panel_height) / 2 + panel_height / 3, Graphics.HCENTER | Graphics.TOP);
        g.drawString(continueText, this.getWidth() / 2, 4 + (this.getHeight() - panel_height) / 2 + panel_height / 3 * 2, Graphics.HCENTER | Graphics.TOP);
    }

    /**
    * ホールド処理
    */
    private void drawHold(Graphics g){
        // 変数宣言
        int text_width = GAME_FONT.stringWidth(QRes.getText("menu_continue"));
        int panel_width = text_width +2+2;
        // One row of text with 2 px margins, centered the same way as the score panel.
        int panel_height = GAME_FONT.getHeight() + 2+2;

        // 表示
        g.setColor(0xffffff);
        g.fillRect((this.getWidth() - panel_width) / 2, (this.getHeight() - panel_height) / 2, panel_width, panel_height);
        g.setColor(0x0000ff);
        g.drawRect((this.getWidth() - panel_width) / 2, (this.getHeight() - panel_height) / 2, panel_width, panel_height);
        g.drawString(QRes.getText("menu_continue"), this.getWidth() / 2, (this.getHeight() - panel_height) / 2 +2, Graphics.HCENTER | Graphics.TOP);
    }
}
