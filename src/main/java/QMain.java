/*
 * Runs the game's menu and hands the screen to the canvas. The first startApp loads the score
 * table, builds the list and shows it. Each selection is dispatched by index: Start re-initialises
 * and starts the canvas, Continue resumes it, Sound flips QSound.inuse and relabels its item, and
 * Exit stops canvas and sound and ends the MIDlet. display, menu and canvas are static so that
 * setNextAction and the tests can reach them without an instance.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Shows the menu and hands the screen to QCanvas.
 */
public class QMain extends MIDlet implements CommandListener {

    /**
     *  メニュー項目
     */
    private static final int MENU_START = 0;
    /**
     * These indices must match the order in which startApp appends the items, because
     * commandAction switches on the selected index alone.
     */
    private static final int MENU_CONTINUE = 1;
    private static final int MENU_SOUND = 2;
    private static final int MENU_EXIT = 3;

    private static Display display;
    static List menu;
    static QCanvas canvas;

    /**
     *  開始 (一時停止からの再開では画面はそのまま)
     */
    protected void startApp(){
        // canvas doubles as the started flag, so a resume after pauseApp keeps the current screen
        // and round instead of rebuilding them.
        if (canvas != null){
            return;
        }
        QScore.load();
        display = Display.getDisplay(this);
        canvas = new QCanvas();

        menu = new List(QRes.getText("menu"), List.IMPLICIT);
        menu.append(QRes.getText("menu_start"), null);
        menu.append(QRes.getText("menu_continue"), null);
        // The label comes from soundText, so it names what selecting the item will do, not the
        // current setting.
        menu.append(soundText(), null);
        menu.append(QRes.getText("menu_exit"), null);
        menu.setCommandListener(this);

        display.setCurrent(menu);
    }

    protected void pauseApp(){
        canvas.pause();
    }

    protected void destroyApp(boolean unconditional){
        canvas.stop();
        QCanvas.snd.stop();
    }

    /**
     *  メニュー選択
     */
    public void commandAction(Command c, Displayable s){
        // The Command is ignored; an IMPLICIT list reports a pick through its select command, and
        // only the highlighted index matters.
        switch (menu.getSelectedIndex()){
        case MENU_START:
            canvas.init();
            canvas.start();
            display.setCurrent(canvas);
            break;
        case MENU_CONTINUE:
            // Unlike Start, no init here, so a round left with Back carries on from the state it
            // was paused in.
            canvas.continueGame();
            canvas.start();
            display.setCurrent(canvas);
            break;
        case MENU_SOUND:
            QSound.inuse = !QSound.inuse;
            menu.set(MENU_SOUND, soundText(), null);
            break;
        case MENU_EXIT:
            // destroyApp is called by hand because the platform does not call it after
            // notifyDestroyed.
            destroyApp(true);
            notifyDestroyed();
            break;
        }
    }

    /**
     *  サウンド項目の表示 (選ぶと何をするか)
     */
    private static String soundText(){
        return QRes.getText(QSound.inuse ? "menu_sound_off" : "menu_sound_on");
    }

    /**
     *  次の処理 (2: メニューへ戻る, 4: スコア保存)
     */
    static void setNextAction(int action){
        // Any other action code is ignored.
        if (action == 2){
            display.setCurrent(menu);
        }else if (action == 4){
            QScore.save();
        }
    }
}
